/*
 * Hosts the four bottom tabs, both login flows (one-tap number auth and third-party tokens) and
 * the app's central handling of event-bus messages. onCreate binds the views by hand, registers
 * this activity on the bus and in RemindUtils.mainActivity, restores any saved login, then calls
 * initSocketAndIcons, which opens the socket.io and message websockets, selects tab 0 and fires
 * the start-up requests. onEvent switches on the event id, and many cases post delayed runnables
 * to this activity's handler instead of acting at once. Every login ends in onLoginSuccess, whose
 * event 1 reruns that start-up work. Much state is static in RemindUtils and shared with the other
 * classes here.
 */
package com.caltarel.remind.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Base64;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import analytics.AnalyticsInitializer;
import app.anim.AnimationUtils2;
import app.ui.binding.ActivityAllVoteBinding;
import app.common.AppContext;
import common.ReminderRefreshRunnable;
import app.common.RemindUtils;
import remind.data.AppContextProvider;
import app.ui.binding.WheelPickerBinding;
import app.event.EventBusHelper;
import app.event.EventSubscriber;
import app.friends.FriendFragment;
import app.friends.LocationShareFragment;
import app.friends.MineFragment;
import app.friends.RemindHomeFragment;
import app.view.layer.GrayscaleWindowHack;
import app.remind.listener2.AddRemindAction;
import home.AuthOtherClickListener;
import home.AuthPageClickListener;
import home.AuthWeChatClickListener;
import app.remind.listener2.BaseActivity;
import app.remind.listener2.FriendAuditObserver;
import home.HistoryAllObserver;
import app.remind.listener2.LocationShareCountObserver;
import app.remind.listener2.MainTabFirstClickListener;
import app.remind.listener2.MainTabFourthClickListener;
import app.remind.listener2.MainTabSecondClickListener;
import app.remind.listener2.MainTabThirdClickListener;
import home.OfflineMsgObserver;
import app.remind.listener2.OneClickLoginTokenListener;
import app.remind.listener2.OneClickTokenListener;
import creation.RemindCreator;
import home.SocketConnectRunnable;
import home.ThirdLoginVerifyObserver;
import app.log.Logger;
import app.notify.ChatSocketManager;
import app.notify.ConnectionHub;
import app.notify.NoOpListener;
import app.notify.NoticeMessageHandler;
import app.notify.PauseListener;
import app.notify.ReconnectScheduler;
import app.notify.ReconnectTask;
import app.notify.RequestCopyInterceptor;
import app.notify.ResendTimerRegistry;
import app.notify.RetryingConnection;
import app.notify.ShareLocationHandler;
import app.notify.SocketCallback;
import app.notify.SoundMessageHandler;
import app.notify.StopListener;
import app.push2.PushNotificationHelper;
import qq.QqLoginListener;
import app.util.AppUtils;
import app.util.DateUtils;
import app.util.PrefUtils;
import app.util.ToastUtils;

import com.google.gson.Gson;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.core.PopupInfo;
import com.lxj.xpopup.core.BasePopupView;
import com.caltarel.remind.MyApplication;
import com.caltarel.remind.activity.location.LocationShareActivity;
import com.caltarel.remind.activity.login.EmailLoginActivity;
import com.caltarel.remind.activity.login.LastLoginActivity;
import com.caltarel.remind.activity.login.PhoneLoginActivity;
import com.caltarel.remind.activity.login.TransparentActivity;
import com.caltarel.remind.activity.mine.AccountSafeActivity;
import com.caltarel.remind.activity.remind.AddRemindActivity;
import com.caltarel.remind.activity.remind.RemindDetailActivity;
import com.caltarel.remind.bean.ActiveLogUpload;
import com.caltarel.remind.bean.EventData;
import com.caltarel.remind.bean.IconData;
import com.caltarel.remind.bean.ListRQ;
import com.caltarel.remind.bean.TokenUpdateRQ;
import com.caltarel.remind.bean.event.NoticeMessage;
import com.caltarel.remind.bean.friend.RemindDetail;
import com.caltarel.remind.bean.login.LoginInfo;
import com.caltarel.remind.bean.login.ThirdLoginRQ;
import com.caltarel.remind.bean.login.ThirdLoginVerify;
import com.caltarel.remind.bean.login.ThirdLoginVerifyRQ;
import com.caltarel.remind.database.RealmRemindModel;
import com.caltarel.remind.http.ApiException;
import com.caltarel.remind.http.BaseApi;
import com.caltarel.remind.http.BaseObserver;
import com.caltarel.remind.http.RetrofitApiFactory;
import com.caltarel.remind.http.RxUtils;
import com.caltarel.remind.popup.RegisterWelcomePopup;
import com.caltarel.remind.service.ForegroundService;
import com.caltarel.remind.view.RoundLayout;
import com.caltarel.remind.view.dialog.CommonTipDialog;
import com.tencent.connect.auth.QQAuth;
import com.tencent.connect.common.UIListenerManager;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.open.log.SLog;
import com.tencent.open.utils.ApkExternalInfoTool;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.umeng.analytics.MobclickAgent;
import com.umeng.umverify.UMVerifyHelper;
import com.umeng.umverify.listener.UMAuthUIControlClickListener;
import com.umeng.umverify.view.UMAuthRegisterXmlConfig;
import com.umeng.umverify.view.UMAuthUIConfig;

import pub.devrel.easypermissions.EasyPermissions;
import androidx.viewbinding.ViewBindings;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentTransaction;

import java.io.File;
import java.io.RandomAccessFile;
import java.net.URISyntaxException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;




import io.socket.client.IO;
import okhttp3.OkHttpClient;

/**
 * 首页
 */
public class MainActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks, UMAuthUIControlClickListener, EventSubscriber {

    /**
     * Built once in onCreate; contentBinding holds the bottom bar as a WheelPickerBinding, which
     * every tab, badge and animation update casts back to.
     */
    public ActivityAllVoteBinding binding;
    /**
     * The four tab fragments are created lazily by switchTab for indexes 0 to 3 and set back to
     * null by event 28; a null field means the next switch to that tab adds a new fragment instead
     * of showing one.
     */
    public RemindHomeFragment homeFragment;
    public FriendFragment messageFragment;
    public LocationShareFragment contactFragment;
    public MineFragment mineFragment;
    /**
     * Set by switchTab before the icons and labels are recoloured, so it always names the tab last
     * chosen while logged in, or tab 0.
     */
    public int currentTab = 0;
    public ArrayList remindList = new ArrayList<>();
    /**
     * Holds the last non-empty list from loadRemindList; permission result 115 syncs whatever is
     * here to the calendar, so it can still be empty if no list has loaded yet.
     */
    public List<RemindDetail> remindDetails = new ArrayList<>();
    /**
     * Created in onCreate and set to null in onDestroy; showLoginPage calls it directly, so that
     * method may only run between those two.
     */
    public UMVerifyHelper verifyHelper;
    public OneClickTokenListener verifyListener;
    public OneClickLoginTokenListener authListener;
    /**
     * Chooses the branch in showLoginPage: while true the one-tap auth page is built, otherwise
     * the login activities are opened.
     */
    public boolean oneKeyLoginSupported = true;
    /**
     * One shared listener for QQ login: event 62 hands it to doLogin, and onActivityResult falls
     * back to it when no listener is registered for the request code.
     */
    public QqLoginListener qqListener = new QqLoginListener();

    /**
     * Common end of every login: the user is stored in memory and in preferences, the login
     * history is saved, and event 1 makes registered listeners, this activity included, rebuild
     * sockets and reload data. A loginType of 0 leaves the stored last-login mode unchanged, so
     * after a type-4 login followed by a type-0 login the stored mode is still 4.
     */
    public static void onLoginSuccess(MainActivity activity, LoginInfo data, int loginType) {
        RemindUtils.currentLogin = data;
        PrefUtils.putString(activity, RemindUtils.tokenHeaderKey, data.getToken());
        PrefUtils.putString(activity, RemindUtils.userInfoKey, new Gson().toJson(data));
        if (loginType != 0) {
            PrefUtils.putInt(activity, RemindUtils.lastLoginModeKey, loginType);
        }
        RemindUtils.saveLoginHistory(activity.cacheManager, data, loginType);
        new EventBusHelper().dispatch(new EventData(1));
        AppContext.enterMain();
    }

    /**
     * Does nothing when verifyHelper is null, as it is after onDestroy; event 1 calls it so the
     * auth page closes once a login has succeeded.
     */
    public static void quitVerifyPage(MainActivity activity) {
        if (activity.verifyHelper != null) {
            activity.verifyHelper.quitLoginPage();
        }
    }

    /**
     * EasyPermissions calls this after onRequestPermissionsResult forwards the result to it;
     * request 115 pushes the last loaded remindDetails into the calendar.
     */
    @Override
    public final void onPermissionsGranted(int requestCode, List<String> perms) {
        switch (requestCode) {
            case 115:
                RemindUtils.syncToCalendar(this, remindDetails, false);
                break;
        }
    }

    /**
     * A denial of request 115 is announced as event 34 instead of syncing anything.
     */
    @Override
    public final void onPermissionsDenied(int requestCode, List<String> perms) {
        switch (requestCode) {
            case 115:
                new EventBusHelper().dispatch(new EventData(34));
                break;
        }
    }

    /**
     * The type of event.getData() differs per id and is cast without checks, so each sender must
     * pass the type its case expects: String, Integer, Boolean, Float, RealmRemindModel,
     * NoticeMessage, JSONObject or ThirdLoginVerify. A wrong type throws ClassCastException inside
     * the bus dispatch.
     */
    @Override
    public final void onEvent(EventData event) {
        switch (event.getEventId()) {
            // Event 11 always reloads the remind list; only when its data is a RealmRemindModel
            // does RemindCreator also run for it, one second later on this activity's handler.
            case 11:
                loadRemindList();
                if (event.getData() instanceof RealmRemindModel) {
                    RealmRemindModel remind = (RealmRemindModel) event.getData();
                    getHandler().postDelayed(new RemindCreator(this, remind), 1000);
                }
                break;
            case 28: {
                // Event 28 removes all four fragments in one transaction and nulls the fields, so
                // the following switchTab(0) adds a fresh home fragment instead of showing the old
                // one.
                FragmentManager fm = getSupportFragmentManager();
                FragmentTransaction transaction = fm.beginTransaction();
                if (homeFragment != null) {
                    transaction.remove(homeFragment);
                    homeFragment = null;
                }
                if (messageFragment != null) {
                    transaction.remove(messageFragment);
                    messageFragment = null;
                }
                if (contactFragment != null) {
                    transaction.remove(contactFragment);
                    contactFragment = null;
                }
                if (mineFragment != null) {
                    transaction.remove(mineFragment);
                    mineFragment = null;
                }
                transaction.commit();
                switchTab(0);
                break;
            }
            case 29: {
                // Event 29 carries a JSONObject whose access_token is sent as a type-5 third-party
                // login; a missing key throws JSONException, which is printed, and no request is
                // made.
                JSONObject json = (JSONObject) event.getData();
                try {
                    thirdPartyLogin(5, json.getString("access_token"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            }
            case 30: {
                // 账号安全页已打开时不做第三方登录
                boolean accountSafeOpen = false;
                Iterator<Activity> iterator = AppContext.activityStack.iterator();
                while (iterator.hasNext()) {
                    if (iterator.next().getClass().equals(AccountSafeActivity.class)) {
                        accountSafeOpen = true;
                        break;
                    }
                }
                // When no such page is on the stack, the String data goes out as a type-4
                // third-party login.
                if (!accountSafeOpen) {
                    thirdPartyLogin(4, (String) event.getData());
                }
                break;
            }
            case 58: {
                // Events 58 and 59 toggle cardA and cardB: any non-zero Integer shows the card and
                // 0 hides it; a null value fails on unboxing.
                int visible = (Integer) event.getData();
                ((WheelPickerBinding) binding.contentBinding).cardA.setVisibility(visible != 0 ? View.VISIBLE : View.GONE);
                break;
            }
            case 59: {
                int visible = (Integer) event.getData();
                ((WheelPickerBinding) binding.contentBinding).cardB.setVisibility(visible != 0 ? View.VISIBLE : View.GONE);
                break;
            }
            case 87:
                // Events 87 and 60 open the phone or the email login page on top of whichever
                // activity is current, pre-filling Account only when a String was sent.
                Intent intent = new Intent(AppContext.getCurrentActivity(), PhoneLoginActivity.class);
                if (event.getData() != null) {
                    intent.putExtra("Account", (String) event.getData());
                }
                AppContext.getCurrentActivity().startActivity(intent);
                break;
            case 60:
                String account = (String) event.getData();
                Intent intent2 = new Intent(AppContext.getCurrentActivity(), EmailLoginActivity.class);
                if (account != null) {
                    intent2.putExtra("Account", account);
                }
                AppContext.getCurrentActivity().startActivity(intent2);
                break;

            case 61:
                // Event 61 starts a WeChat authorization request through the shared API object;
                // without the app installed it only shows a toast and returns from onEvent.
                if (!AppUtils.isWeChatInstalled(this)) {
                    ToastUtils.showToast("未安装微信APP");
                    return;
                }
                SendAuth.Req req = new SendAuth.Req();
                req.scope = "snsapi_userinfo";
                req.state = "zaihu";
                MyApplication.wxApi.sendReq(req);
                break;

            case 62: {
                // Event 62 starts QQ login by calling the auth agent directly. It first looks for
                // a channelNo property in the comment block of this app's own APK; a non-empty
                // value switches the SDK's BaseApi into OEM mode with that channel before logging
                // in.
                Tencent tencent = MyApplication.tencent;
                Activity activity = AppContext.getCurrentActivity();
                QqLoginListener listener = this.qqListener;
                SLog.i("openSDK_LOG.Tencent", "login() with activity, scope is all");
                Tencent.reportApi("login_scope", "scope", "all");
                QQAuth qqAuth = tencent.getQQAuth();
                SLog.i("openSDK_LOG.QQAuth", "login()");
                SLog.i("openSDK_LOG.QQAuth", "-->login activity: " + activity);
                RandomAccessFile apkReader = null;
                String channelId = null;
                try {
                    // Any failure from here on, including an unreadable file or a missing comment,
                    // ends in the outer catch and falls through to the plain login below.
                    String apkPath = activity.getApplicationInfo().sourceDir;
                    if (apkPath != null) {
                        File apkFile = new File(apkPath);
                        try {
                            apkReader = new RandomAccessFile(apkFile, "r");
                            byte[] comment = ApkExternalInfoTool.readComment(apkReader);
                            if (comment != null) {
                                ApkExternalInfoTool.ApkExternalInfo properties = new ApkExternalInfoTool.ApkExternalInfo();
                                properties.decode(comment);
                                channelId = properties.properties.getProperty("channelNo");
                            }
                        } catch (Throwable readError) {
                            if (apkReader != null) {
                                apkReader.close();
                            }
                            throw readError;
                        }
                        // On the success path the file is closed as well; only a non-empty
                        // channelNo continues to the OEM login.
                        apkReader.close();
                        if (!TextUtils.isEmpty(channelId)) {
                            SLog.v("openSDK_LOG.QQAuth", "-->login channelId: " + channelId);
                            SLog.i("openSDK_LOG.QQAuth", "loginWithOEM");
                            com.tencent.connect.common.BaseApi.isOEM = true;
                            String installChannel = channelId.equals("") ? "null" : channelId;
                            com.tencent.connect.common.BaseApi.registerChannel = channelId.equals("") ? "null" : channelId;
                            com.tencent.connect.common.BaseApi.installChannel = installChannel;
                            com.tencent.connect.common.BaseApi.businessId = "null";
                            qqAuth.getAuthAgent().doLogin(activity, listener);
                            // This break leaves the switch, skipping the non-OEM login that
                            // follows the try.
                            break;
                        }
                    }
                } catch (Throwable e) {
                    SLog.e("openSDK_LOG.QQAuth", "-->login get channel id exception.", e);
                }
                // Reached with no APK path, no comment, an empty channelNo or any exception: OEM
                // mode is cleared and the same qqListener is used.
                SLog.d("openSDK_LOG.QQAuth", "-->login channelId is null ");
                com.tencent.connect.common.BaseApi.isOEM = false;
                qqAuth.getAuthAgent().doLogin(activity, listener);
                break;
            }

            case 88:
                // Event 88 carries the Boolean that showLoginPage receives as passLogin; a null
                // value fails on unboxing.
                showLoginPage((Boolean) event.getData());
                break;

            case 89:
                String verificationCode, wechatOpenId, mobile;
                // Event 89 finishes a third-party login that needs a phone check: both open ids
                // come from the earlier LoginInfo, the mobile number and code from the event, with
                // the prefix fixed to 86.
                wechatOpenId = ((ThirdLoginVerify) event.getData()).getLoginInfo().getWechatOpenId();
                mobile = ((ThirdLoginVerify) event.getData()).getMobile();
                verificationCode = ((ThirdLoginVerify) event.getData()).getCode();
                ThirdLoginVerifyRQ rq2 = new ThirdLoginVerifyRQ();
                // The brand falls back to 2 when no push brand has been stored.
                rq2.setBrand(PrefUtils.getIntOrDefault(this, RemindUtils.pushBrandKey, 2));
                rq2.setWechatOpenId(wechatOpenId);
                rq2.setQqOpenId(((ThirdLoginVerify) event.getData()).getLoginInfo().getQqOpenId());
                // Type 4 when the login info carries a WeChat open id, otherwise 5, the same two
                // values that cases 30 and 29 pass to thirdPartyLogin.
                rq2.setAccountType(wechatOpenId != null ? 4 : 5);
                rq2.setVerificationCode(verificationCode);
                rq2.setMobile(mobile);
                rq2.setMobilePre("86");
                rq2.setImei2(PrefUtils.getString(AppContext.getCurrentActivity(), RemindUtils.imeiKey));
                rq2.setOaid2(PrefUtils.getString(AppContext.getCurrentActivity(), RemindUtils.oaidKey));
                // The sign is generated last, after every other field of the request is set.
                rq2.setSign(RemindUtils.generateSign(rq2));
                showLoading("");
                RetrofitApiFactory.createApi(BaseApi.class).thirdLoginVerify(rq2).compose(RxUtils.rxSchedulerHelper()).compose(RxUtils.handleResult()).compose(bindToLifecycle()).subscribe(new ThirdLoginVerifyObserver(this));
                break;
            case 1:
                // Event 1 runs 200 ms after onLoginSuccess. Order matters: initSocketAndIcons ends
                // in switchTab(0), which for index 0 never returns early and assigns homeFragment
                // when it is null, so the refreshReminds call at the end has a fragment object.
                getHandler().postDelayed(() -> {
                    quitVerifyPage(this);
                    initSocketAndIcons();
                    // For a user outside the new-account window this also loads the remind list.
                    showWelcomeIfNew();
                    loadUserInfo();
                    RetrofitApiFactory.createApi(BaseApi.class)
                            .getHistoryAll()
                            .compose(RxUtils.rxSchedulerHelper())
                            .compose(RxUtils.handleResult())
                            .compose(bindToLifecycle())
                            .subscribe(new HistoryAllObserver());
                    // uploadActiveLog also stamps RemindUtils.pendingText with today's date, so an
                    // onResume later that day does not upload again.
                    uploadActiveLog();
                    homeFragment.refreshReminds();
                }, 200);
                break;

            case 74: {
                // Event 74 opens TransparentActivity with PopupType 0; thirdPartyLogin uses the
                // same activity with PopupType 2.
                Intent popupIntent = new Intent(AppContext.getCurrentActivity(), TransparentActivity.class);
                popupIntent.putExtra("PopupType", 0);
                AppContext.getCurrentActivity().startActivity(popupIntent);
                break;
            }
            case 78:
            case 97:
                // Events 78 and 97 select tab 2, then re-dispatch the reminder id through
                // RemindEventRunnable as event 96 (from 97) or 22 (from 78). The wait is 1500 ms
                // when switchTab(2) has to create the location share fragment and 500 ms when it
                // already exists.
                String reminderId = (String) event.getData();
                getHandler().postDelayed(new RemindEventRunnable(event, reminderId), contactFragment == null ? 1500 : 500);
                switchTab(2);
                break;
            case 90:
                // Event 90 shows its String data as a toast.
                ToastUtils.showToast((String) event.getData());
                break;
            case 17:
                // Event 17 slides the bottom bar: true plays the enter animation; false plays a
                // 500 ms translation down by the bar's own height, the relative-to-self Y going
                // from 0 to 1.0. Visibility is set right after the animation starts.
                boolean show = (boolean) event.getData();
                View bottomLayout = ((WheelPickerBinding) binding.contentBinding).bottomLayout;
                Animation animation;
                if (show) {
                    animation = AnimationUtils2.enterAnimation(500);
                } else {
                    animation = new TranslateAnimation(1, 0.0F, 1, 0.0F, 1, 0.0F, 1, 1.0F);
                    animation.setDuration(500);
                }
                bottomLayout.startAnimation(animation);
                ((WheelPickerBinding) binding.contentBinding).bottomLayout.setVisibility(show ? View.VISIBLE : View.GONE);
                break;
            case 84:
                // Event 84 shows the friend-remind dialog for the reminder 800 ms later through
                // FriendRemindRunnable.
                RealmRemindModel remind = (RealmRemindModel) event.getData();
                getHandler().postDelayed(new FriendRemindRunnable(this, remind), 800);
                break;
            case 85:
                ToastUtils.showToast("修改提醒成功！");
                break;
            case 86:
                // Event 86 updates the count badge: 0 or less hides cardC, anything above 99 reads
                // 99+. For example 7 shows "7", 150 shows "99+".
                int t = (int) event.getData();
                String count = String.valueOf(t);
                ((WheelPickerBinding) binding.contentBinding).cardC.setVisibility(t > 0 ? View.VISIBLE : View.GONE);
                ((WheelPickerBinding) binding.contentBinding).labelE.setText(t > 99 ? "99+" : count);
                break;

            case 38:
                // Event 38 shows a tip on the UI thread; confirming opens LocationShareActivity
                // with the location id taken from the notice's custom data, and cancelling does
                // nothing.
                NoticeMessage msg1 = (NoticeMessage) event.getData();
                runOnUiThread(() -> {
                    AppContext.getCurrentActivity().showTipDialog("提示", msg1.getTitle(), "立即接受", "稍后查看", new CommonTipDialog.ActionListener() {
                        @Override
                        public void onCancel() {

                        }

                        @Override
                        public void onConfirm() {
                            Intent intent = new Intent(MainActivity.this, LocationShareActivity.class);
                            intent.putExtra("mLocationId", msg1.getCustom().getData().getLocationId());
                            AppContext.getCurrentActivity().startActivity(intent);
                        }

                    });

                });
                break;

            case 39:
                // Event 39 shows the share notice only while pendingTips still holds its share id
                // as a string; FriendShareNoticeRunnable removes that key on confirm, and
                // clearPendingState empties the whole map.
                NoticeMessage msg3 = (NoticeMessage) event.getData();
                if (RemindUtils.pendingTips.containsKey(String.valueOf(msg3.getData().getShareId()))) {
                    runOnUiThread(new FriendShareNoticeRunnable(msg3));
                }
                break;

            case 102:
                // Event 102 sends the calendar provider-changed broadcast after 5000 ms.
                getHandler().postDelayed(new CalendarRefreshRunnable(), 5000);
                break;

            case 99:
                // Event 99 sets the overlay to half the given alpha, e.g. 0.6 gives 0.3.
                float alpha = (float) event.getData();
                ((RelativeLayout) binding.overlay).setAlpha(alpha / 2);
                break;
            case 21:
                // Event 21 drives three effects from one float: overlay alpha is half of it, the
                // avatar card scales to 1 minus a tenth of it, and its corners round to 10 dp
                // whenever it is above 0. For 1.0 that gives alpha 0.5, scale 0.9 and 10 dp
                // corners; for 0 it gives alpha 0, scale 1 and square corners.
                float alpha2 = (float) event.getData();
                ((RelativeLayout) binding.overlay).setAlpha(alpha2 / 2);
                float scaleTmp = (float) (1 - (alpha2 / 10));
                ((RoundLayout) binding.avatarCard).setScaleX(scaleTmp);
                ((RoundLayout) binding.avatarCard).setScaleY(scaleTmp);
                RoundLayout avatarCard = (RoundLayout) binding.avatarCard;
                int radiusDp = alpha2 > 0 ? 10 : 0;
                float[] radii = avatarCard.cornerRadii;
                Context context = avatarCard.getContext();
                float radius = radiusDp;
                // All four cornerRadii entries receive the same converted pixel value before
                // updateClipPath and requestLayout are called.
                radii[0] = avatarCard.dpToPx(context, radius);
                avatarCard.cornerRadii[1] = avatarCard.dpToPx(avatarCard.getContext(), radius);
                avatarCard.cornerRadii[2] = avatarCard.dpToPx(avatarCard.getContext(), radius);
                avatarCard.cornerRadii[3] = avatarCard.dpToPx(avatarCard.getContext(), radius);
                avatarCard.updateClipPath(avatarCard);
                avatarCard.requestLayout();
                break;
        }
    }

    /**
     * Sends one active-log record per call; without a login nothing is sent or stamped. The app
     * version reads as name(code), e.g. 2.1.0(21). Both the result and any error go to
     * UploadLogObserver, which ignores them, and unlike the other requests here this one is not
     * bound to the lifecycle.
     */
    public final void uploadActiveLog() {
        if (RemindUtils.currentLogin == null) {
            return;
        }
        // The date stamp is written before the request is sent, so a failed upload is not retried
        // by a later onResume on the same day.
        RemindUtils.pendingText = DateUtils.format(System.currentTimeMillis(), "yyyy-MM-dd");
        ActiveLogUpload rq = new ActiveLogUpload();
        ArrayList<ActiveLogUpload.LogData> list = new ArrayList<>();
        ActiveLogUpload.LogData logData = new ActiveLogUpload.LogData();
        logData.setAppVersion(AppUtils.getVersionName(MainActivity.this) + "(" + AppUtils.getVersionCode(MainActivity.this) + ")");
        logData.setSystemVersion(Build.VERSION.RELEASE);
        logData.setPhoneModel(Build.MODEL);
        logData.setRecordTime(System.currentTimeMillis());
        list.add(logData);
        rq.setList(list);
        rq.setSign(RemindUtils.generateSign(rq));
        RetrofitApiFactory.createApi(BaseApi.class)
                .activeLogUpload(rq)
                .compose(RxUtils.rxSchedulerHelper())
                .compose(RxUtils.handleResult())
                .subscribe(new UploadLogObserver());
    }

    /**
     * Only request codes 11101 and 10102 are handled here, by dispatching the result to a Tencent
     * SDK listener; every other code goes straight to super. The listener registered for the code
     * wins, with qqListener as fallback, and if neither exists the result is passed to super and
     * dropped.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (requestCode == 11101 || requestCode == 10102) {
            IUiListener listener = this.qqListener;
            SLog.i("openSDK_LOG.Tencent", "onActivityResultData() reqcode = " + requestCode + ", resultcode = " + resultCode
                    + ", data = null ? " + (intent == null) + ", listener = null ? " + (listener == null));
            Tencent.reportApi("onActivityResultData", "requestCode", requestCode, "resultCode", resultCode);
            UIListenerManager lm = UIListenerManager.getInstance();
            SLog.i("openSDK_LOG.UIListenerManager", "onActivityResult req=" + requestCode + " res=" + resultCode);
            IUiListener uiListener = lm.getListenerWithRequestCode(requestCode);
            if (uiListener == null) {
                if (listener == null) {
                    SLog.w("openSDK_LOG.UIListenerManager", "onActivityResult can't find the listener");
                    super.onActivityResult(requestCode, resultCode, intent);
                    return;
                }
                if (requestCode == 11101) {
                    SLog.w("openSDK_LOG.UIListenerManager", "登录的接口回调不能重新构建，暂时无法提供，先记录下来这种情况是否存在");
                } else if (requestCode == 11105) {
                    SLog.w("openSDK_LOG.UIListenerManager", "Social Api 的接口回调需要使用param来重新构建，暂时无法提供，先记录下来这种情况是否存在");
                } else if (requestCode == 11106) {
                    SLog.w("openSDK_LOG.UIListenerManager", "Social Api 的H5接口回调需要使用param来重新构建，暂时无法提供，先记录下来这种情况是否存在");
                }
                uiListener = listener;
            }
            // -1 is Activity.RESULT_OK; any other result code is reported as a cancel at the end.
            if (resultCode == -1) {
                if (intent == null) {
                    // An OK result without an intent is reported as error -6.
                    uiListener.onError(new UiError(-6, "onActivityResult intent data is null.", "onActivityResult intent data is null."));
                } else {
                    String action = intent.getStringExtra("key_action");
                    // For action_login an error code of 0 means success: the key_response JSON, or
                    // an empty object when it is absent, goes to onComplete, and text that does
                    // not parse becomes error -4 carrying the raw response.
                    if ("action_login".equals(action)) {
                        int code = intent.getIntExtra("key_error_code", 0);
                        if (code == 0) {
                            String response = intent.getStringExtra("key_response");
                            if (response != null) {
                                try {
                                    JSONObject jsonResponse = new JSONObject(response);
                                    uiListener.onComplete(jsonResponse);
                                } catch (JSONException e) {
                                    uiListener.onError(new UiError(-4, "服务器返回数据格式有误!", response));
                                    SLog.e("openSDK_LOG.UIListenerManager", "OpenUi, onActivityResult, json error", e);
                                }
                            } else {
                                SLog.d("openSDK_LOG.UIListenerManager", "OpenUi, onActivityResult, onComplete");
                                uiListener.onComplete(new JSONObject());
                            }
                        } else {
                            // A non-zero code is passed on with the intent's error message and
                            // detail.
                            SLog.w("openSDK_LOG.UIListenerManager", "OpenUi, onActivityResult, onError = " + code);
                            String errorMessage = intent.getStringExtra("key_error_msg");
                            String errorDetail = intent.getStringExtra("key_error_detail");
                            uiListener.onError(new UiError(code, errorMessage, errorDetail));
                        }
                    } else if ("action_share".equals(action)) {
                        // Share-style actions use the result and response extras instead: cancel
                        // calls onCancel, error gives -6, and complete parses the response, which
                        // defaults to {"ret": 0} when missing.
                        String type = intent.getStringExtra("result");
                        String response = intent.getStringExtra("response");
                        // A cancel result matches neither later test, so only onCancel runs for
                        // it.
                        if ("cancel".equals(type))
                            uiListener.onCancel();
                        if ("error".equals(type)) {
                            uiListener.onError(new UiError(-6, "unknown error", response + ""));
                        } else if ("complete".equals(type)) {
                            try {
                                if (response == null) {
                                    response = "{\"ret\": 0}";
                                }
                                JSONObject obj = new JSONObject(response);
                                uiListener.onComplete(obj);
                            } catch (JSONException e) {
                                SLog.e("openSDK_LOG.UIListenerManager", "JSONException", e);
                                uiListener.onError(new UiError(-4, "json error", response + ""));
                            }
                        }
                    } else if ("action_request_avatar".equals(action)) {
                        // Handled exactly like action_share.
                        String type = intent.getStringExtra("result");
                        String response = intent.getStringExtra("response");
                        if ("cancel".equals(type))
                            uiListener.onCancel();
                        if ("error".equals(type)) {
                            uiListener.onError(new UiError(-6, "unknown error", response + ""));
                        } else if ("complete".equals(type)) {
                            try {
                                if (response == null) {
                                    response = "{\"ret\": 0}";
                                }
                                JSONObject obj = new JSONObject(response);
                                uiListener.onComplete(obj);
                            } catch (JSONException e) {
                                SLog.e("openSDK_LOG.UIListenerManager", "JSONException", e);
                                uiListener.onError(new UiError(-4, "json error", response + ""));
                            }
                        }
                    } else if ("action_request_dynamic_avatar".equals(action)) {
                        // Handled exactly like action_share.
                        String type = intent.getStringExtra("result");
                        String response = intent.getStringExtra("response");
                        if ("cancel".equals(type))
                            uiListener.onCancel();
                        if ("error".equals(type)) {
                            uiListener.onError(new UiError(-6, "unknown error", response + ""));
                        } else if ("complete".equals(type)) {
                            try {
                                if (response == null) {
                                    response = "{\"ret\": 0}";
                                }
                                JSONObject obj = new JSONObject(response);
                                uiListener.onComplete(obj);
                            } catch (JSONException e) {
                                SLog.e("openSDK_LOG.UIListenerManager", "JSONException", e);
                                uiListener.onError(new UiError(-4, "json error", response + ""));
                            }
                        }
                    } else if ("action_request_set_emotion".equals(action)) {
                        // Handled exactly like action_share.
                        String type = intent.getStringExtra("result");
                        String response = intent.getStringExtra("response");
                        if ("cancel".equals(type))
                            uiListener.onCancel();
                        if ("error".equals(type)) {
                            uiListener.onError(new UiError(-6, "unknown error", response + ""));
                        } else if ("complete".equals(type)) {
                            try {
                                if (response == null) {
                                    response = "{\"ret\": 0}";
                                }
                                JSONObject obj = new JSONObject(response);
                                uiListener.onComplete(obj);
                            } catch (JSONException e) {
                                SLog.e("openSDK_LOG.UIListenerManager", "JSONException", e);
                                uiListener.onError(new UiError(-4, "json error", response + ""));
                            }
                        }
                    } else if ("action_common_channel".equals(action)) {
                        // Like action_login, but the JSON comes from the response extra and the
                        // intent's message is copied into it before onComplete.
                        int code = intent.getIntExtra("key_error_code", 0);
                        if (code == 0) {
                            String str = intent.getStringExtra("response");
                            if (str != null) {
                                try {
                                    String message = intent.getStringExtra("message");
                                    JSONObject json = new JSONObject(str);
                                    json.put("message", message);
                                    uiListener.onComplete(json);
                                } catch (JSONException e) {
                                    uiListener.onError(new UiError(-4, "服务器返回数据格式有误!", str));
                                }
                            } else {
                                uiListener.onComplete(new JSONObject());
                            }
                        } else {
                            String errorMessage = intent.getStringExtra("key_error_msg");
                            String errorDetail = intent.getStringExtra("key_error_detail");
                            uiListener.onError(new UiError(code, errorMessage, errorDetail));
                        }
                    } else if ("guildOpen".equals(action)) {
                        // Handled exactly like action_share.
                        String type = intent.getStringExtra("result");
                        String response = intent.getStringExtra("response");
                        if ("cancel".equals(type))
                            uiListener.onCancel();
                        if ("error".equals(type)) {
                            uiListener.onError(new UiError(-6, "unknown error", response + ""));
                        } else if ("complete".equals(type)) {
                            try {
                                if (response == null) {
                                    response = "{\"ret\": 0}";
                                }
                                JSONObject obj = new JSONObject(response);
                                uiListener.onComplete(obj);
                            } catch (JSONException e) {
                                SLog.e("openSDK_LOG.UIListenerManager", "JSONException", e);
                                uiListener.onError(new UiError(-4, "json error", response + ""));
                            }
                        }
                    } else {
                        // Any other action gets the action_login handling without its log lines.
                        int code = intent.getIntExtra("key_error_code", 0);
                        if (code == 0) {
                            String response = intent.getStringExtra("key_response");
                            if (response != null) {
                                try {
                                    JSONObject jsonResponse = new JSONObject(response);
                                    uiListener.onComplete(jsonResponse);
                                } catch (JSONException e) {
                                    uiListener.onError(new UiError(-4, "服务器返回数据格式有误!", response));
                                }
                            } else {
                                uiListener.onComplete(new JSONObject());
                            }
                        } else {
                            String errorMessage = intent.getStringExtra("key_error_msg");
                            String errorDetail = intent.getStringExtra("key_error_detail");
                            uiListener.onError(new UiError(code, errorMessage, errorDetail));
                        }
                    }
                }
            } else {
                uiListener.onCancel();
            }
        }
        // super also runs after the SDK dispatch for the two handled codes, and on its own for all
        // other codes.
        super.onActivityResult(requestCode, resultCode, intent);
    }

    /**
     * Back sends the whole task to the background instead of finishing, so this activity and its
     * fragments stay alive; the exit uses the slide-out-to-bottom animation.
     */
    @Override
    public final void onBackPressed() {
        moveTaskToBack(true);
        overridePendingTransition(0, com.caltarel.remind.R.anim.slide_out_to_bottom);
    }

    /**
     * The view binding is assembled by hand: each required view is looked up in turn, and just
     * before each lookup its id is recorded so that a missing view raises a NullPointerException
     * naming that resource.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View contentView = getLayoutInflater().inflate(2131492948, null, false);
        int missingId = 2131296415;
        View bottomBar = ViewBindings.findChildViewById(contentView, 2131296415);
        // Lookups inside the bottom bar record missingChildId and fall through to the throw right
        // after this block; lookups in the root record missingId, and break bind skips that first
        // throw so the last throw reports them.
        bind:
        {
            if (bottomBar != null) {
                int missingChildId = 2131296766;
                ImageView tabIcon1 = (ImageView) ViewBindings.findChildViewById(bottomBar, 2131296766);
                if (tabIcon1 != null) {
                    missingChildId = 2131296767;
                    ImageView tabIcon2 = (ImageView) ViewBindings.findChildViewById(bottomBar, 2131296767);
                    if (tabIcon2 != null) {
                        missingChildId = 2131296768;
                        ImageView tabIcon3 = (ImageView) ViewBindings.findChildViewById(bottomBar, 2131296768);
                        if (tabIcon3 != null) {
                            missingChildId = 2131296769;
                            ImageView tabIcon4 = (ImageView) ViewBindings.findChildViewById(bottomBar, 2131296769);
                            if (tabIcon4 != null) {
                                LinearLayout bottomRoot = (LinearLayout) bottomBar;
                                missingChildId = 2131296873;
                                LinearLayout tabLayout1 = (LinearLayout) ViewBindings.findChildViewById(bottomBar, 2131296873);
                                if (tabLayout1 != null) {
                                    missingChildId = 2131296875;
                                    LinearLayout tabLayout2 = (LinearLayout) ViewBindings.findChildViewById(bottomBar, 2131296875);
                                    if (tabLayout2 != null) {
                                        missingChildId = 2131296876;
                                        LinearLayout tabLayout3 = (LinearLayout) ViewBindings.findChildViewById(bottomBar, 2131296876);
                                        if (tabLayout3 != null) {
                                            missingChildId = 2131296877;
                                            LinearLayout tabLayout4 = (LinearLayout) ViewBindings.findChildViewById(bottomBar, 2131296877);
                                            if (tabLayout4 != null) {
                                                missingChildId = 2131296878;
                                                LinearLayout tabLayout5 = (LinearLayout) ViewBindings.findChildViewById(bottomBar, 2131296878);
                                                if (tabLayout5 != null) {
                                                    missingChildId = 2131297300;
                                                    RoundLayout badge1 = (RoundLayout) ViewBindings.findChildViewById(bottomBar, 2131297300);
                                                    if (badge1 != null) {
                                                        missingChildId = 2131297301;
                                                        RoundLayout badge2 = (RoundLayout) ViewBindings.findChildViewById(bottomBar, 2131297301);
                                                        if (badge2 != null) {
                                                            missingChildId = 2131297302;
                                                            RoundLayout badge3 = (RoundLayout) ViewBindings.findChildViewById(bottomBar, 2131297302);
                                                            if (badge3 != null) {
                                                                missingChildId = 2131297536;
                                                                TextView tabLabel1 = (TextView) ViewBindings.findChildViewById(bottomBar, 2131297536);
                                                                if (tabLabel1 != null) {
                                                                    missingChildId = 2131297537;
                                                                    TextView tabLabel2 = (TextView) ViewBindings.findChildViewById(bottomBar, 2131297537);
                                                                    if (tabLabel2 != null) {
                                                                        missingChildId = 2131297538;
                                                                        TextView tabLabel3 = (TextView) ViewBindings.findChildViewById(bottomBar, 2131297538);
                                                                        if (tabLabel3 != null) {
                                                                            missingChildId = 2131297539;
                                                                            TextView tabLabel4 = (TextView) ViewBindings.findChildViewById(bottomBar, 2131297539);
                                                                            if (tabLabel4 != null) {
                                                                                missingChildId = 2131297565;
                                                                                TextView badgeCount = (TextView) ViewBindings.findChildViewById(bottomBar, 2131297565);
                                                                                if (badgeCount != null) {
                                                                                    // bottomRoot is passed twice, once as the binding's
                                                                                    // root and once as a named child view.
                                                                                    WheelPickerBinding contentBinding = new WheelPickerBinding(bottomRoot, tabIcon1, tabIcon2, tabIcon3,
                                                                                            tabIcon4, bottomRoot, tabLayout1, tabLayout2, tabLayout3, tabLayout4, tabLayout5,
                                                                                            badge1, badge2, badge3, tabLabel1, tabLabel2, tabLabel3, tabLabel4, badgeCount);
                                                                                    missingId = 2131296689;
                                                                                    FrameLayout fragmentContainer = (FrameLayout) ViewBindings.findChildViewById(contentView, 2131296689);
                                                                                    if (fragmentContainer != null) {
                                                                                        missingId = 2131296842;
                                                                                        RoundLayout avatarCard = (RoundLayout) ViewBindings.findChildViewById(contentView, 2131296842);
                                                                                        if (avatarCard != null) {
                                                                                            missingId = 2131297035;
                                                                                            RelativeLayout overlay = (RelativeLayout) ViewBindings.findChildViewById(contentView, 2131297035);
                                                                                            if (overlay != null) {
                                                                                                RelativeLayout rootLayout = (RelativeLayout) contentView;
                                                                                                // Every view was found: the root binding is built
                                                                                                // and set as content, and all setup below runs only
                                                                                                // on this path, ending in return.
                                                                                                binding = new ActivityAllVoteBinding(rootLayout, contentBinding, fragmentContainer,
                                                                                                        avatarCard, overlay, 2);
                                                                                                setContentView(rootLayout);
                                                                                                // Registered on the bus before the start-up work
                                                                                                // below, so the events it produces reach onEvent;
                                                                                                // onDestroy removes the listener again.
                                                                                                new EventBusHelper().addListener(this);
                                                                                                //处理推送通知
                                                                                                PushNotificationHelper.openPushTarget(this, getIntent().getStringExtra("NotificationMessageClicked"));

                                                                                                // Published for other code through RemindUtils and
                                                                                                // cleared again in onDestroy.
                                                                                                RemindUtils.mainActivity = this;
                                                                                                RemindUtils.pendingCount = PrefUtils.getIntOrDefault(this, RemindUtils.pendingCountKey, 0);
                                                                                                // The token listener is handed to getInstance before
                                                                                                // checkEnvAvailable runs, so the check's result
                                                                                                // already has a receiver.
                                                                                                verifyHelper = UMVerifyHelper.getInstance(this, verifyListener = new OneClickTokenListener(this));
                                                                                                verifyHelper.checkEnvAvailable(2);
                                                                                                // A 401 in initSocketAndIcons sets hasLaunched to
                                                                                                // true; a new onCreate resets it and restarts the
                                                                                                // foreground service with false, before
                                                                                                // initSocketAndIcons restarts it with true.
                                                                                                if (RemindUtils.hasLaunched) {
                                                                                                    RemindUtils.hasLaunched = false;
                                                                                                    RemindUtils.restartForegroundService(this, false);
                                                                                                }
                                                                                                // A saved user JSON restores the login without
                                                                                                // waiting for the network; loadUserInfo then
                                                                                                // replaces it with the server's copy.
                                                                                                String userJson = PrefUtils.getString(this, RemindUtils.userInfoKey);
                                                                                                if (userJson != null) {
                                                                                                    RemindUtils.currentLogin = new Gson().fromJson(userJson, LoginInfo.class);
                                                                                                    loadUserInfo();
                                                                                                    showWelcomeIfNew();
                                                                                                    RemindUtils.checkLatestVersion(true);
                                                                                                }
                                                                                                // Still logged out after the restore: the login page
                                                                                                // opens 500 ms later.
                                                                                                if (RemindUtils.currentLogin == null) {
                                                                                                    getHandler().postDelayed(() -> {
                                                                                                        showLoginPage(false);
                                                                                                    }, 500);
                                                                                                }
                                                                                                //处理冷启动通知
                                                                                                handleNotificationIntent(getIntent());
                                                                                                // Push channel set-up is deferred by one second
                                                                                                // through ShareInitRunnable.
                                                                                                getHandler().postDelayed(new ShareInitRunnable(), 1000);
                                                                                                // The grey window is installed only when the stored
                                                                                                // deathModeKey value equals today's yyyy-MM-dd
                                                                                                // string; the empty default never matches a date.
                                                                                                if (DateUtils.format(System.currentTimeMillis(), "yyyy-MM-dd").equals(PrefUtils.getStringOrDefault(getApplicationContext(), RemindUtils.deathModeKey, ""))) {
                                                                                                    GrayscaleWindowHack.install();//灰色页面
                                                                                                }
                                                                                                ((LinearLayout) ((WheelPickerBinding) binding.contentBinding).wheelFourth).setOnClickListener(new MainTabFirstClickListener(this));
                                                                                                ((LinearLayout) ((WheelPickerBinding) binding.contentBinding).wheelFirst).setOnClickListener(new MainTabSecondClickListener(this));
                                                                                                ((LinearLayout) ((WheelPickerBinding) binding.contentBinding).wheelSecond).setOnClickListener(new MainTabThirdClickListener(this));
                                                                                                ((LinearLayout) ((WheelPickerBinding) binding.contentBinding).wheelThird).setOnClickListener(new MainTabFourthClickListener(this));
                                                                                                ((LinearLayout) ((WheelPickerBinding) binding.contentBinding).middleContainer).setOnClickListener(new AddRemindAction(this));
                                                                                                // Runs for logged-out users too, so the icon list is
                                                                                                // filled and tab 0 is shown even though no socket is
                                                                                                // opened.
                                                                                                initSocketAndIcons();
                                                                                                return;
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                    break bind;
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(bottomBar.getResources().getResourceName(missingChildId)));
            }
        }
        // Reached when bottomBar itself is missing, with missingId still holding its id, or
        // through break bind when one of the three root views is missing.
        throw new NullPointerException("Missing required view with ID: ".concat(contentView.getResources().getResourceName(missingId)));
    }

    /**
     * Undoes onCreate's registrations: the static activity reference, the bus listener, and every
     * listener and layout config on the verify helper, which is then dropped.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        RemindUtils.mainActivity = null;
        new EventBusHelper().removeListener(this);
        MobclickAgent.onKillProcess(this);
        AnalyticsInitializer.init(MyApplication.instance).start();
        if (verifyHelper != null) {
            verifyHelper.releasePreLoginResultListener();
            verifyHelper.setAuthListener(null);
            verifyHelper.setUIClickListener(null);
            verifyHelper.removeAuthRegisterViewConfig();
            verifyHelper.removeAuthRegisterXmlConfig();
            verifyHelper = null;
        }
    }

    /**
     * For an instance already running, a new push or link intent is handled the same way as in
     * onCreate.
     */
    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        //处理推送通知
        PushNotificationHelper.openPushTarget(this, intent.getStringExtra("NotificationMessageClicked"));
        handleNotificationIntent(intent);
    }

    @Override
    public final void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    /**
     * Forwarding to EasyPermissions is what triggers onPermissionsGranted and onPermissionsDenied
     * with this activity as receiver.
     */
    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * pendingText holds the date of the last active-log upload; any value other than today's date
     * string triggers a new upload. equals is called on it, so it must be non-null here.
     */
    @Override
    public final void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        if (!RemindUtils.pendingText.equals(DateUtils.format(System.currentTimeMillis(), "yyyy-MM-dd"))) {
            uploadActiveLog();
        }
    }

    /**
     * Receives the auth page's UI clicks once showLoginPage registers this activity with
     * setUIClickListener.
     */
    @Override
    public final void onClick(String code, Context context, String jsonString) {
        code.equals("700003");
    }

    /**
     * Fetches all reminders of the logged-in user. Only a non-empty reply replaces remindDetails
     * and is synced to the calendar, so an empty reply keeps the previous list and leaves the
     * calendar alone; errors are ignored.
     */
    public final void loadRemindList() {
        if (RemindUtils.currentLogin == null) {
            return;
        }
        RetrofitApiFactory.createApi(BaseApi.class)
                .remindAll()
                .compose(RxUtils.rxSchedulerHelper())
                .compose(RxUtils.handleResult())
                .compose(bindToLifecycle())
                .subscribe(new BaseObserver() {
                    @Override
                    public final void onError(ApiException error) {

                    }

                    @Override
                    public final void onNext(Object response) {
                        List<RemindDetail> data_list = (List<RemindDetail>) response;
                        new Gson().toJson(data_list);
                        if (data_list.size() != 0) {
                            remindDetails = data_list;
                            RemindUtils.syncToCalendar(MainActivity.this, data_list, false);
                        }
                    }
                });
    }

    /**
     * Drops the share-end notices kept from an earlier session before the tabs are set up again.
     */
    public final void clearPendingState() {
        // With the map empty, event 39 shows no share notice until new keys are added.
        RemindUtils.pendingTips.clear();
    }

    /**
     * Called from onCreate and after each login through event 1. It fills the icon list once and,
     * for a logged-in user, replaces both the socket.io connection and the message websocket; tab
     * 0 and the foreground-service restart follow either way, and only a logged-in user then gets
     * the token, offline-message, friend-audit and location-share requests.
     */
    public final void initSocketAndIcons() {
        //添加图标数据
        if (RemindUtils.iconList.size() == 0) {
            // Each entry pairs two resource ids with a bracketed text tag and an emoji; the list
            // is built only while RemindUtils.iconList is empty, so later calls keep the existing
            // one.
            ArrayList<IconData> iconList = new ArrayList<IconData>();
            iconList.add(new IconData(2131623979, "[恶魔]", "😈", 2131755018));
            iconList.add(new IconData(2131623980, "[眼睛]", "👀", 2131755019));
            iconList.add(new IconData(2131623983, "[爱心]", "💗", 2131755022));
            iconList.add(new IconData(2131623988, "[便便]", "💩", 2131755027));
            iconList.add(new IconData(2131623976, "[吃惊]", "😱", 2131755015));
            iconList.add(new IconData(2131623982, "[鼓掌]", "👏", 2131755021));
            iconList.add(new IconData(2131623990, "[哭哭]", "😭", 2131755029));
            iconList.add(new IconData(2131623989, "[流汗]", "😓", 2131755028));
            iconList.add(new IconData(2131623985, "[亲亲]", "😚", 2131755024));
            iconList.add(new IconData(2131623978, "[求求]", "🙇", 2131755017));
            iconList.add(new IconData(2131623986, "[笑哭]", "😂", 2131755025));
            iconList.add(new IconData(2131623984, "[心动]", "🥰", 2131755023));
            iconList.add(new IconData(2131623991, "[耶]", "✌️", 2131755030));
            iconList.add(new IconData(2131623987, "[赞]", "👍", 2131755026));
            iconList.add(new IconData(2131623981, "[go]", "💨", 2131755020));
            iconList.add(new IconData(2131623977, "[生气]", "😠", 2131755016));
            RemindUtils.iconList = iconList;
        }
        if (RemindUtils.currentLogin != null) {
            ConnectionHub monitor = ConnectionHub.instance;
            // Reconnect waits start at 1000 ms and grow to at most 5000 ms with 0.5 randomization,
            // attempts are capped only by Integer.MAX_VALUE, and each connect attempt times out
            // after 500 ms.
            IO.Options opt = new IO.Options();
            opt.reconnectionDelay = 1000;
            opt.reconnectionDelayMax = 5000;
            opt.reconnectionAttempts = Integer.MAX_VALUE;
            opt.randomizationFactor = 0.5;
            opt.reconnection = true;
            opt.timeout = 500;
            // The saved token is URL-encoded for the query string; with none stored an empty token
            // is sent.
            String token = Uri.encode(PrefUtils.getStringOrDefault(MyApplication.instance, RemindUtils.tokenHeaderKey, ""));
            try {
                // The old connection is disconnected before the field is overwritten, so it does
                // not stay connected next to the new one.
                if (monitor.connection != null) {
                    monitor.disconnect();
                }
                boolean test = RemindUtils.hasLaunched;
                monitor.connection = IO.socket(RetrofitApiFactory.serverUrl("https://api.remind.example", 18888) + "?token=" + token, opt);
            } catch (URISyntaxException e) {
                e.printStackTrace();
            }
            // The handlers are attached here, before SocketConnectRunnable is posted to run 500 ms
            // later; the location handler is the hub's own instance, the others are new on each
            // call.
            monitor.connection.on("disconnect", new ReconnectScheduler(monitor));
            monitor.connection.on("connected", new PauseListener(monitor));
            monitor.connection.on("reconnect", new NoOpListener());
            monitor.connection.on("reconnect_attempt", new StopListener(monitor));
            monitor.connection.on("push_data_event", monitor.locationHandler);
            monitor.connection.on("push_share_event", new ShareLocationHandler());
            monitor.connection.on("push_sound_event", new SoundMessageHandler());
            monitor.connection.on("push_notice_event", new NoticeMessageHandler());
            getHandler().postDelayed(new SocketConnectRunnable(this), 500);
            Handler handler = getHandler();
            // ReminderRefreshRunnable is posted after 3000 ms only when fine-location permission
            // is granted and ForegroundService is not already running.
            if (EasyPermissions.hasPermissions(AppContext.getCurrentActivity(), "android.permission.ACCESS_FINE_LOCATION")
                    && !AppUtils.isServiceRunning(AppContext.getCurrentActivity(), ForegroundService.class.getName())
                    && RemindUtils.currentLogin != null) {
                handler.postDelayed(new ReminderRefreshRunnable(), 3000);
            }
            ChatSocketManager socketManager = ChatSocketManager.getInstance();
            MyApplication app = MyApplication.instance;
            try {
                OkHttpClient client = new OkHttpClient();
                OkHttpClient.Builder clientBuilder = client.newBuilder();
                TimeUnit unit = TimeUnit.SECONDS;
                // 20 s read and write timeouts, a 10 s ping interval, and OkHttp's retry on
                // connection failure.
                clientBuilder.writeTimeout(20L, unit);
                clientBuilder.readTimeout(20L, unit);
                clientBuilder.pingInterval(10L, unit);
                clientBuilder.addInterceptor(new RequestCopyInterceptor());
                clientBuilder.retryOnConnectionFailure(true);
                String wsToken = Uri.encode(PrefUtils.getStringOrDefault(MyApplication.instance, RemindUtils.tokenHeaderKey, ""));
                boolean test = RemindUtils.hasLaunched;
                // replaceFirst("^http", "ws") maps only the scheme: https becomes wss and http
                // becomes ws, then /ws?token= and the encoded token are appended.
                socketManager.url = RetrofitApiFactory.serverUrl("https://api.remind.example", 8088).replaceFirst("^http", "ws") + "/ws?token=" + wsToken;
                // The config carries the client built above, auto-reconnect, and the same URL that
                // is stored on the manager.
                RetryingConnection.ConnectionConfig connectionBuilder = new RetryingConnection.ConnectionConfig(app);
                connectionBuilder.httpClient = clientBuilder.build();
                connectionBuilder.autoReconnect = true;
                connectionBuilder.url = socketManager.url;
                RetryingConnection connection = new RetryingConnection(connectionBuilder);
                // The previous connection is closed without reconnecting, so only one message socket
                // runs, as with the socket above.
                RetryingConnection previous = socketManager.socket;
                if (previous != null) {
                    previous.autoReconnect = false;
                    previous.handler.removeCallbacks(previous.reconnectTask);
                    previous.httpClient.dispatcher().cancelAll();
                    if (previous.webSocket != null) {
                        // cancel rather than close: a close handshake would reach the shared
                        // callback's onClose, which restarts the current socket.
                        previous.webSocket.cancel();
                    }
                }
                // The new connection becomes the manager's socket and shares the manager's single
                // callback, whose url is updated to match before connect.
                socketManager.socket = connection;
                SocketCallback callback = socketManager.callback;
                callback.url = socketManager.url;
                connection.listener = callback;
                // manualClose is cleared before connect() is called.
                connection.manualClose = false;
                connection.connect();
                Logger.log("消息ws开始连接!");
                // A fresh ReconnectTask is created on every call, while the resend registry is
                // created only once and then kept.
                socketManager.reconnectTask = new ReconnectTask(socketManager);
                if (socketManager.pendingMessages == null) {
                    socketManager.pendingMessages = new ResendTimerRegistry(socketManager);
                }
            } catch (Exception e) {
                Logger.log(e.getMessage());
                e.printStackTrace();
            }
        }
        // These three steps run whether or not a user is logged in; everything after the return
        // below needs a login.
        clearPendingState();
        switchTab(0);
        RemindUtils.restartForegroundService(this, true);
        if (RemindUtils.currentLogin == null) {
            return;
        }
        String lang = Locale.getDefault().getLanguage();
        // zh-cn is stored when the system language contains zh, otherwise en-us; the token update
        // sends the same value.
        PrefUtils.putString(this, RemindUtils.acceptLanguageHeader, lang.contains("zh") ? "zh-cn" : "en-us");
        TokenUpdateRQ rq = new TokenUpdateRQ();
        // Sends the stored push token, the brand (default 2), the app and OS versions and the
        // language, with the sign generated last.
        rq.setToken(PrefUtils.getString(AppContext.getCurrentActivity(), RemindUtils.pushTokenKey));
        rq.setBrand(PrefUtils.getIntOrDefault(this, RemindUtils.pushBrandKey, 2));
        rq.setAppVersion(AppUtils.getVersionName(this));
        rq.setSystemVersion(Build.VERSION.RELEASE);
        rq.setLanguage(lang.contains("zh") ? "zh-cn" : "en-us");
        rq.setSign(RemindUtils.generateSign(rq));
        RetrofitApiFactory.createApi(BaseApi.class)
                .tokenUpdate(rq)
                .compose(RxUtils.rxSchedulerHelper())
                .compose(RxUtils.handleResult())
                .compose(bindToLifecycle())
                .subscribe(new BaseObserver<Object>() {
                    @Override
                    public final void onError(ApiException error) {
                        // A 444 removes this user from the login history and logs out. A 401 logs
                        // out with a toast only while hasLaunched is false and then sets it, so
                        // repeated 401s show one toast until onCreate resets the flag.
                        if (error instanceof ApiException) {
                            if (error.getStatusCode().equals("444")) {
                                RemindUtils.removeLoginHistory(MainActivity.this.cacheManager, RemindUtils.currentLogin);
                                RemindUtils.logout(MainActivity.this);
                            }
                            if (error.getStatusCode().equals("401")) {
                                if (!RemindUtils.hasLaunched) {
                                    RemindUtils.hasLaunched = true;
                                    ToastUtils.showToast("登录超时，请重新登录");
                                    RemindUtils.logout(MainActivity.this);
                                }
                            }
                        }
                    }

                    @Override
                    public final void onNext(Object response) {

                    }
                });
        //离线消息
        ListRQ rq2 = new ListRQ();
        ((BaseApi) RxUtils.getApi(rq2, BaseApi.class))
                .getOfflineMsg(rq2)
                .compose(RxUtils.rxSchedulerHelper())
                .compose(RxUtils.handleResult())
                .compose(bindToLifecycle())
                .subscribe(new OfflineMsgObserver());
        // Friend-audit results go to FriendAuditObserver with this activity; offline messages and
        // the location share list are requested alongside it.
        if (RemindUtils.currentLogin != null) {
            //好友申请未读数，待审核
            ListRQ rq3 = new ListRQ();
            ((BaseApi) RxUtils.getApi(rq3, BaseApi.class))
                    .friendAuditList(rq3)
                    .compose(RxUtils.rxSchedulerHelper())
                    .compose(RxUtils.handleResult())
                    .compose(bindToLifecycle())
                    .subscribe(new FriendAuditObserver(MainActivity.this));
        }
        //请求位置共享列表
        ListRQ rq4 = new ListRQ();
        ((BaseApi) RxUtils.getApi(rq4, BaseApi.class))
                .getLocationShareList(rq4)
                .compose(RxUtils.rxSchedulerHelper())
                .compose(RxUtils.handleResult())
                .compose(bindToLifecycle())
                .subscribe(new LocationShareCountObserver());
    }

    /**
     * With one-tap login available this configures the verify helper's auth page and asks for a
     * token within 5000 ms, leaving the outcome to OneClickLoginTokenListener. Otherwise passLogin
     * true only shows a toast, while false opens LastLoginActivity when any login history exists
     * and PhoneLoginActivity when none does.
     */
    public final void showLoginPage(boolean passLogin) {
        //不是所有设备都支持号码认证一键登录
        if (oneKeyLoginSupported) {
            // API level 26 gets SCREEN_ORIENTATION_BEHIND; every other level gets sensor portrait.
            int screenOrientation = Build.VERSION.SDK_INT == 26
                    ? ActivityInfo.SCREEN_ORIENTATION_BEHIND
                    : ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT;
            boolean finish = true;
            // When MainActivity is in front, closeAuthPageReturnBack(true) is set and the page
            // listener gets finish = false; from any other activity finish stays true.
            if (AppContext.getCurrentActivity() instanceof MainActivity) {
                verifyHelper.closeAuthPageReturnBack(true);
                finish = false;
            }
            AuthPageClickListener authPageClickListener = new AuthPageClickListener(this, finish);
            // Three custom layouts are registered, each with its own click listener; onDestroy
            // removes them with removeAuthRegisterXmlConfig.
            UMAuthRegisterXmlConfig xmlConfig = new UMAuthRegisterXmlConfig.Builder()
                    .setLayout(2131493130, authPageClickListener)
                    .build();
            verifyHelper.addAuthRegisterXmlConfig(xmlConfig);
            UMAuthRegisterXmlConfig xmlConfig2 = new UMAuthRegisterXmlConfig.Builder()
                    .setLayout(2131493148, new AuthWeChatClickListener(this))
                    .build();
            verifyHelper.addAuthRegisterXmlConfig(xmlConfig2);
            UMAuthRegisterXmlConfig xmlConfig3 = new UMAuthRegisterXmlConfig.Builder()
                    .setLayout(2131493149, new AuthOtherClickListener(this))
                    .build();
            verifyHelper.addAuthRegisterXmlConfig(xmlConfig3);
            verifyHelper.setUIClickListener(this);
            verifyHelper.expandAuthPageCheckedScope(true);
            // The privacy box starts unchecked and visible; the number field, slogan and login
            // button sit at fixed Y offsets of 361, 412 and 457, with the privacy text 24 from the
            // bottom.
            UMAuthUIConfig uiConfig = new UMAuthUIConfig.Builder()
                    .setLightColor(true)
                    .setAppPrivacyColor(ContextCompat.getColor(this, 2131034197),
                            ContextCompat.getColor(this, 2131034771))
                    .setPrivacyState(false) // 设置隐私条款默认不选
                    .setPageBackgroundPath("bg_login_phone_number")
                    .setCheckboxHidden(false)
                    .setCheckedImgPath("ic_remind_checked")
                    .setUncheckedImgPath("ic_remind_unchecked_template")
                    .setStatusBarColor(Color.TRANSPARENT)
                    .setStatusBarUIFlag(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
                    .setAuthPageActIn("in_activity", "out_activity")
                    .setAuthPageActOut("in_activity", "out_activity")
                    .setVendorPrivacyPrefix("《")
                    .setVendorPrivacySuffix("》")
                    .setScreenOrientation(screenOrientation)
                    .setNavHidden(true)
                    .setNavColor(Color.TRANSPARENT)
                    .setSloganText("认证服务由小在乎提供")
                    .setSloganTextColor(ContextCompat.getColor(this, 2131034197))
                    .setSloganTextSize(14)
                    .setNumberColor(ContextCompat.getColor(this, 2131034185))
                    .setNumberSize(28)
                    .setLogBtnText("本机号码一键登录")
                    .setLogBtnTextSize(17)
                    .setLogBtnMarginLeftAndRight(30)
                    .setLogBtnBackgroundPath("bg_login_phone_number_auth") // 登录按钮背景
                    .setSwitchAccTextColor(Color.WHITE)
                    .setSwitchAccHidden(true)
                    .setSwitchAccText("切换手机号")
                    .setSwitchAccTextColor(Color.WHITE)
                    .setProtocolAction("com.caltarel.remind.login.webview")
                    .setPackageName(getPackageName())
                    .setAppPrivacyOne("《小在乎用户协议》", "https://www.remind.example/userAgreement.html")
                    .setAppPrivacyTwo("《小在乎隐私协议》", "https://www.remind.example/privacyPolicy.html")
                    .setPrivacyTextSize(11)
                    .setPrivacyMargin(30)
                    .setPrivacyEnd("新用户登录即注册")
                    .setProtocolGravity(Gravity.LEFT)
                    .setSloganOffsetY(412)
                    .setNumFieldOffsetY(361)
                    .setLogBtnOffsetY(457)
                    .setPrivacyOffsetY_B(24)
                    .create();
            verifyHelper.setAuthUIConfig(uiConfig);
            // With passLogin the loading view is shown while the token request runs.
            if (passLogin) {
                showLoading("");
            }
            authListener = new OneClickLoginTokenListener(this, passLogin);
            verifyHelper.setAuthListener(authListener);
            verifyHelper.getLoginToken(AppContext.getCurrentActivity(), 5000);
        } else {
            if (passLogin) {
                ToastUtils.showToast("此设备不支持一键登录");
            } else {
                List<LoginInfo> historyList = RemindUtils.loadLoginHistory(cacheManager);
                if (historyList != null && historyList.size() > 0) {
                    startActivity(new Intent(AppContext.getCurrentActivity(), LastLoginActivity.class));
                } else {
                    startActivity(new Intent(AppContext.getCurrentActivity(), PhoneLoginActivity.class));
                }
            }
        }
    }

    /**
     * Replaces currentLogin with the server's copy, saves it as JSON under userInfoKey and
     * announces it as event 7; errors leave the old data in place.
     */
    public final void loadUserInfo() {
        if (RemindUtils.currentLogin != null) {
            RetrofitApiFactory.createApi(BaseApi.class)
                    .getUserInfo()
                    .compose(RxUtils.rxSchedulerHelper())
                    .compose(RxUtils.handleResult())
                    .compose(bindToLifecycle())
                    .subscribe(new BaseObserver() {
                        @Override
                        public final void onError(ApiException error) {

                        }

                        @Override
                        public final void onNext(Object response) {
                            RemindUtils.currentLogin = (LoginInfo) response;
                            PrefUtils.putString(MainActivity.this, RemindUtils.userInfoKey, new Gson().toJson(RemindUtils.currentLogin));
                            new EventBusHelper().dispatch(new EventData(7));
                        }
                    });
        }
    }

    /**
     * Only for a logged-in user: the link's data query parameter is URL-decoded, Base64-decoded,
     * read as UTF-8 JSON and turned into a RealmRemindModel. Any exception along the way is
     * printed and nothing opens.
     */
    public final void handleNotificationIntent(Intent intent) {
        if (RemindUtils.currentLogin == null) {
            return;
        }
        Uri uri = intent.getData();
        if (uri != null) {
            try {
                String dataParam = uri.getQueryParameter("data");
                String encodedStr = Uri.decode(dataParam);
                byte[] decodeBytes = Base64.decode(encodedStr, Base64.DEFAULT);
                RealmRemindModel remindModel = new Gson().fromJson(new String(decodeBytes, StandardCharsets.UTF_8), RealmRemindModel.class);
                if (remindModel != null) {
                    Logger.log(new Gson().toJson(remindModel));
                    Intent launchIntent;
                    // An id for which isRemindExists returns true under the current user's id
                    // opens RemindDetailActivity with RemindData; an unknown or empty id opens
                    // AddRemindActivity with OldRemindData.
                    if (!TextUtils.isEmpty(remindModel.getId())) {
                        io.realm.Realm remindRealm = AppContextProvider.getRealm();
                        String remindId = remindModel.getId();
                        LoginInfo login = RemindUtils.currentLogin;
                        boolean needEdit = remind.data.RemindUtils.isRemindExists(remindRealm, remindId, login == null ? "" : login.getId());
                        if (needEdit) {
                            launchIntent = new Intent(AppContext.getCurrentActivity(), RemindDetailActivity.class);
                            launchIntent.putExtra("RemindData", remindModel);
                        } else {
                            launchIntent = new Intent(AppContext.getCurrentActivity(), AddRemindActivity.class);
                            launchIntent.putExtra("OldRemindData", remindModel);
                        }
                    } else {
                        launchIntent = new Intent(AppContext.getCurrentActivity(), AddRemindActivity.class);
                        launchIntent.putExtra("OldRemindData", remindModel);
                    }
                    Intent finalIntent = launchIntent;
                    // The chosen page starts 500 ms later on this activity's handler.
                    getHandler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            startActivity(finalIntent);
                        }
                    }, 500);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Tabs other than 0 need a login: without one the login page is shown and the tab, icons and
     * fragments stay as they were. Otherwise every existing fragment is hidden, the chosen one is
     * added on first use or shown, and a single transaction commits both.
     */
    public final void switchTab(int index) {
        if (RemindUtils.currentLogin == null && index != 0) {
            showLoginPage(false);
            return;
        }
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        // 隐藏所有fragment
        if (homeFragment != null) {
            transaction.hide(homeFragment);
        }
        if (messageFragment != null) {
            transaction.hide(messageFragment);
        }
        if (contactFragment != null) {
            transaction.hide(contactFragment);
        }
        if (mineFragment != null) {
            transaction.hide(mineFragment);
        }
        // Icons and label colours follow currentTab: index 0 maps to fourthPicker and labelD,
        // indexes 1 to 3 to the first to third picker and labelA to labelC.
        currentTab = index;
        ((ImageView) ((WheelPickerBinding) binding.contentBinding).fourthPicker).setImageResource(index == 0 ? 2131624041 : 2131624040);
        ((ImageView) ((WheelPickerBinding) binding.contentBinding).firstPicker).setImageResource(currentTab == 1 ? 2131624035 : 2131624034);
        ((ImageView) ((WheelPickerBinding) binding.contentBinding).secondPicker).setImageResource(currentTab == 2 ? 2131624037 : 2131624036);
        ((ImageView) ((WheelPickerBinding) binding.contentBinding).thirdPicker).setImageResource(currentTab == 3 ? 2131624039 : 2131624038);
        ((WheelPickerBinding) binding.contentBinding).labelD.setTextColor(getResources().getColor(currentTab == 0 ? 2131034771 : 2131034185));
        ((WheelPickerBinding) binding.contentBinding).labelA.setTextColor(getResources().getColor(currentTab == 1 ? 2131034771 : 2131034185));
        ((WheelPickerBinding) binding.contentBinding).labelB.setTextColor(getResources().getColor(currentTab == 2 ? 2131034771 : 2131034185));
        ((WheelPickerBinding) binding.contentBinding).labelC.setTextColor(getResources().getColor(currentTab == 3 ? 2131034771 : 2131034185));
        switch (index) {
            case 0:
                if (homeFragment == null) {
                    homeFragment = new RemindHomeFragment();
                    transaction.add(((FrameLayout) binding.fragmentContainer).getId(), homeFragment, RemindHomeFragment.class.getName());
                } else {
                    transaction.show(homeFragment);
                }
                break;
            case 1: {
                if (messageFragment == null) {
                    messageFragment = new FriendFragment();
                    transaction.add(((FrameLayout) binding.fragmentContainer).getId(), messageFragment, FriendFragment.class.getName());
                } else {
                    transaction.show(messageFragment);
                }
            }
            break;
            case 2: {
                if (contactFragment == null) {
                    contactFragment = new LocationShareFragment();
                    transaction.add(((FrameLayout) binding.fragmentContainer).getId(), contactFragment, LocationShareFragment.class.getName());
                } else {
                    transaction.show(contactFragment);
                    // Showing an existing tab 2 also dispatches event 57; a newly added one does
                    // not.
                    new EventBusHelper().dispatch(new EventData(57));
                }
            }
            break;
            case 3:
                if (mineFragment == null) {
                    mineFragment = new MineFragment();
                    transaction.add(((FrameLayout) binding.fragmentContainer).getId(), mineFragment, MineFragment.class.getName());
                } else {
                    transaction.show(mineFragment);
                }
                break;
        }
        transaction.commit();
        // Event 80 then tells listeners whether tab 2 is now the selected one.
        new EventBusHelper().dispatch(new EventData(80, Boolean.valueOf(index == 2)));
    }

    /**
     * A user whose account was created within the last 10 * 30 * 1000 = 300,000 ms (five minutes)
     * and whose welcome flag is still true gets the welcome popup; everyone else gets
     * loadRemindList instead. For example, created 120 s ago gives the popup, while created 400 s
     * ago or with a future timestamp gives the list load.
     */
    public final void showWelcomeIfNew() {
        if (RemindUtils.currentLogin == null) {
            return;
        }
        long createdTimestamp = RemindUtils.currentLogin.getCreateTimestamp();
        boolean newUser = false;
        long tenMinuteLater = System.currentTimeMillis();
        long twentyMinuteBefore = tenMinuteLater - (10 * 30 * 1000);
        if (createdTimestamp >= twentyMinuteBefore && createdTimestamp <= tenMinuteLater) {
            newUser = true;
        }
        // The flag defaults to true and WelcomePopupCallback.onShow writes false, so the popup
        // appears only until it has been shown once; it cannot be dismissed by an outside touch or
        // by back.
        if (newUser && PrefUtils.getBoolean(this, RemindUtils.firstRegisterWelcomeKey, true)) {
            logEvent(RemindUtils.eventCode100, false);
            AppContext.getCurrentActivity();
            PopupInfo popupInfo = new PopupInfo();
            popupInfo.popupAnimation = PopupAnimation.ScaleAlphaFromCenter;
            popupInfo.isDismissOnTouchOutside = popupInfo.isDismissOnBackPressed = Boolean.FALSE;
            popupInfo.xPopupCallback = new WelcomePopupCallback();
            // WelcomePopupListener keeps this activity so its follow-up runnable is posted on this
            // activity's handler.
            BasePopupView popupView = new RegisterWelcomePopup(AppContext.getCurrentActivity(), new WelcomePopupListener(this));
            popupView.popupInfo = popupInfo;
            popupView.show();
        } else {
            loadRemindList();
        }
    }

    /**
     * 第3方登录
     */
    public final void thirdPartyLogin(int type, String token) {
        // Sends the provider token with its account type, 4 or 5 as chosen in onEvent. A reply
        // without a token opens TransparentActivity with PopupType 2 and the LoginInfo; a reply
        // with a token completes the login through onLoginSuccess with the same type. Errors hide
        // the loading view and toast the message.
        ThirdLoginRQ rq = new ThirdLoginRQ();
        rq.setBrand(PrefUtils.getIntOrDefault(this, RemindUtils.pushBrandKey, 2));
        rq.setAccountType(type);
        rq.setIdentityToken(token);
        rq.setImei2(PrefUtils.getString(AppContext.getCurrentActivity(), RemindUtils.imeiKey));
        rq.setOaid2(PrefUtils.getString(AppContext.getCurrentActivity(), RemindUtils.oaidKey));
        rq.setSign(RemindUtils.generateSign(rq));
        showLoading("");
        RetrofitApiFactory.createApi(BaseApi.class)
                .thirdLogin(rq)
                .compose(RxUtils.rxSchedulerHelper())
                .compose(RxUtils.handleResult())
                .compose(bindToLifecycle())
                .subscribe(new BaseObserver() {
                    @Override
                    public final void onError(ApiException error) {
                        hideLoading();
                        ToastUtils.showToast(error.getMessage());
                    }

                    @Override
                    public final void onNext(Object result) {
                        LoginInfo response = (LoginInfo) result;
                        hideLoading();
                        if (response.getToken() == null) {
                            Intent intent = new Intent(AppContext.getCurrentActivity(), TransparentActivity.class);
                            intent.putExtra("PopupType", 2);
                            intent.putExtra("LoginInfo", response);
                            startActivity(intent);
                        } else {
                            onLoginSuccess(MainActivity.this, response, type);
                        }
                    }
                });
    }

}
