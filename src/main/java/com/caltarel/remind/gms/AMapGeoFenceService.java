package com.caltarel.remind.gms;

import android.app.Service;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;

import com.amap.api.fence.GeoFenceClient;
import com.amap.api.location.DPoint;

/**
 * Started-only service that adds one AMap geofence around centerPoint on each start and listens
 * for that fence's broadcasts.
 */
public class AMapGeoFenceService extends Service {

    /*===========================坐标==========================*/
    public DPoint centerPoint;


    public GeoFenceBroadcastReceiver geoFenceReceiver = new GeoFenceBroadcastReceiver();

    @Override
    public final void onCreate() {
        super.onCreate();
        // 测试使用数据
        centerPoint = new DPoint();
        // centerPoint has to be set here because onStartCommand hands it to addGeoFence, and
        // onCreate always runs first.
        centerPoint.setLatitude(30.2853831);
        centerPoint.setLongitude(120.1328116);
    }

    public GeoFenceClient geoFenceClient;
    // 提醒当前触发广播自定义事件
    public static final String GEOFENCE_BROADCAST_ACTION = "com.location.apis.geofencedemo.broadcast";

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        // 实例化对象
        if (geoFenceClient == null) {
            // Created once per service instance and reused on later starts.
            geoFenceClient = new GeoFenceClient(getApplicationContext());
        }
        // 设置围栏触发行为
        geoFenceClient.setActivateAction(GeoFenceClient.GEOFENCE_IN + GeoFenceClient.GEOFENCE_OUT);
        // 100F is the radius. The custom ID "test" is what the receiver later reads back as
        // BUNDLE_KEY_CUSTOMID.
        // The place of the location reminder that started the service replaces the test point.
        if (intent != null && intent.hasExtra("lat")) {
            centerPoint = new DPoint(intent.getDoubleExtra("lat", 0), intent.getDoubleExtra("lng", 0));
        }
        geoFenceClient.addGeoFence(centerPoint, 100F, "test");
        // 回调监听
        GeoFenceCreateListener listener = new GeoFenceCreateListener();
        geoFenceClient.setGeoFenceListener(listener);
        // 触发围栏后回调广播
        geoFenceClient.createPendingIntent(GEOFENCE_BROADCAST_ACTION);
        // 监听当前触发围栏广播
        IntentFilter filter = new IntentFilter();
        filter.addAction(GEOFENCE_BROADCAST_ACTION);
        // The filter's action has to equal the string given to createPendingIntent, or fence
        // broadcasts never reach the receiver.
        registerReceiver(geoFenceReceiver, filter);

        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public final IBinder onBind(Intent intent) {
        // Returning null means the service can only be started, not bound.
        return null;
    }


    @Override
    public final void onDestroy() {
        // The receiver and the fences live only as long as the service.
        if (geoFenceClient != null) {
            geoFenceClient.removeGeoFence();
            unregisterReceiver(geoFenceReceiver);
        }
        super.onDestroy();
    }


}
