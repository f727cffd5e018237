/*
 * Shared state and helpers for the reminder app. Static fields hold the signed-in user, the main
 * activity, switch states, pending tips and many preference keys, while the single instance holds
 * labels, friends and per-date remind data. Reminder records pass between the server form, the
 * local Realm model and the friend-remind request through three converters that share the same
 * minutes-before-start arithmetic. The version request and the friend-remind request are signed by
 * generateSign before they are sent. Logout clears caches, local reminders, calendar events and
 * stored credentials in one pass, then posts events so screens can reset. Other helpers cover
 * version checks, sharing, image caching, emoji animation and the upload of queued point logs.
 */
package app.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;
import android.widget.ImageView;

import app.audio.AudioUtils;
import app.remind.listener2.BaseActivity;
import app.compat.PermissionRequester;
import app.security.HashUtils;
import remind.data.AppContextProvider;
import app.enums.CalendarMode;
import app.event.EventBusHelper;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import app.log.Logger;
import app.notify.ConnectionHub;
import app.permission.PermissionChecker;
import app.util.AppUtils;
import app.util.CacheStore;
import app.util.CalendarUtils;
import app.util.DateUtils;
import app.util.PrefUtils;
import app.util.ToastUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.LongSerializationPolicy;
import com.google.gson.reflect.TypeToken;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.core.PopupInfo;
import com.lxj.xpopup.core.BasePopupView;
import com.caltarel.remind.MyApplication;
import com.caltarel.remind.activity.MainActivity;
import com.caltarel.remind.bean.AppVersion;
import com.caltarel.remind.bean.AppVersionRQ;
import com.caltarel.remind.bean.EventData;
import com.caltarel.remind.bean.GroupInfo;
import com.caltarel.remind.bean.IconData;
import com.caltarel.remind.bean.QuickModel;
import com.caltarel.remind.bean.RemindDrawDot;
import com.caltarel.remind.bean.ShareData;
import com.caltarel.remind.bean.event.SoundMessage;
import com.caltarel.remind.bean.friend.CreateFriendRemindRQ;
import com.caltarel.remind.bean.friend.FriendInfo;
import com.caltarel.remind.bean.friend.RemindDetail;
import com.caltarel.remind.bean.label.LabelInfo;
import com.caltarel.remind.bean.location.LocationSetting;
import com.caltarel.remind.bean.login.LoginInfo;
import com.caltarel.remind.bean.msg.OfflineMsg;
import com.caltarel.remind.bean.remind.RemindHistory;
import com.caltarel.remind.database.PointLogUpload;
import com.caltarel.remind.database.RealmRemindModel;
import com.caltarel.remind.http.ApiException;
import com.caltarel.remind.http.BaseApi;
import com.caltarel.remind.http.BaseObserver;
import com.caltarel.remind.http.RetrofitApiFactory;
import com.caltarel.remind.http.RxUtils;
import com.caltarel.remind.popup.EmojiMessagePopup;
import com.caltarel.remind.popup.ShareAppPopup;
import com.caltarel.remind.service.ForegroundService;
import com.caltarel.remind.view.dialog.AppUpdateDialog;
import com.caltarel.remind.view.dialog.CommonTipDialog;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

import io.realm.Realm;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Random;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.Executors;

/**
 * Static fields live for the whole process, while the instance fields belong to the shared object
 * in instance.
 */
public final class RemindUtils {
    public static MainActivity mainActivity;
    /**
     * Null while signed out. Logout sets it to null, and the emoji key removal in logout,
     * showSavedEmojis and uploadPointLogs check it first; uploadOfflineMsg reads its id without a
     * check, so it must be set before that call.
     */
    public static LoginInfo currentLogin;

    public LocationSetting locationSetting;
    public static GroupInfo currentGroup;
    public static boolean hasLaunched;
    public static String pendingText = "";
    public static int pendingCount;
    public static int defaultTimes = 2;
    public static CalendarMode repeatPeriod = CalendarMode.WEEK;
    public String labelJson;
    /**
     * Shared Gson used for the sign input and for reading emoji and title-history JSON; the
     * DEFAULT long policy writes long values as JSON numbers, not strings.
     */
    public static Gson gson = new GsonBuilder().setLongSerializationPolicy(LongSerializationPolicy.DEFAULT).create();
    /**
     * Maps a switch key to a Boolean; isSwitchOn treats a key with no entry as on.
     */
    public static HashMap switchStates = new HashMap();
    /**
     * Keys of tips still waiting; removeTip reports after each removal whether any remain.
     */
    public static HashMap pendingTips = new HashMap();
    public Map<String, RemindDrawDot> remindDrawDots = new HashMap();
    public Map<String, List<RealmRemindModel>> remindsByDate = new HashMap();
    /**
     * setFriends refills this list in place, so any code holding a reference to it sees the new
     * contents.
     */
    public ArrayList friends = new ArrayList();
    public HashMap extraData = new HashMap();
    public static ArrayList<SoundMessage> soundMessages = new ArrayList<>();

    /**
     * The single shared object whose instance fields hold labels, friends and per-date data.
     */
    public static final RemindUtils instance = new RemindUtils();
    /**
     * Preference and cache keys. Each string is the stored name, so renaming one loses whatever
     * was already saved under the old name.
     */
    public static String guidePageKey = "GuidePage";

    public static String firstAgreementKey = "FirstAgreement";
    public static String agreementVersionUpdateKey = "AgreementVersionUpdate";
    public static String agreementVersionKey = "AgreementVersion";
    public static String serverAppVersionKey = "ServerAppVersion";
    public static String firstTimeRemindTemplateKey = "FirstTimeRemindTemplate";
    /**
     * Used both as a request header name and as the preference key that logout removes.
     */
    public static String tokenHeaderKey = "Cicadasing-User-Token";
    public static String acceptLanguageHeader = "Accept-Language";
    public static String pushTokenKey = "PushToken";
    public static String pushBrandKey = "PushBrand";
    public static String userInfoKey = "UserInfo";
    public static String lastLoginModeKey = "LastLoginMode";
    public static String lastLoginValueKey = "LastLoginValue";
    public static String pendingCountKey = "PendingCount";
    public static String oaidKey = "OAID";
    public static String imeiKey = "IMEI";
    /**
     * Empty until it is assigned; loadCachedImage builds cache file paths under this folder.
     */
    public static String imageCacheDir = "";
    /**
     * Built once at class load from the external storage root.
     */
    public static String picturesDir = Environment.getExternalStorageDirectory() + "/Pictures/bonding";
    /**
     * Requested together by syncToCalendar with request code 115.
     */
    public static final String[] calendarPermissions = {"android.permission.READ_CALENDAR", "android.permission.WRITE_CALENDAR"};

    public static String backgroundPermissionsKey = "BackgroundPermissions";
    public static String visibleModeKey = "VisibleMode";
    public static String debugModeKey = "DebugMode";
    public static String labelViewColumnKey = "LabelViewColumn";
    public static String firstAddFriendGuideKey = "FirstAddFriendGuide";
    public static String firstAddRemindGuideKey = "FirstAddRemindGuide";
    public static String firstRegisterWelcomeKey = "FirstRegisterWelcome";
    public static String mapModeKey = "MapMode";
    public static String deathModeKey = "DeathMode";
    public static String blackHoleReadmeKey = "BlackHoleReadme";
    public static String recommendFriendModeKey = "RecommendFriendMode";
    public static String remindTitleHistoryKey = "RemindTitleHistory";
    /**
     * Each pomodoro setting is stored under a value key and a separate index key.
     */
    public static String tomatoMinuteKey = "TomatoMinute";
    public static String tomatoMinuteIndexKey = "TomatoMinuteIndex";
    public static String shortRestMinuteKey = "ShortRestMinute";
    public static String shortRestMinuteIndexKey = "ShortRestMinuteIndex";
    public static String longRestIntervalKey = "LongRestInterval";
    public static String longRestIntervalIndexKey = "LongRestIntervalIndex";
    public static String longRestMinuteKey = "LongRestMinute";
    public static String longRestMinuteIndexKey = "LongRestMinuteIndex";
    /**
     * Numeric event and point codes; their meaning is set by the code that receives them.
     */
    public static int eventCode1 = 1;
    public static int eventCode3 = 3;
    public static int eventCode4 = 4;
    public static int eventCode5 = 5;
    public static int eventCode6 = 6;
    public static int eventCode7 = 7;
    public static int eventCode8 = 8;
    public static int eventCode9 = 9;
    public static int eventCode10 = 10;
    public static int eventCode11 = 11;
    public static int eventCode12 = 12;
    public static int eventCode13 = 13;
    public static int eventCode14 = 14;
    public static int eventCode15 = 15;
    public static int eventCode17 = 17;
    public static int eventCode18 = 18;
    public static int eventCode19 = 19;
    public static int eventCode24 = 24;
    public static int eventCode26 = 26;
    public static int eventCode27 = 27;
    public static int eventCode28 = 28;
    public static int eventCode29 = 29;
    public static int eventCode30 = 30;
    public static int eventCode31 = 31;
    // Point codes of the remind sync from the success dialog, the location settings popup and a
    // look-up of a friend's location.
    public static int pointSyncRemind = 16;
    public static int locationSettingPointId = 20;
    public static int lookupEvent = 21;
    public static int eventCode100 = 100;
    public static int eventCode101 = 101;
    public static int eventCode102 = 102;
    public static int eventCode103 = 103;
    public static boolean defaultEnabled = true;
    public static long lastCheckTime = 0;
    public static List<IconData> iconList = new ArrayList();
    /**
     * Preset quick reminders; each pairs an id, a drawable resource id and a preset title, and the
     * list keeps the order given here.
     */
    public static ArrayList<QuickModel> quickModels = new ArrayList(Arrays.asList(
            new QuickModel(1002, 2131165407, "该遛狗啦！"),
            new QuickModel(3008, 2131165429, "喂食时间到"),
            new QuickModel(1004, 2131165409, "该接孩子啦！"),
            new QuickModel(1007, 2131165412, "生日别忘了~"),
            new QuickModel(2005, 2131165420, "开会时间到！"),
            new QuickModel(1003, 2131165408, "别忘了打卡"),
            new QuickModel(3004, 2131165425, "运动一下吧！"),
            new QuickModel(2001, 2131165416, "别忘了加油！"),
            new QuickModel(2002, 2131165417, "快叫外卖"),
            new QuickModel(3001, 2131165422, "需要采购啦"),
            new QuickModel(2003, 2131165418, "别忘记赴约啊！"),
            new QuickModel(1005, 2131165410, "还没记账哦"),
            new QuickModel(2004, 2131165419, "你约了医生哦"),
            new QuickModel(2006, 2131165421, "该缴费了！"),
            new QuickModel(1001, 2131165406, "忘记充电了吧？"),
            new QuickModel(1010, 2131165415, "要坚持阅读哦~"),
            new QuickModel(1008, 2131165413, "大扫除时间到"),
            new QuickModel(1009, 2131165414, "记得打电话哦"),
            new QuickModel(3002, 2131165423, "快准备抢票！"),
            new QuickModel(3003, 2131165424, "衣服还没洗呢！"),
            new QuickModel(3005, 2131165426, "快递拿了吗？"),
            new QuickModel(1006, 2131165411, "要按时吃药哦~"),
            new QuickModel(3006, 2131165427, "考试别迟到哦！"),
            new QuickModel(3007, 2131165428, "还有课没上呢")
    ));
    /**
     * Intervals in milliseconds: 5000 is five seconds, 300000 is five minutes and 600000 is ten
     * minutes.
     */
    public static long locationIntervalMs = 5000;
    public static long shortPollIntervalMs = 300000;
    public static long longPollIntervalMs = 600000;
    public static long retryIntervalMs = 600000;
    public static boolean isLocationRequesting = false;
    public static Location lastLocation;
    /**
     * Time of the last accepted click; starting at zero lets the first click through
     * shouldHandleClick.
     */
    public static long lastClickTime = 0;

    static {
        new HashMap<>();
    }

    /**
     * Fetches the latest version record and compares it with the installed version code. When z is
     * false and the app is current, a toast reports it; when z is true nothing is shown. Below
     * getMiniUpgrade the dialog is shown with setUpdateInfo(true). Below getMinor it is shown with
     * false, but a check with z true skips it once the stored server version equals getMinor.
     * Example: installed 6, miniUpgrade 6, minor 7, z true and stored 7 gives no dialog.
     */
    public static void checkLatestVersion(final boolean z) {
        AppVersionRQ appVersionRQ = new AppVersionRQ();
        // The sign is computed over the request's other fields, so it has to be set after they are
        // filled and before the request is sent.
        appVersionRQ.setSign(generateSign(appVersionRQ));
        // onError is empty, so a failed check shows nothing to the user.
        RetrofitApiFactory.createApi(BaseApi.class).latestVersion(appVersionRQ).compose(RxUtils.rxSchedulerHelper()).compose(RxUtils.handleResult()).subscribe(new BaseObserver<AppVersion>() {
            @Override
            public void onError(ApiException apiException) {
            }


            @Override
            public void onNext(AppVersion appVersion) {
                if (appVersion != null) {
                    Integer versionCode = AppUtils.getVersionCode(AppContext.getCurrentActivity());
                    // Version strings are parsed as integers; a non-numeric value throws
                    // NumberFormatException inside onNext.
                    if (versionCode >= Integer.parseInt(appVersion.getMinor())) {
                        if (!z) {
                            ToastUtils.showToast("已是最新版本");
                            return;
                        }
                        return;
                    }
                    AppUpdateDialog appUpdateDialog = new AppUpdateDialog(AppContext.getCurrentActivity());
                    // The listener gets both the version record and the dialog it belongs to.
                    appUpdateDialog.callback = new VersionUpdateListener(appVersion, appUpdateDialog);
                    // Example: installed 5 with miniUpgrade 6 takes this branch whatever z is.
                    if (versionCode < Integer.parseInt(appVersion.getMiniUpgrade())) {
                        appUpdateDialog.setUpdateInfo(true, appVersion);
                        appUpdateDialog.show();
                    } else if (versionCode < Integer.parseInt(appVersion.getMinor()) && (!z || PrefUtils.getIntOrDefault(AppContext.getCurrentActivity(), RemindUtils.serverAppVersionKey, 0) != Integer.parseInt(appVersion.getMinor()))) {
                        appUpdateDialog.setUpdateInfo(false, appVersion);
                        appUpdateDialog.show();
                    }
                }
            }
        });
    }

    /**
     * Ends the session. The user-specific emoji key is removed while currentLogin is still set,
     * calendar events are deleted from copies of the reminders before the Realm rows go, and only
     * then are the login, the connection and the stored credentials cleared and the app sent back
     * to the main screen.
     */
    public static void logout(final Activity activity) {
        CacheStore.getInstance(activity).remove("broadcastList");
        CacheStore.getInstance(activity).remove("friendList");
        if (currentLogin != null) {
            // The emoji cache key is built from the user id, so this step must run before
            // currentLogin is cleared.
            CacheStore.getInstance(activity).remove(currentLogin.getId() + "EmojiDataList");
        }
        Realm realm = AppContextProvider.getRealm();
        // copyFromRealm gives detached objects, so their titles and start dates stay readable
        // after the delete and close below.
        List reminds = realm.copyFromRealm(realm.where(RealmRemindModel.class).findAll());
        Iterator it = reminds.iterator();
        while (it.hasNext()) {
            RealmRemindModel realmRemindModel = (RealmRemindModel) it.next();
            // Calendar events are matched by start date and title, the same pair used when they
            // were written.
            CalendarUtils.deleteEvent(activity, realmRemindModel.getStartDate(), realmRemindModel.getTitle());
        }
        // Deletes every stored reminder, not only those that had calendar events.
        realm.executeTransaction(r -> r.delete(RealmRemindModel.class));
        realm.close();
        currentLogin = null;
        // Event 98 is posted before the connection is cut and the stored credentials are removed.
        new EventBusHelper().dispatch(new EventData(98));
        ConnectionHub.instance.disconnect();
        String str = userInfoKey;
        // commit writes the change synchronously, so the user info is gone before enterMain runs.
        SharedPreferences.Editor edit = activity.getSharedPreferences("BonDingSP", 0).edit();
        edit.remove(str);
        edit.commit();
        String str2 = tokenHeaderKey;
        SharedPreferences.Editor edit2 = activity.getSharedPreferences("BonDingSP", 0).edit();
        edit2.remove(str2);
        edit2.commit();
        // Navigation comes before events 28 and 88, the latter carrying false.
        AppContext.enterMain();
        new EventBusHelper().dispatch(new EventData(28));
        new EventBusHelper().dispatch(new EventData(88, false));
    }

    /**
     * A null list leaves the current friends as they are; any other list replaces the contents in
     * place, and an empty list clears them.
     */
    public void setFriends(List<FriendInfo> list) {
        if (list == null) {
            return;
        }
        this.friends.clear();
        this.friends.addAll(list);
    }



    /**
     * Returns null when no history has been saved; the stored value is the list written by
     * saveLoginHistory.
     */
    public static List<LoginInfo> loadLoginHistory(CacheStore cacheStore) {
        return (List) cacheStore.get("AccountHistory");
    }

    public static boolean isSwitchOn(String str) {
        // Looked up twice; a stored value that is not a Boolean would fail the cast.
        return switchStates.get(str) == null ? true : ((Boolean) switchStates.get(str)).booleanValue();
    }

    /**
     * Parses labelJson with a new Gson each call; while labelJson is unset the result is null.
     */
    public List<LabelInfo> getLabels() {
        return (List) new Gson().fromJson(this.labelJson, new LabelListType().getType());
    }

    public void setLabels(List<LabelInfo> list) {
        // A null list is written as the text null, which getLabels reads back as null.
        this.labelJson = new Gson().toJson(list);
    }

    /**
     * Converts a server reminder to the local model and returns null when there is no start date.
     * All times are epoch milliseconds, and lead times are stored as whole minutes before the
     * start. A missing first time gives 0 minutes, while a missing second time gives -1, the
     * marker the reverse converters treat as no second reminder because they only use values of at
     * least zero.
     */
    public static RealmRemindModel toRealmModel(RemindDetail remindDetail) {
        if (remindDetail.getStartDate() == null) {
            return null;
        }
        RealmRemindModel realmRemindModel = new RealmRemindModel();
        realmRemindModel.setTitle(remindDetail.getTitle());
        realmRemindModel.setStartDate(remindDetail.getStartDate());
        // A missing priority defaults to 1.
        realmRemindModel.setPriority(remindDetail.getPriority() == null ? 1 : remindDetail.getPriority().intValue());
        // Empty text is stored as null so the local model never holds an empty string.
        realmRemindModel.setNotes(TextUtils.isEmpty(remindDetail.getNotes()) ? null : remindDetail.getNotes());
        realmRemindModel.setFrequency(remindDetail.getFrequency() == null ? null : remindDetail.getFrequency());
        realmRemindModel.setLocation(TextUtils.isEmpty(remindDetail.getLocation()) ? null : remindDetail.getLocation());
        realmRemindModel.setId(remindDetail.getDataId());
        // Example: start 36000000 and first time 35100000 gives 900000 / 1000 / 60 = 15 minutes;
        // integer division drops any leftover seconds.
        realmRemindModel.setAdvanceRemindMinute(remindDetail.getFirstTime() != null ? (remindDetail.getStartDate().longValue() - remindDetail.getFirstTime().longValue()) / 1000 / 60 : 0L);
        realmRemindModel.setQuadraticRemindMinute(remindDetail.getSecondTime() != null ? (remindDetail.getStartDate().longValue() - remindDetail.getSecondTime().longValue()) / 1000 / 60 : -1L);
        realmRemindModel.setPic(TextUtils.isEmpty(remindDetail.getPic()) ? null : remindDetail.getPic());
        // The location text fills both the location and the location name fields.
        realmRemindModel.setLocationName(TextUtils.isEmpty(remindDetail.getLocation()) ? null : remindDetail.getLocation());
        realmRemindModel.setItemID(remindDetail.getItemId());
        // Stores seconds: 15 minutes becomes 900, while 0 and -1 are kept as they are because they
        // are not positive.
        realmRemindModel.setFirstRemindDate(realmRemindModel.getAdvanceRemindMinute() > 0 ? realmRemindModel.getAdvanceRemindMinute() * 60 : realmRemindModel.getAdvanceRemindMinute());
        realmRemindModel.setSecondRemindDate(realmRemindModel.getQuadraticRemindMinute() > 0 ? realmRemindModel.getQuadraticRemindMinute() * 60 : realmRemindModel.getQuadraticRemindMinute());
        if (remindDetail.getEndDate() != null) {
            realmRemindModel.setEndDate(remindDetail.getEndDate());
        }
        // Null or 0 means no repeat fields are filled. 1 stores week days, 2 takes the day of
        // month from the start date, and 3 takes both day and month.
        if (realmRemindModel.getFrequency() != null && realmRemindModel.getFrequency().intValue() != 0) {
            int intValue = realmRemindModel.getFrequency().intValue();
            if (intValue == 1) {
                StringBuilder sb = new StringBuilder();
                // getDaysWeek must not be null for frequency 1. Splitting and re-joining keeps the
                // comma form, e.g. 1,3,5 stays 1,3,5, though String.split drops trailing empty
                // parts, so 1,3, becomes 1,3.
                String[] days = remindDetail.getDaysWeek().split(",");
                ArrayList arrayList = new ArrayList(days.length);
                Collections.addAll(arrayList, days);
                Iterator it = arrayList.iterator();
                if (it.hasNext()) {
                    while (true) {
                        sb.append((String) it.next());
                        if (!it.hasNext()) {
                            break;
                        }
                        sb.append(",");
                    }
                }
                realmRemindModel.setDaysOfTheWeek(sb.toString());
            } else if (intValue == 2) {
                // The dd pattern gives two digits, e.g. the 5th becomes 05.
                realmRemindModel.setDaysOfTheMonth(DateUtils.format(remindDetail.getStartDate(), "dd"));
            } else if (intValue == 3) {
                realmRemindModel.setDaysOfTheMonth(DateUtils.format(remindDetail.getStartDate(), "dd"));
                realmRemindModel.setMonths(DateUtils.format(remindDetail.getStartDate(), "MM"));
            }
        }
        return realmRemindModel;
    }

    /**
     * Reverses toRealmModel: minutes before the start become absolute times again. Example: start
     * 36000000 with 15 minutes gives 36000000 - 900000 = 35100000. A value of 0 sets the time
     * equal to the start, while -1 leaves it unset.
     */
    public static RemindDetail toRemindDetail(RealmRemindModel realmRemindModel) {
        RemindDetail remindDetail = new RemindDetail();
        remindDetail.setTitle(realmRemindModel.getTitle());
        remindDetail.setStartDate(realmRemindModel.getStartDate());
        remindDetail.setEndDate(realmRemindModel.getEndDate());
        remindDetail.setDataId(realmRemindModel.getId());
        remindDetail.setPic(realmRemindModel.getPic());
        remindDetail.setNotes(realmRemindModel.getNotes());
        // The server location is filled from the local location name.
        remindDetail.setLocation(realmRemindModel.getLocationName());
        remindDetail.setItemId(realmRemindModel.getItemID());
        if (realmRemindModel.getAdvanceRemindMinute() >= 0) {
            remindDetail.setFirstTime(Long.valueOf(realmRemindModel.getStartDate() - (realmRemindModel.getAdvanceRemindMinute() * 60000)));
        }
        if (realmRemindModel.getQuadraticRemindMinute() >= 0) {
            remindDetail.setSecondTime(Long.valueOf(realmRemindModel.getStartDate() - (realmRemindModel.getQuadraticRemindMinute() * 60000)));
        }
        // Frequency 0 is copied but matches no branch, so no day fields are set. For 2 and 3 the
        // day and month come from the start date, not from the stored day fields.
        if (realmRemindModel.getFrequency() != null) {
            remindDetail.setFrequency(realmRemindModel.getFrequency());
            int intValue = remindDetail.getFrequency();
            if (intValue == 1) {
                remindDetail.setDaysWeek(realmRemindModel.getDaysOfTheWeek());
            } else if (intValue != 2) {
                if (intValue == 3) {
                    remindDetail.setDaysMonth(DateUtils.format(realmRemindModel.getStartDate(), "dd"));
                    remindDetail.setMonths(DateUtils.format(realmRemindModel.getStartDate(), "MM"));
                }
            } else {
                remindDetail.setDaysMonth(DateUtils.format(realmRemindModel.getStartDate(), "dd"));
            }
        }
        remindDetail.setPriority(realmRemindModel.getPriority());
        return remindDetail;
    }

    /**
     * Builds a friend reminder with the same mapping as toRemindDetail, plus the recipient ids and
     * message id, then signs the result.
     */
    public static CreateFriendRemindRQ toFriendRemindRQ(RealmRemindModel realmRemindModel, List<String> list) {
        CreateFriendRemindRQ createFriendRemindRQ = new CreateFriendRemindRQ();
        createFriendRemindRQ.setUserIdList(list);
        createFriendRemindRQ.setTitle(realmRemindModel.getTitle());
        createFriendRemindRQ.setStartDate(realmRemindModel.getStartDate());
        createFriendRemindRQ.setEndDate(realmRemindModel.getEndDate());
        createFriendRemindRQ.setDataId(realmRemindModel.getId());
        createFriendRemindRQ.setPic(realmRemindModel.getPic());
        createFriendRemindRQ.setNotes(realmRemindModel.getNotes());
        createFriendRemindRQ.setLocation(realmRemindModel.getLocationName());
        createFriendRemindRQ.setItemId(realmRemindModel.getItemID());
        createFriendRemindRQ.setMsgId(realmRemindModel.getMsgId());
        if (realmRemindModel.getAdvanceRemindMinute() >= 0) {
            createFriendRemindRQ.setFirstTime(Long.valueOf(realmRemindModel.getStartDate() - (realmRemindModel.getAdvanceRemindMinute() * 60000)));
        }
        if (realmRemindModel.getQuadraticRemindMinute() >= 0) {
            createFriendRemindRQ.setSecondTime(Long.valueOf(realmRemindModel.getStartDate() - (realmRemindModel.getQuadraticRemindMinute() * 60000)));
        }
        if (realmRemindModel.getFrequency() != null) {
            createFriendRemindRQ.setFrequency(realmRemindModel.getFrequency());
            int intValue = createFriendRemindRQ.getFrequency();
            if (intValue == 1) {
                createFriendRemindRQ.setDaysWeek(realmRemindModel.getDaysOfTheWeek());
            } else if (intValue != 2) {
                if (intValue == 3) {
                    createFriendRemindRQ.setDaysMonth(DateUtils.format(realmRemindModel.getStartDate(), "dd"));
                    createFriendRemindRQ.setMonths(DateUtils.format(realmRemindModel.getStartDate(), "MM"));
                }
            } else {
                createFriendRemindRQ.setDaysMonth(DateUtils.format(realmRemindModel.getStartDate(), "dd"));
            }
        }
        createFriendRemindRQ.setPriority(realmRemindModel.getPriority());
        // Must stay the last setter, because a field set after signing would not be covered by the
        // sign.
        createFriendRemindRQ.setSign(generateSign(createFriendRemindRQ));
        return createFriendRemindRQ;
    }

    /**
     * Only the name is URL-encoded; the id is appended exactly as given.
     */
    public static String buildFriendUrl(String str, String str2) {
        return "https://reminder.example" + "/friend?n=" + Uri.encode(str) + "&id=" + str2;
    }

    /**
     * With both calendar permissions the sync runs off the main thread, and z is passed on to the
     * task. Otherwise a dialog asks for them: confirm requests both permissions with code 115,
     * cancel posts event 34. Each call builds its own single-thread executor.
     */
    public static void syncToCalendar(final Activity activity, final List<RemindDetail> list, final boolean z) {
        if (PermissionChecker.hasPermissions(activity, "android.permission.READ_CALENDAR", "android.permission.WRITE_CALENDAR")) {
            Executors.newSingleThreadExecutor().execute(new CalendarSyncTask(list, z, activity));
            return;
        }
        // The dialog is built on the current activity, not on the activity passed in.
        CommonTipDialog commonTipDialog = new CommonTipDialog(AppContext.getCurrentActivity());
        commonTipDialog.title = "“" + AppContext.getCurrentActivity().getResources().getString(com.caltarel.remind.R.string.app_name) + "”想访问您的日历权限\n将提醒设置到系统日历中";
        commonTipDialog.cancelText = "不允许";
        commonTipDialog.confirmText = "去设置";
        commonTipDialog.titleSize = 14;
        commonTipDialog.listener = new CommonTipDialog.ActionListener() {
            @Override
            public final void onConfirm() {
                PermissionRequester.requestPermissions(activity, RemindUtils.calendarPermissions, 115);
            }

            @Override
            public final void onCancel() {
                new EventBusHelper().dispatch(new EventData(34));
            }
        };
        commonTipDialog.show();
    }

    /**
     * Plays every emoji saved for the current user, each as many times as its count, then blanks
     * the entry so they play only once. Without a signed-in user, or with empty saved text,
     * nothing happens.
     */
    public static void showSavedEmojis(CacheStore cacheStore) {
        if (currentLogin == null) {
            return;
        }
        String str = currentLogin.getId() + "EmojiDataList";
        String saved = cacheStore.get(str);
        if (!TextUtils.isEmpty(saved)) {
            for (IconData iconData : (List<IconData>) gson.fromJson(saved, new TypeToken<List<IconData>>() {
            }.getType())) {
                playEmojiAnimation(iconData, iconData.getCount());
            }
            // Written as an empty string rather than removed; TextUtils.isEmpty treats both the
            // same on the next call.
            cacheStore.put(str, "");
        }
    }

    /**
     * Wraps the list as a history message whose total is the list size; currentLogin must be set
     * because its id is read directly.
     */
    public static void uploadOfflineMsg(List list) {
        OfflineMsg offlineMsg = new OfflineMsg();
        offlineMsg.setTotal(list.size());
        offlineMsg.setHistory(true);
        offlineMsg.setList(list);
        remind.data.RemindUtils.sendOfflineMsg(currentLogin.getId(), offlineMsg);
    }

    /**
     * Keeps a title history in preferences as JSON. An entry with the same title is replaced where
     * it stands, and a new title goes to the front. Example: [A, B] plus a new C gives [C, A, B],
     * while an updated B gives [A, B] with the new B at index 1. If several stored entries share a
     * title, the last of them is replaced.
     */
    public static void saveRemindHistory(RemindHistory remindHistory) {
        String e = PrefUtils.getStringOrDefault(AppContext.getCurrentActivity(), remindTitleHistoryKey, null);
        List arrayList = e != null ? (List) gson.fromJson(e, new TypeToken<List<RemindHistory>>() {
        }.getType()) : new ArrayList();
        if (!arrayList.isEmpty()) {
            int i = -1;
            for (int i2 = 0; i2 < arrayList.size(); i2++) {
                if (((RemindHistory) arrayList.get(i2)).getTitle().equals(remindHistory.getTitle())) {
                    i = i2;
                }
            }
            if (i != -1) {
                arrayList.set(i, remindHistory);
            } else {
                arrayList.add(0, remindHistory);
            }
        } else {
            arrayList.add(remindHistory);
        }
        // Serialized with a new Gson, not the shared one, before it is written back under the same
        // key.
        PrefUtils.putString(AppContext.getCurrentActivity(), remindTitleHistoryKey, new Gson().toJson(arrayList));
    }

    /**
     * Rejects a click within 500 ms of the last accepted one without moving lastClickTime, so a
     * burst of taps is timed from its first accepted tap. Example: accepted at 1000, a tap at 1500
     * is rejected and a tap at 1501 passes.
     */
    public static boolean shouldHandleClick() {
        long currentTimeMillis = System.currentTimeMillis();
        if (currentTimeMillis - lastClickTime <= 500) {
            return false;
        }
        lastClickTime = currentTimeMillis;
        return true;
    }

    /**
     * Shows an image from the local cache if present, else downloads it. The cache name is
     * characters 8 to 23 of the upper-cased hash, so the hash must be at least 24 characters long.
     * A null or empty address does nothing.
     */
    public static void loadCachedImage(Context context, final String str, final ImageView imageView) {
        if (str == null || str.isEmpty()) {
            return;
        }
        StringBuilder sb = new StringBuilder();
        sb.append(imageCacheDir);
        sb.append("/");
        String hash = HashUtils.hash(str);
        sb.append(hash == null ? null : hash.toUpperCase().substring(8, 24));
        final File file = new File(sb.toString());
        if (file.exists()) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // RGB_565 uses two bytes a pixel instead of four.
            options.inPreferredConfig = Bitmap.Config.RGB_565;
            // A sample size of 2 halves width and height, so the bitmap has a quarter of the
            // pixels.
            options.inSampleSize = 2;
            Bitmap decodeFile = BitmapFactory.decodeFile(file.toString(), options);
            imageView.setImageBitmap(decodeFile);
            return;
        }
        // Not cached yet: load it and save it to the cache path in the background
        RequestBuilder<Drawable> request = Glide.with(context).load(str);
        request.into(new CustomTarget<Drawable>() {
            @Override
            public final void onResourceReady(Drawable drawable, Transition<? super Drawable> transition) {
                // Writing the file runs on a new thread so the callback returns at once; the view
                // is passed along with the target path.
                ImageSaveTask saveTask = new ImageSaveTask(drawable, file.toString(), imageView);
                new Thread(saveTask).start();
            }

            @Override
            public void onLoadCleared(Drawable placeholder) {
            }
        });
    }

    /**
     * Plays the emoji sound once, then shows i popups 50 ms apart, each shifted at random. X
     * offset is -50 to 50 dp and Y offset is that range minus 150, so -200 to -100 dp. Example: i
     * = 3 posts popups at 0, 50 and 100 ms. The current activity must be a BaseActivity, since its
     * handler does the posting.
     */
    public static void playEmojiAnimation(final IconData iconData, final int i) {
        AudioUtils.playResource(AppContext.getCurrentActivity(), iconData.getRaw());
        for (int i2 = 0; i2 < i; i2++) {
            Random random = new Random();
            // nextInt(101) gives 0 to 100, so subtracting 50 centres the range on zero.
            final int nextInt = random.nextInt(101) - 50;
            final int nextInt2 = random.nextInt(101) - 50;
            // Shifts the popup 150 dp up from centre before the random part is added.
            final int i3 = nextInt2 - 150;
            ((BaseActivity) AppContext.getCurrentActivity()).getHandler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    AppContext.getCurrentActivity();
                    PopupInfo options = new PopupInfo();
                    options.popupAnimation = PopupAnimation.NoAnimation;
                    Boolean bool = Boolean.FALSE;
                    options.hasShadowBg = bool;
                    options.isDismissOnBackPressed = bool;
                    options.isDismissOnTouchOutside = bool;
                    options.isCenterHorizontal = true;
                    // Click and touch pass through so the floating emojis do not block the screen
                    // under them.
                    options.isClickThrough = true;
                    options.offsetX = AppUtils.dpToPx(nextInt);
                    options.offsetY = AppUtils.dpToPx(i3);
                    options.isTouchThrough = true;
                    BasePopupView view = new EmojiMessagePopup(AppContext.getCurrentActivity(), iconData);
                    view.popupInfo = options;
                    view.show();
                }
            }, i2 == 0 ? 0 : i2 * 50);
        }
    }

    /**
     * Event 81 carries whether any tips remain; it is posted even when the key was not present.
     */
    public static void removeTip(String str) {
        pendingTips.remove(str);
        new EventBusHelper().dispatch(new EventData(81, Boolean.valueOf(!pendingTips.isEmpty())));
    }

    /**
     * Sends every queued point log in one request when a user is signed in. The Realm opened here
     * is not closed on this path until one of the callbacks runs.
     */
    public static void uploadPointLogs() {
        if (currentLogin == null) {
            return;
        }
        final Realm realm = AppContextProvider.getRealm();
        List logs = realm.copyFromRealm(realm.where(PointLogUpload.class).findAll());
        // With nothing queued no request is made and the Realm is closed at once.
        if (logs.isEmpty()) {
            realm.close();
            return;
        }
        RetrofitApiFactory.createApi(BaseApi.class).pointLogUpload(logs).compose(RxUtils.rxSchedulerHelper()).compose(RxUtils.handleResult()).subscribe(new BaseObserver<Object>() {
            @Override
            public void onError(ApiException apiException) {
                realm.close();
            }

            @Override
            public void onNext(Object obj) {
                // The realm is closed whatever the result; logs are deleted only after a successful upload.
                realm.executeTransaction(r -> r.delete(PointLogUpload.class));
                realm.close();
            }
        });
    }

    /**
     * Moves the account to the front of the history: the first entry with the same id is removed,
     * the login mode is set, and the account is inserted at index 0. Example: [B, A, C] saving A
     * gives [A, B, C] with the new A.
     */
    public static void saveLoginHistory(CacheStore cacheStore, LoginInfo loginInfo, int i) {
        List list = (List) cacheStore.get("AccountHistory");
        if (list != null) {
            Iterator it = list.iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                LoginInfo loginInfo2 = (LoginInfo) it.next();
                if (loginInfo2.getId().equals(loginInfo.getId())) {
                    // The loop breaks right after the removal, so the iterator is not advanced
                    // over the changed list.
                    list.remove(loginInfo2);
                    break;
                }
            }
        } else {
            list = new ArrayList();
        }
        loginInfo.setLoginMode(i);
        list.add(0, loginInfo);
        // The list is stored as Serializable, so it and its entries must be serializable.
        cacheStore.put("AccountHistory", (Serializable) list);
    }

    /**
     * Counter stored as decimal text; a missing key starts the count at 1. Example: stored 4
     * becomes 5 and 5 is returned. Non-numeric text throws NumberFormatException.
     */
    public static Integer incrementCounter(CacheStore cacheStore, String str) {
        Integer num;
        if (cacheStore.get(str) == null) {
            num = 0;
            num = Integer.valueOf(num.intValue() + 1);
        } else {
            num = Integer.valueOf(Integer.parseInt(cacheStore.get(str)) + 1);
        }
        cacheStore.put(str, String.valueOf(num));
        return num;
    }

    /**
     * Removes the first entry with the same id and writes the list back; with no saved history it
     * writes an empty list, and a null login returns at once.
     */
    public static void removeLoginHistory(CacheStore cacheStore, LoginInfo loginInfo) {
        if (loginInfo == null) {
            return;
        }
        List list = (List) cacheStore.get("AccountHistory");
        if (list != null) {
            Iterator it = list.iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                LoginInfo loginInfo2 = (LoginInfo) it.next();
                if (loginInfo2.getId().equals(loginInfo.getId())) {
                    list.remove(loginInfo2);
                    break;
                }
            }
        } else {
            list = new ArrayList();
        }
        cacheStore.put("AccountHistory", (Serializable) list);
    }

    /**
     * Shows a share popup whose flag z goes to the popup. Choice 1 sends an image or a web page to
     * a chat, choice 2 sends a mini program card, and any other choice copies str2 to the
     * clipboard. Both send paths stop with a toast when WeChat is not installed.
     */
    public static void shareToWeChat(final String str, final String str2, final Bitmap bitmap, final boolean z, final ShareData shareData) {
        AppContext.getCurrentActivity();
        PopupInfo options = new PopupInfo();
        BasePopupView view = new ShareAppPopup(AppContext.getCurrentActivity(), z, new ShareAppPopup.OnShareListener() {
            @Override
            public final void onShare(int i) {
                if (i == 1) {
                    if (!AppUtils.isWeChatInstalled(AppContext.getCurrentActivity())) {
                        ToastUtils.showToast("未安装微信APP");
                        return;
                    }
                    WXMediaMessage wXMediaMessage = new WXMediaMessage();
                    Bitmap bitmap2 = bitmap;
                    // A given bitmap is sent as the image; without one, str2 becomes a web page
                    // link with the app icon as thumbnail.
                    if (bitmap2 != null) {
                        wXMediaMessage.mediaObject = new WXImageObject(bitmap2);
                    } else {
                        WXWebpageObject wXWebpageObject = new WXWebpageObject();
                        wXWebpageObject.webpageUrl = str2;
                        Bitmap decodeResource = BitmapFactory.decodeResource(AppContext.getCurrentActivity().getResources(), 2131623936);
                        int width = decodeResource.getWidth();
                        int height = decodeResource.getHeight();
                        // The ratio width / width is one, so the canvas takes the icon's own width
                        // and height.
                        int i2 = (int) (((float) width) / width * height);
                        Bitmap createBitmap = Bitmap.createBitmap(width, i2, decodeResource.getConfig());
                        Canvas canvas = new Canvas(createBitmap);
                        // -1 is the color int 0xFFFFFFFF, opaque white, so transparent parts of
                        // the icon show white.
                        canvas.drawColor(-1);
                        RectF rectF = new RectF(0.0f, 0.0f, width * 1.0f, 1.0f * height);
                        RectF rectF2 = new RectF(0.0f, 0.0f, width * 1.0f, i2 * 1.0f);
                        Matrix matrix = new Matrix();
                        // CENTER scales the icon to fit inside the canvas and keeps its aspect
                        // ratio.
                        matrix.setRectToRect(rectF, rectF2, Matrix.ScaleToFit.CENTER);
                        canvas.drawBitmap(decodeResource, matrix, null);
                        wXMediaMessage.setThumbImage(createBitmap);
                        wXMediaMessage.mediaObject = wXWebpageObject;
                    }
                    wXMediaMessage.title = str;

                    SendMessageToWX.Req req = new SendMessageToWX.Req();
                    // The current time in milliseconds tags the request with a transaction id.
                    req.transaction = String.valueOf(System.currentTimeMillis());
                    req.message = wXMediaMessage;
                    req.scene = 0; // WXSceneSession 0，WXSceneTimeline 1。
                    MyApplication.wxApi.sendReq(req);
                } else if (i == 2) {
                    if (!AppUtils.isWeChatInstalled(AppContext.getCurrentActivity())) {
                        ToastUtils.showToast("未安装微信APP");
                        return;
                    }
                    WXMiniProgramObject wXMiniProgramObject = new WXMiniProgramObject();

                    boolean launched = RemindUtils.hasLaunched;
                    wXMiniProgramObject.webpageUrl = "https://reminder.example";
                    wXMiniProgramObject.userName = "YOUR_MINI_PROGRAM_ID";     // 小程序原始id
                    wXMiniProgramObject.miniprogramType = 0;
                    // Without share data the card gets no path and no extras.
                    if (shareData != null) {
                        wXMiniProgramObject.path = shareData.getPath();
                        for (String key : shareData.getExtraInfo().keySet()) {
                            // Extra values are cast to String, so every value in the extra map
                            // must be a string.
                            wXMiniProgramObject.putExtra(key, (String) shareData.getExtraInfo().get(key));
                        }
                    }

                    WXMediaMessage wXMediaMessage = new WXMediaMessage(wXMiniProgramObject);
                    wXMediaMessage.title = str;

                    Bitmap decodeResource = BitmapFactory.decodeResource(AppContext.getCurrentActivity().getResources(), 2131623936);
                    int width = decodeResource.getWidth();
                    int height = decodeResource.getHeight();
                    int i2 = (int) (((float) width) / width * height);
                    Bitmap createBitmap = Bitmap.createBitmap(width, i2, decodeResource.getConfig());
                    Canvas canvas = new Canvas(createBitmap);
                    canvas.drawColor(-1);
                    RectF rectF = new RectF(0.0f, 0.0f, width * 1.0f, 1.0f * height);
                    RectF rectF2 = new RectF(0.0f, 0.0f, width * 1.0f, i2 * 1.0f);
                    Matrix matrix = new Matrix();
                    matrix.setRectToRect(rectF, rectF2, Matrix.ScaleToFit.CENTER);
                    canvas.drawBitmap(decodeResource, matrix, null);
                    wXMediaMessage.setThumbImage(createBitmap);

                    SendMessageToWX.Req req = new SendMessageToWX.Req();
                    req.transaction = String.valueOf(System.currentTimeMillis());
                    req.message = wXMediaMessage;
                    req.scene = 0; // WXSceneSession 0，WXSceneTimeline 1。
                    MyApplication.wxApi.sendReq(req);
                } else {
                    AppUtils.copyToClipboard(AppContext.getCurrentActivity(), str2);
                }
            }
        });
        view.popupInfo = options;
        view.show();
    }

    // Builds the request signature from all non-empty scalar fields, sorted by key
    public static String generateSign(Object obj) {
        // Round trip through Gson and then fastjson turns the object into a map of its JSON
        // fields; fields Gson leaves out as null never appear.
        HashMap map = com.alibaba.fastjson.JSON.parseObject(gson.toJson(obj), HashMap.class);
        // TreeMap orders keys in natural string order, so the result does not depend on field
        // order.
        TreeMap sortedMap = new TreeMap(map);
        StringBuilder sb = new StringBuilder();
        for (Map.Entry entry : (Set<Map.Entry>) sortedMap.entrySet()) {
            String key = (String) entry.getKey();
            Object value = entry.getValue();
            // Nested objects, arrays, empty strings and the sign field itself are skipped, so
            // signing an object that already has a sign gives the same result.
            if (!(value instanceof com.alibaba.fastjson.JSONObject) && !(value instanceof com.alibaba.fastjson.JSONArray) && !"".equals(value.toString())
                    && !"sign".equals(key)) {
                // Example: fields b=2, a=x and sign=s build a=x&b=2& before the fixed key is
                // appended.
                sb.append(key);
                sb.append("=");
                sb.append(value);
                sb.append("&");
            }
        }
        // The trailing ampersand stays in place before the fixed key is appended and the whole
        // string is hashed.
        return HashUtils.hash(sb.append("YOUR_SIGN_SECRET").toString());
    }

    /**
     * Acts only when the service is already running: it is stopped, and when start is true it is
     * started again.
     */
    public static void restartForegroundService(Activity activity, boolean start) {
        if (AppUtils.isServiceRunning(activity, ForegroundService.class.getName())) {
            Intent intent = new Intent(activity, ForegroundService.class);
            activity.stopService(intent);
            if (start) {
                // 268435456 is 0x10000000, the value of Intent.FLAG_ACTIVITY_NEW_TASK.
                intent.addFlags(268435456);
                try {
                    // From API 26 a service meant to run in the foreground has to be started with
                    // startForegroundService.
                    if (Build.VERSION.SDK_INT >= 26) {
                        activity.startForegroundService(intent);
                    } else {
                        activity.startService(intent);
                    }
                } catch (Exception e) {
                    String message = e.getMessage();
                    Objects.requireNonNull(message);
                    Logger.log(message);
                }
            }
        }
    }

}
