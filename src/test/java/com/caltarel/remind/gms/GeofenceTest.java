package com.caltarel.remind.gms;

import static com.caltarel.remind.AppDriver.idle;
import static com.caltarel.remind.AppDriver.launch;
import static com.caltarel.remind.AppDriver.signIn;
import static com.caltarel.remind.AppDriver.tap;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import app.common.RemindUtils;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.caltarel.remind.R;
import com.caltarel.remind.activity.AddGeofencingRemindActivity;
import java.util.List;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A location reminder's place: entering and leaving it gives a notification (C12), on the app's channel. */
@RunWith(RobolectricTestRunner.class)
public class GeofenceTest {

    @After
    public void nowhere() {
        AMapLocationClient.setTestLocation(null);
    }

    static void at(double lat, double lng) {
        AMapLocation location = new AMapLocation("amap");
        location.setLatitude(lat);
        location.setLongitude(lng);
        AMapLocationClient.setTestLocation(location);
        idle(500);
    }

    @Test
    public void enteringAndLeavingTheRemindersPlaceNotify() {
        RemindUtils.lastClickTime = 0;
        signIn("13800001711");
        Application app = RuntimeEnvironment.getApplication();
        at(30.30, 120.20);
        // the location page hands the picked place on to this screen
        Intent intent = new Intent(app, AddGeofencingRemindActivity.class)
                .putExtra("address", "西湖").putExtra("lat", 30.2590).putExtra("lng", 120.1300).putExtra("isLeave", false);
        AddGeofencingRemindActivity screen = launch(AddGeofencingRemindActivity.class, intent);
        tap(screen.binding.header.infoLayout);
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(AMapGeoFenceService.class.getName(), started.getComponent().getClassName());
        Robolectric.buildService(AMapGeoFenceService.class, started).create().startCommand(0, 1);
        idle(500);
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(0, shadowOf(manager).size());

        at(30.2595, 120.1302);
        List<Notification> shown = shadowOf(manager).getAllNotifications();
        assertEquals(1, shown.size());
        assertEquals(app.getString(R.string.app_name), shown.get(0).extras.getString(Notification.EXTRA_TITLE));
        assertEquals("进入", shown.get(0).extras.getString(Notification.EXTRA_TEXT));
        assertEquals(NotificationManager.IMPORTANCE_HIGH,
                manager.getNotificationChannel(shown.get(0).getChannelId()).getImportance());

        at(30.2700, 120.1300);
        assertEquals("离开", shadowOf(manager).getAllNotifications().get(0).extras.getString(Notification.EXTRA_TEXT));
    }
}
