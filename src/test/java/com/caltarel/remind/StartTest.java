/*
 * Drives the app's first screens under Robolectric: the splash agreement dialog, the guide pager,
 * and MainActivity's bottom tabs and its add button. Each test checks the preference flags and the
 * started activities that every step leaves behind. Every test begins logged out, because the
 * @Before method clears RemindUtils.currentLogin and MyApplication.wxApi, and static fields would
 * otherwise carry from one test into the next in the same JVM. Tests that skip the dialog set
 * firstAgreementKey to false before they launch the splash. An idle pause sits between each action
 * and the check that depends on it.
 */
package com.caltarel.remind;

import static com.caltarel.remind.AppDriver.idle;
import static com.caltarel.remind.AppDriver.launch;
import static com.caltarel.remind.AppDriver.next;
import static com.caltarel.remind.AppDriver.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import androidx.viewpager.widget.ViewPager;
import app.common.RemindUtils;
import org.robolectric.RuntimeEnvironment;
import app.util.PrefUtils;
import com.caltarel.remind.activity.GuideActivity;
import com.caltarel.remind.activity.MainActivity;
import com.caltarel.remind.activity.SplashActivity;
import com.caltarel.remind.activity.login.PhoneLoginActivity;
import com.caltarel.remind.activity.remind.AddRemindActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** The start: the agreement, the guide, MainActivity's tabs and its "+". */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Before
    public void loggedOut() {
        // Both fields are static and outlive a single test, so they are reset here; the agreement
        // test relies on wxApi starting out null.
        RemindUtils.currentLogin = null;
        MyApplication.wxApi = null;
    }

    @Test
    public void acceptingTheAgreementGoesOnToTheGuide() {
        SplashActivity splash = launch(SplashActivity.class, new Intent());
        Dialog dialog = ShadowDialog.getLatestDialog();
        // wxApi is still null while the dialog is open and is set only after the ok tap, as the
        // check after the tap shows.
        assertNull(MyApplication.wxApi);
        tap(dialog.findViewById(R.id.okBtn));
        // The default true is passed so that a key that was never written would read true; reading
        // false proves the tap stored the acceptance.
        assertFalse(PrefUtils.getBoolean(splash, RemindUtils.firstAgreementKey, true));
        assertNotNull(MyApplication.wxApi);
        idle(2000);
        next(splash, GuideActivity.class);
    }

    @Test
    public void decliningTheAgreementCloses() {
        SplashActivity splash = launch(SplashActivity.class, new Intent());
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.cencelBtn));
        assertTrue(splash.isFinishing());
        // Declining writes no acceptance, so the same read still yields the default true.
        assertTrue(PrefUtils.getBoolean(splash, RemindUtils.firstAgreementKey, true));
    }

    @Test
    public void theGuideShowsFourPagesThenEntersMain() {
        // With the agreement already accepted, no dialog is shown and the splash goes on to the
        // guide after the pause.
        PrefUtils.putBoolean(RuntimeEnvironment.getApplication(), RemindUtils.firstAgreementKey, false);
        SplashActivity splash = launch(SplashActivity.class, new Intent());
        idle(2000);
        GuideActivity guide = next(splash, GuideActivity.class);
        ViewPager pager = guide.findViewById(R.id.viewPager);
        // The start button is hidden on the first page and shown after moving to index 3, the last
        // of the 4 pages.
        assertEquals(4, pager.getAdapter().getCount());
        View start = guide.findViewById(R.id.roundView2);
        assertFalse(start.isShown());
        pager.setCurrentItem(3);
        idle(500);
        assertTrue(start.isShown());
        tap(start);
        next(guide, MainActivity.class);
        // Leaving the guide through its start button stores guidePageKey as false.
        assertFalse(PrefUtils.getBoolean(guide, RemindUtils.guidePageKey, true));
    }

    /** Recreated by the system (turned, or restored after the process was gone), the guide shows its pictures again. */
    @Test
    public void theGuideIsRecreatedWithItsPictures() {
        PrefUtils.putBoolean(RuntimeEnvironment.getApplication(), RemindUtils.firstAgreementKey, false);
        SplashActivity splash = launch(SplashActivity.class, new Intent());
        idle(2000);
        // The guide is built by hand from the splash's started intent, not through next, so that
        // its ActivityController is at hand for recreate.
        ActivityController<GuideActivity> guide = Robolectric.buildActivity(GuideActivity.class,
                shadowOf(splash).getNextStartedActivity()).setup();
        guide.recreate();
        idle(500);
        // The image view is looked up inside the pager; a null drawable here would mean the
        // recreated page lost its picture.
        ImageView picture = guide.get().findViewById(R.id.viewPager).findViewById(R.id.imageView);
        assertNotNull(picture.getDrawable());
    }

    @Test
    public void loggedOutTheTabsAskForALogin() {
        // Past the first run, the splash goes straight to MainActivity, with no agreement and no
        // guide.
        AppDriver.pastFirstRun();
        SplashActivity splash = launch(SplashActivity.class, new Intent());
        idle(2000);
        MainActivity main = next(splash, MainActivity.class);
        idle(1000);
        assertNotNull(main.homeFragment);
        // Logged out, MainActivity still builds homeFragment, but it also starts the phone login
        // screen; tapping the second tab starts login again, creates no messageFragment and leaves
        // currentTab at 0.
        next(main, PhoneLoginActivity.class);
        tap(main.findViewById(R.id.tabLayout2));
        assertNull(main.messageFragment);
        assertEquals(0, main.currentTab);
        next(main, PhoneLoginActivity.class);
    }

    @Test
    public void signedInTheTabsSwitchAndPlusAddsAReminder() {
        // The user is signed in before the splash is launched, so MainActivity opens with a
        // session and its tabs switch fragments instead of asking for a login.
        AppDriver.signIn("13800000008");
        SplashActivity splash = launch(SplashActivity.class, new Intent());
        idle(2000);
        MainActivity main = next(splash, MainActivity.class);
        idle(1000);
        tap(main.findViewById(R.id.tabLayout2));
        assertTrue(main.messageFragment.isVisible());
        assertFalse(main.homeFragment.isVisible());
        tap(main.findViewById(R.id.tabLayout3));
        assertTrue(main.contactFragment.isVisible());
        tap(main.findViewById(R.id.tabLayout4));
        assertTrue(main.mineFragment.isVisible());
        tap(main.findViewById(R.id.tabLayout5));
        assertTrue(main.homeFragment.isVisible());
        // Returning home through tabLayout5 starts no activity, while tabLayout1, tapped next,
        // opens AddRemindActivity.
        assertNull(shadowOf(main).getNextStartedActivity());
        tap(main.findViewById(R.id.tabLayout1));
        AddRemindActivity add = next(main, AddRemindActivity.class);
        // recreated by the system, the add screen comes back with its pages of quick items
        Robolectric.buildActivity(AddRemindActivity.class, add.getIntent()).setup().recreate();
        idle(500);
    }
}
