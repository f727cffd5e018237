/*
 * Reads a flag from the push preferences and, when it is unset, asks NotificationChannelHelper to
 * create the channel, named from a string resource, then stores the result as the new flag.
 */
package app.notification;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import app.push.PushPreferences;

public final class DefaultChannelTask implements Runnable {
    public final NotificationChannelHelper helper;
    public final Context context;

    public DefaultChannelTask(NotificationChannelHelper helper, Context context) {
        super();
        this.helper = helper;
        this.context = context;
    }

    // Creates the default channel once and remembers whether that worked.
    @Override
    public final void run() {
        boolean hasCreated;
        SharedPreferences share = PushPreferences.Holder.INSTANCE.getPreferences();
        // Missing preferences count as not created, so the channel is attempted again on each run.
        if (share != null) {
            hasCreated = share.getBoolean("hasDefaultChannelCreated", false);
        } else {
            hasCreated = false;
        }
        if (!hasCreated) {
            String channelName = this.context.getString(2131820830);
            if (TextUtils.isEmpty(channelName)) {
                // An empty resource string falls back to a fixed English channel name.
                channelName = "System Default Channel";
            }
            boolean created = NotificationChannelHelper.createChannel(this.helper, this.context, channelName);
            SharedPreferences share2 = PushPreferences.Holder.INSTANCE.getPreferences();
            if (share2 != null) {
                // Storing false after a failed creation lets a later run retry; commit writes the
                // value synchronously before returning.
                share2.edit().putBoolean("hasDefaultChannelCreated", created).commit();
            }
        }
    }
}
