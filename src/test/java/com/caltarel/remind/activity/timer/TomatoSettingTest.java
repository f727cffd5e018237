/*
 * Opens the pomodoro settings screen, where the label starts at 5, opens the sheet of one wheel,
 * drags it and checks that the label follows the wheel's pick. Confirming closes the screen and
 * stores both the picked text and the wheel's index in preferences. Leaving with back instead
 * stores nothing.
 */
package com.caltarel.remind.activity.timer;

import static com.caltarel.remind.AppDriver.launch;
import static com.caltarel.remind.AppDriver.tap;
import static com.caltarel.remind.AppDriver.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import app.common.RemindUtils;
import app.util.PrefUtils;
import com.caltarel.remind.activity.remind.AddRemindTest;
import com.caltarel.remind.view.dialog.com.wheelpicker.widget.TextWheelPicker;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The pomodoro lengths, set on their wheels and kept. */
@RunWith(RobolectricTestRunner.class)
public class TomatoSettingTest {

    @Test
    public void aLengthPickedOnItsWheelIsSaved() {
        Context app = RuntimeEnvironment.getApplication();
        TomatoSettingActivity settings = launch(TomatoSettingActivity.class, new Intent(app, TomatoSettingActivity.class));
        assertEquals("5", settings.binding.labelE.getText().toString());
        tap(settings.binding.fourthPicker);
        assertEquals(View.VISIBLE, settings.binding.middleContainer.getVisibility());
        TextWheelPicker minutes = (TextWheelPicker) settings.binding.wheelFourth;
        // Dragging by ten item heights moves the wheel off 5, but where it settles depends on the
        // wheel. The label is therefore compared with getPickedData rather than a fixed value.
        AddRemindTest.drag(minutes, minutes.itemHeight * 10);
        String picked = settings.binding.labelE.getText().toString();
        assertNotEquals("5", picked);
        assertEquals(minutes.getPickedData(), picked);

        tap(settings.binding.labelA);
        // Waits until the activity is finishing so the preference reads below see what confirming
        // stored.
        until(settings::isFinishing);
        assertEquals(picked, PrefUtils.getString(app, RemindUtils.tomatoMinuteKey));
        assertEquals(minutes.getCurrentItem(), PrefUtils.getInt(app, RemindUtils.tomatoMinuteIndexKey));
    }

    @Test
    public void backClosesTheSheetAndKeepsNothing() {
        Context app = RuntimeEnvironment.getApplication();
        TomatoSettingActivity settings = launch(TomatoSettingActivity.class, new Intent(app, TomatoSettingActivity.class));
        tap(settings.binding.fourthPicker);
        AddRemindTest.drag(settings.binding.wheelFourth, ((TextWheelPicker) settings.binding.wheelFourth).itemHeight * 10);
        settings.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_BACK));
        until(settings::isFinishing);
        // The minute key still reads null: the drag changed only the screen, and back saved
        // nothing.
        assertEquals(null, PrefUtils.getString(app, RemindUtils.tomatoMinuteKey));
    }
}
