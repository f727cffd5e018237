/*
 * Signs in test accounts against the test server and starts the app, then waits for what the
 * server receives without any upload being requested. The first start sends one active log
 * carrying the device model and a point log of type 100, after which no PointLogUpload rows are
 * left in Realm. A second start sends no further active log. A reminder typed and saved on the add
 * screen reaches the server under its Realm id, with its title.
 */
package com.caltarel.remind.http;

import static com.caltarel.remind.AppDriver.start;
import static com.caltarel.remind.AppDriver.idle;
import static com.caltarel.remind.AppDriver.launch;
import static com.caltarel.remind.AppDriver.next;
import static com.caltarel.remind.AppDriver.server;
import static com.caltarel.remind.AppDriver.signIn;
import static com.caltarel.remind.AppDriver.tap;
import static com.caltarel.remind.AppDriver.until;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Build;
import app.common.RemindUtils;
import com.caltarel.remind.R;
import com.caltarel.remind.activity.MainActivity;
import com.caltarel.remind.activity.SplashActivity;
import com.caltarel.remind.activity.remind.AddRemindActivity;
import com.caltarel.remind.database.RealmRemindModel;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import io.realm.Realm;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** What the app uploads by itself: the daily active log, point logs, saved reminders. */
@RunWith(RobolectricTestRunner.class)
public class UploadTest {

    @Before
    public void freshStart() {
        // Resets the static login, pending text and tap timestamps so that state from an earlier
        // test does not carry over.
        RemindUtils.currentLogin = null;
        RemindUtils.pendingText = "";
        RemindUtils.lastClickTime = 0;
        app.util.AppUtils.lastActionTime = 0;
    }

    @Test
    public void aStartLogsTheDayOnceAndANewAccountsPointLog() {
        String id = signIn("13800001721").get("id").getAsString();
        start();
        until(() -> server().pushes.activeLogs(id).size() == 1);
        JsonObject log = server().pushes.activeLogs(id).get(0).getAsJsonObject();
        assertEquals(Build.MODEL, log.get("phoneModel").getAsString());
        // the new account's welcome uploads its point log (event 100)
        until(() -> server().pushes.pointLogs(id).size() > 0);
        assertEquals(100, server().pushes.pointLogs(id).get(0).getAsJsonObject().get("type").getAsInt());
        assertEquals(0, Realm.getDefaultInstance().where(com.caltarel.remind.database.PointLogUpload.class).findAll().size());
        // another start the same day logs nothing more
        start();
        // Waits a second so that a second active log, if one were sent, would have arrived before
        // the count is checked.
        idle(1000);
        JsonArray logs = server().pushes.activeLogs(id);
        assertEquals(1, logs.size());
    }

    @Test
    public void aSavedReminderIsUploaded() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                "android.permission.READ_CALENDAR", "android.permission.WRITE_CALENDAR");
        String id = signIn("13800001722").get("id").getAsString();
        MainActivity main = start();
        idle(700);
        tap(main.findViewById(R.id.tabLayout1));
        AddRemindActivity add = next(main, AddRemindActivity.class);
        idle(1000);
        tap(add.remindFragment.binding.titleEdit);
        add.remindFragment.binding.titleEdit.setText("交房租");
        tap(add.remindFragment.binding.editDoneButton);
        tap(((app.ui.binding.ProfileBinding) add.binding.profileBinding).titleRelative);
        // The saved reminder is read back from Realm to learn the id that the server should
        // receive it under.
        RealmRemindModel saved = Realm.getDefaultInstance().where(RealmRemindModel.class).findFirst();
        until(() -> server().pushes.remind(id, saved.getId()) != null);
        assertEquals("交房租", server().pushes.remind(id, saved.getId()).get("title").getAsString());
    }
}
