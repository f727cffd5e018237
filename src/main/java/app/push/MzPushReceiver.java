/*
 * Declares the callback contract for push events built on the Meizu push SDK types: message and
 * notification arrival, notification clicks, push id updates, tag and alias subscription results,
 * push switch state, register and unregister results, alias set and delete results, notification
 * switch changes, and creation of the notification builder. Every callback except onReceive is
 * abstract, so a concrete subclass must implement all of them. onReceive has an empty body here
 * and calls none of the callbacks. The SDK status objects are passed straight through to the
 * subclass.
 */
package app.push;

import android.content.Context;
import android.content.Intent;

import com.meizu.cloud.pushsdk.handler.MzPushMessage;
import com.meizu.cloud.pushsdk.notification.PushNotificationBuilder;
import com.meizu.cloud.pushsdk.platform.message.PushSwitchStatus;
import com.meizu.cloud.pushsdk.platform.message.RegisterStatus;
import com.meizu.cloud.pushsdk.platform.message.SubAliasStatus;
import com.meizu.cloud.pushsdk.platform.message.SubTagsStatus;
import com.meizu.cloud.pushsdk.platform.message.UnRegisterStatus;

public abstract class MzPushReceiver {

    public void onReceive(Context context, Intent intent) {
    }

    public abstract void onNotificationMessageArrived(Context context, MzPushMessage message);

    public abstract void onNotificationClicked(Context context, MzPushMessage message);

    public abstract void onPushIdUpdated(Context context, String pushId);

    public abstract void onSubTagsStatus(Context context, SubTagsStatus status);

    public abstract void onSubAliasStatus(Context context, SubAliasStatus status);

    public abstract void onNotificationArrived(Context context, MzPushMessage message);

    public abstract void onPushSwitchStatus(Context context, PushSwitchStatus status);

    public abstract void onRegisterStatus(Context context, RegisterStatus status);

    public abstract void onUnRegisterStatus(Context context, UnRegisterStatus status);

    public abstract void onRegisterIdReceived(Context context, String pushId);

    public abstract void onAliasResult(Context context, String id, String alias);

    public abstract void onDeleteAliasResult(Context context, String alias);

    public abstract void onNotificationSwitchChanged(Context context, boolean isOn);

    public abstract void onNotificationBuilderCreated(PushNotificationBuilder builder);
}
