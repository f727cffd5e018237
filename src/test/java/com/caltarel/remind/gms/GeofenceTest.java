/*
 * Drives a location reminder from the add screen through the geofence screen, using a settable
 * test location that at() moves, and checks the notifications the geofence service posts. Once the
 * map screen is granted location, it centres on the chosen place with one marker. The header
 * action then shows the remark popup and starts the service, which the test builds and starts
 * itself. Moving into the place posts one high-importance notification titled with the app name,
 * moving out changes its text, and after the service is destroyed, re-entering changes nothing.
 */
package com.caltarel.remind.gms;

import static com.caltarel.remind.AppDriver.idle;
import static com.caltarel.remind.AppDriver.next;
import static com.caltarel.remind.AppDriver.signIn;
import static com.caltarel.remind.AppDriver.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import app.common.RemindUtils;
import app.remind.ui2.LocationSearchFragment;
import app.ui.binding.ProfileBinding;
import com.caltarel.remind.activity.remind.AddRemindActivity;
import com.caltarel.remind.activity.remind.AddRemindTest;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.caltarel.remind.R;
import com.caltarel.remind.activity.AddGeofencingRemindActivity;
import java.util.List;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A location reminder made on the add screen: entering and leaving its place gives a notification, on the app's channel. */
@RunWith(RobolectricTestRunner.class)
public class GeofenceTest {

    /**
     * Clears the test location and the search places so later tests start with neither.
     */
    @After
    public void nowhere() {
        AMapLocationClient.setTestLocation(null);
        com.amap.api.services.help.Inputtips.testPlaces = null;
    }

    static void at(double lat, double lng) {
        AMapLocation location = new AMapLocation("amap");
        location.setLatitude(lat);
        location.setLongitude(lng);
        AMapLocationClient.setTestLocation(location);
        // The idle gives the location client time to pass the new fix on before the caller checks
        // anything.
        idle(500);
    }

    @Test
    public void thePlaceOfAReminderMadeOnTheAddScreenNotifiesOnEnteringAndLeaving() {
        RemindUtils.lastClickTime = 0;
        signIn("13800001711");
        Application app = RuntimeEnvironment.getApplication();
        // The starting fix is 0.041° north and 0.07° east of the place picked below, about 4.6 km
        // and 6.7 km, so roughly 8 km away; no notification is expected yet.
        at(30.30, 120.20);
        LocationSearchFragment search = AddRemindTest.locationTab("西湖", 30.2590, 120.1300);
        AddRemindTest.pick(search, "西湖");
        tap(((ProfileBinding) ((AddRemindActivity) search.getActivity()).binding.profileBinding).titleRelative);
        AddGeofencingRemindActivity screen = next(search.getActivity(), AddGeofencingRemindActivity.class);
        // the location permission's answer (request 111) centres the map on the place, with its marker
        assertEquals(111, shadowOf(screen).getLastRequestedPermission().requestCode);
        screen.onRequestPermissionsResult(111, new String[]{android.Manifest.permission.ACCESS_FINE_LOCATION},
                new int[]{android.content.pm.PackageManager.PERMISSION_GRANTED});
        assertEquals(30.2590, screen.mapHelper.aMap.getCameraPosition().target.latitude, 1e-6);
        assertEquals(1, screen.mapHelper.aMap.markers.size());
        // "完成" asks for a remark and keeps the place watched
        tap(screen.binding.header.titleRelative);
        assertTrue(screen.remarkPopup.isShow());
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(AMapGeoFenceService.class.getName(), started.getComponent().getClassName());
        // The shadow only records the start, so the recorded intent is handed to a service built
        // by Robolectric. create then startCommand runs its start path with flags 0 and start id
        // 1.
        ServiceController<AMapGeoFenceService> fence = Robolectric.buildService(AMapGeoFenceService.class, started).create().startCommand(0, 1);
        idle(500);
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(0, shadowOf(manager).size());

        // 0.0005° north and 0.0002° east of the place is about 55 m and 19 m, roughly 58 m away,
        // and this counts as entering.
        at(30.2595, 120.1302);
        List<Notification> shown = shadowOf(manager).getAllNotifications();
        assertEquals(1, shown.size());
        assertEquals(app.getString(R.string.app_name), shown.get(0).extras.getString(Notification.EXTRA_TITLE));
        assertEquals("进入", shown.get(0).extras.getString(Notification.EXTRA_TEXT));
        assertEquals(NotificationManager.IMPORTANCE_HIGH,
                manager.getNotificationChannel(shown.get(0).getChannelId()).getImportance());

        // 0.011° north of the place is about 1.2 km, and this counts as leaving; the notification
        // at index 0 now reads 离开.
        at(30.2700, 120.1300);
        assertEquals("离开", shadowOf(manager).getAllNotifications().get(0).extras.getString(Notification.EXTRA_TEXT));

        // once the service is gone, the place no longer notifies
        fence.destroy();
        at(30.2595, 120.1302);
        // With the service destroyed, returning to the same point as before leaves the text at 离开.
        assertEquals("离开", shadowOf(manager).getAllNotifications().get(0).extras.getString(Notification.EXTRA_TEXT));
    }
}
