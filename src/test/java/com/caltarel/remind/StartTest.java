package com.caltarel.remind;

import static com.caltarel.remind.AppDriver.idle;
import static com.caltarel.remind.AppDriver.launch;
import static com.caltarel.remind.AppDriver.next;
import static com.caltarel.remind.AppDriver.tap;
import static org.junit.Assert.assertNotNull;

import android.app.Dialog;
import android.content.Intent;
import com.caltarel.remind.activity.GuideActivity;
import com.caltarel.remind.activity.SplashActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The first run: the agreement, then the guide (A1, A2). */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void acceptingTheAgreementGoesOnToTheGuide() {
        SplashActivity splash = launch(SplashActivity.class, new Intent());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        tap(dialog.findViewById(2131296598));
        idle(2000);
        next(splash, GuideActivity.class);
    }
}
