/*
 * Save handler for the tomato settings sheet. It moves the bottom sheet to state 4, then stores
 * each of the four wheel pickers in preferences twice: once as the picked text and once as the
 * item index, under paired keys.
 */
package app.timer.listeners;

import android.view.View;

import app.common.RemindUtils;
import app.util.PrefUtils;

import com.caltarel.remind.activity.timer.TomatoSettingActivity;
import com.caltarel.remind.view.dialog.com.wheelpicker.widget.TextWheelPicker;

public final class SaveSettingsListener implements View.OnClickListener {
  public final TomatoSettingActivity activity;

  public SaveSettingsListener(TomatoSettingActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    // state 4 makes SheetStateListener finish the activity
    activity.bottomSheet.setState(4);
    // The writes still run after the sheet change, because finish() does not stop this method.
    // Wheels map to keys as follows: fourth to tomato minutes, third to short rest minutes, second
    // to long rest interval, first to long rest minutes. The index writes below keep the same
    // pairing, so the stored text and position match.
    PrefUtils.putString(activity, RemindUtils.tomatoMinuteKey, ((TextWheelPicker) activity.binding.wheelFourth).getPickedData());
    PrefUtils.putString(activity, RemindUtils.shortRestMinuteKey, ((TextWheelPicker) activity.binding.wheelThird).getPickedData());
    PrefUtils.putString(activity, RemindUtils.longRestIntervalKey, ((TextWheelPicker) activity.binding.wheelSecond).getPickedData());
    PrefUtils.putString(activity, RemindUtils.longRestMinuteKey, ((TextWheelPicker) activity.binding.wheelFirst).getPickedData());

    PrefUtils.putInt(activity, RemindUtils.tomatoMinuteIndexKey, ((TextWheelPicker) activity.binding.wheelFourth).getCurrentItem());
    PrefUtils.putInt(activity, RemindUtils.shortRestMinuteIndexKey, ((TextWheelPicker) activity.binding.wheelThird).getCurrentItem());
    PrefUtils.putInt(activity, RemindUtils.longRestIntervalIndexKey, ((TextWheelPicker) activity.binding.wheelSecond).getCurrentItem());
    PrefUtils.putInt(activity, RemindUtils.longRestMinuteIndexKey, ((TextWheelPicker) activity.binding.wheelFirst).getCurrentItem());
  }
}
