/*
 * Runs as a foreground service so that location tracking keeps going while the app is in the
 * background. onCreate starts a location client that reports every INTERVAL_MS to onLocation.
 * onStartCommand posts the ongoing notification and enters the foreground. onDestroy stops the
 * client and removes the notification. Each successful fix takes one path: it is stored, sent over
 * the event bus, then signed and uploaded, and the upload result is handed to SilentObserver.
 */
package com.caltarel.remind.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.caltarel.remind.R;
import com.caltarel.remind.bean.EventData;
import com.caltarel.remind.bean.location.LocationData;
import com.caltarel.remind.http.BaseApi;
import com.caltarel.remind.http.RxUtils;

import app.common.RemindUtils;
import app.event.EventBusHelper;
import app.friends.SilentObserver;

/**
 * Keeps the app in the foreground, with an ongoing notification, while location sharing runs. It
 * follows the device location: each fix becomes RemindUtils.lastLocation, goes to the map as event
 * 25 and up to the server (/location/upload).
 */
public class ForegroundService extends Service {
    /**
     * startForeground needs a non-zero notification id, and the same id is used each time the
     * service is started.
     */
    public static final int NOTIFICATION_ID = 1001;
    /**
     * 10000 ms, so the client reports one fix about every 10 seconds.
     */
    public static final long INTERVAL_MS = 10000;
    private AMapLocationClient locationClient;

    @Override
    public void onCreate() {
        super.onCreate();
        // The client's constructor can throw. In that case the service runs with no client, which
        // is why onDestroy checks for null.
        try {
            locationClient = new AMapLocationClient(this);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setInterval(INTERVAL_MS);
        locationClient.setLocationOption(option);
        locationClient.setLocationListener(this::onLocation);
        locationClient.startLocation();
    }

    public void onLocation(AMapLocation location) {
        // A failed fix is dropped whole: lastLocation keeps the previous fix and nothing is sent
        // or uploaded.
        if (location.getErrorCode() != AMapLocation.LOCATION_SUCCESS) {
            return;
        }
        RemindUtils.lastLocation = location;
        new EventBusHelper().dispatch(new EventData(25, location));
        LocationData rq = new LocationData();
        rq.setLat(location.getLatitude());
        rq.setLng(location.getLongitude());
        // getSpeed returns a float, which is widened here for the request.
        rq.setSpeed((double) location.getSpeed());
        // The phone's clock at the time of upload, not the time stamp of the fix.
        rq.setUpdateTime(System.currentTimeMillis());
        // The sign is computed from rq, so it must come after every other field is set. A field
        // changed afterwards would no longer match the sign.
        rq.setSign(RemindUtils.generateSign(rq));
        RxUtils.getApi(rq, BaseApi.class).uploadLocation(rq).compose(RxUtils.rxSchedulerHelper())
                .compose(RxUtils.handleResult())
                .subscribe(new SilentObserver());
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A channel of its own: at low importance on the messages' channel, it would lower theirs.
        String channelId = getPackageName() + ".location";
        Notification.Builder builder;
        // Notification channels exist only from API 26. Creating a channel with an id that already
        // exists does not add a second one.
        if (Build.VERSION.SDK_INT >= 26) {
            NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            manager.createNotificationChannel(new NotificationChannel(channelId, getString(R.string.app_name), NotificationManager.IMPORTANCE_LOW));
            builder = new Notification.Builder(this, channelId);
        } else {
            builder = new Notification.Builder(this);
        }
        Notification notification = builder.setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(getString(R.string.app_name))
                .setOngoing(true)
                .build();
        // Puts the service in the foreground with the ongoing notification, which the user cannot
        // swipe away.
        startForeground(NOTIFICATION_ID, notification);
        // If the system kills the service, it restarts it, possibly with a null intent. The intent
        // is not read here.
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        // Null when the constructor in onCreate failed.
        if (locationClient != null) {
            locationClient.onDestroy();
        }
        stopForeground(true);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Only started, never bound.
        return null;
    }
}
