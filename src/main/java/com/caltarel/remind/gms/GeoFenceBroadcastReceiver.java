package com.caltarel.remind.gms;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import app.util.NotificationHelper;

import com.amap.api.fence.GeoFence;
import com.caltarel.remind.R;

/**
 * Turns AMap fence broadcasts into an enter or leave notification.
 */
public final class GeoFenceBroadcastReceiver extends BroadcastReceiver {

    @Override
    public final void onReceive(Context context, Intent intent) {

        Bundle bundle = intent.getExtras();
        //获取围栏行为：
        int status = bundle.getInt(GeoFence.BUNDLE_KEY_FENCESTATUS);
        //获取自定义围栏ID:
        String customId = bundle.getString(GeoFence.BUNDLE_KEY_CUSTOMID);
        //获取围栏ID:
        String fenceId = bundle.getString(GeoFence.BUNDLE_KEY_FENCEID);
        //获取当前有触发的围栏对象:
        GeoFence fence = bundle.getParcelable(GeoFence.BUNDLE_KEY_FENCE);

        // Only status 1 counts as entering and only the out status counts as leaving. Any other
        // status, including the 0 getInt returns when the extra is absent, shows nothing.
        if(status == 1){
            // Both branches use notification ID 1, so each event replaces the previous one.
            NotificationHelper.showNotification(context, context.getString(R.string.app_name), "进入", 1, null);
        }else if (status == GeoFence.STATUS_OUT) {
            NotificationHelper.showNotification(context, context.getString(R.string.app_name), "离开", 1, null);
        }
    }
}
