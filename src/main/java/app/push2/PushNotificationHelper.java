/*
 * Routes push payloads to screens and registers the device with several push services.
 * openPushTarget parses a JSON payload and opens either the new-friend screen or a chat with a
 * cached friend, depending on its type. initPushChannels runs every registration whose device or
 * service check passes. Each one that succeeds writes its token under RemindUtils.pushTokenKey and
 * a brand value under pushBrandKey, and whichever write lands last decides the stored pair.
 * Several of these writes happen in callbacks or on a background thread, so their order is not
 * fixed by call order.
 */
package app.push2;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.huawei.hms.aaid.HmsInstanceId;
import app.util.BackgroundRunChecker;
import app.util.CacheStore;
import app.util.PrefUtils;

import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseApp;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.Gson;
import com.heytap.msp.push.HeytapPushManager;
import com.heytap.msp.push.callback.ICallBackResultService;
import com.huawei.hms.common.ApiException;
import com.meizu.cloud.pushsdk.PushManager;
import com.caltarel.remind.MyApplication;
import com.caltarel.remind.activity.friend.ChatActivity;
import com.caltarel.remind.activity.friend.NewFriendActivity;
import com.caltarel.remind.bean.PushContent;
import com.caltarel.remind.bean.friend.FriendInfo;
import com.vivo.push.IPushActionListener;
import com.vivo.push.PushClient;
import com.vivo.push.util.VivoPushException;
import com.xiaomi.mipush.sdk.MiPushClient;

import app.common.RemindUtils;

import java.util.List;
import java.util.Objects;

public final class PushNotificationHelper {

    /**
     * Null content returns before parsing; any other string is parsed by Gson into PushContent.
     */
    public static void openPushTarget(Activity activity, String content) {
        if (content == null) return;
        PushContent pushContent = new Gson().fromJson(content, PushContent.class);
        CacheStore cacheStore = CacheStore.getInstance(activity);
        // Type 1000 opens the new-friend screen and types 1002, 1003 and 4000 open a chat. Any
        // other type does nothing.
        switch (pushContent.getType()) {
            case 1000:
                // 跳转到新的朋友
                activity.startActivity(new Intent(activity, NewFriendActivity.class));
                break;
            case 1002:
            case 1003:
            case 4000:
                // 跳转到聊天
                List<FriendInfo> list = (List<FriendInfo>) cacheStore.get("friendList");
                if (list != null) {
                    for (FriendInfo friendInfo : list) {
                        if (friendInfo.getFriendId().equals(pushContent.getData().getFriendId())) {
                            Intent intent1 = new Intent(activity, ChatActivity.class);
                            intent1.putExtra("FriendInfo", friendInfo);
                            activity.startActivity(intent1);
                        }
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Checks run in this order: Xiaomi, Meizu, the Heytap service, Huawei or Honor, vivo, then
     * Google Play services. More than one can pass on the same device.
     */
    public static void initPushChannels(final Application app) {
        MyApplication.instance.get();
        if (BackgroundRunChecker.isXiaomi()) {
            MiPushClient.registerPush(app, "YOUR_MIPUSH_APP_ID", "YOUR_MIPUSH_APP_KEY");
            // The Xiaomi id is read straight after registerPush returns and is stored with brand
            // value 3. The Meizu block below does the same with brand value 7.
            PrefUtils.putString(app, RemindUtils.pushTokenKey, MiPushClient.getRegId(app));
            PrefUtils.putInt(app, RemindUtils.pushBrandKey, 3);
        }
        if (BackgroundRunChecker.isMeizu()) {
            PushManager.register(app, "YOUR_MEIZU_APP_ID", "YOUR_MEIZU_APP_KEY");
            PrefUtils.putString(app, RemindUtils.pushTokenKey, PushManager.getPushId(app));
            PrefUtils.putInt(app, RemindUtils.pushBrandKey, 7);
        }
        // Heytap is initialised on every device. Registration is attempted only when isSupportPush
        // reports support, and its token is stored only for result code 0, with brand value 6.
        HeytapPushManager.init(app, true);
        if (HeytapPushManager.isSupportPush(app)) {
            HeytapPushManager.register(app, "YOUR_OPPO_APP_KEY", "YOUR_OPPO_APP_SECRET", new ICallBackResultService() {
                @Override // com.heytap.msp.push.callback.ICallBackResultService
                public void onRegister(int code, String token) {
                    if (code == 0) {
                        PrefUtils.putString(app, RemindUtils.pushTokenKey, token);
                        PrefUtils.putInt(app, RemindUtils.pushBrandKey, 6);
                    }
                }
                // The remaining Heytap callbacks are left empty and change no stored values.
                @Override public void onUnRegister(int code) {}
                @Override public void onSetPushTime(int code, String s) {}
                @Override public void onGetPushStatus(int code, int status) {}
                @Override public void onGetNotificationStatus(int code, int status) {}
                @Override public void onError(int i, String s) {}
            });
        }
        if (BackgroundRunChecker.isHuaweiOrHonor()) {
            // getToken runs on a new thread rather than the calling one. A token is stored with
            // brand value 4, and an ApiException leaves the stored values as they were.
            new Thread() {
                @Override
                public void run() {
                    try {
                        String token = HmsInstanceId.getInstance(app).getToken("YOUR_HMS_APP_ID", "HCM");
                        PrefUtils.putString(app, RemindUtils.pushTokenKey, token);
                        PrefUtils.putInt(app, RemindUtils.pushBrandKey, 4);
                    } catch (ApiException e) {
                        e.toString();
                    }
                }
            }.start();
        }
        if (BackgroundRunChecker.isVivo()) {
            try {
                // If initialize throws VivoPushException, the trace is printed and turnOnPush is
                // skipped. A state code of 0 stores the registration id with brand value 5.
                PushClient.getInstance(app).initialize();
                PushClient.getInstance(app).turnOnPush(new IPushActionListener() {
                    @Override
                    public void onStateChanged(int code) {
                        if (code == 0) {
                            PrefUtils.putString(app, RemindUtils.pushTokenKey, PushClient.getInstance(app).getRegId());
                            PrefUtils.putInt(app, RemindUtils.pushBrandKey, 5);
                        }
                    }
                });
            } catch (VivoPushException e) {
                e.printStackTrace();
            }
        }
        // A result of 0 is ConnectionResult.SUCCESS. Firebase is initialised before its token is
        // requested, and a successful task stores the token with brand value 2.
        if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(app) == 0) {
            FirebaseApp.initializeApp(app);
            FirebaseMessaging.getInstance().getToken().addOnCompleteListener(new OnCompleteListener<String>() {
                @Override
                public void onComplete(Task<String> task) {
                    if (task.isSuccessful()) {
                        String token = task.getResult();
                        PrefUtils.putString(app, RemindUtils.pushTokenKey, token);
                        PrefUtils.putInt(app, RemindUtils.pushBrandKey, 2);
                    } else {
                        // A failed task leaves the stored token and brand values unchanged.
                        Objects.toString(task.getException());
                    }
                }
            });
        }
    }
}
