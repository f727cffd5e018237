/*
 * Scroll callback for the tomato settings picker: on each update it writes the value's text into
 * the binding's labelE, whether or not the value is selected.
 */
package app.timer.listeners;

import com.caltarel.remind.activity.timer.TomatoSettingActivity;

import widget.scroll.ScrollCallback;
import widget.scroll.TimePicker;

public final class LabelUpdaterI implements ScrollCallback {
  public final TomatoSettingActivity activity;

  public LabelUpdaterI(TomatoSettingActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onUpdate(TimePicker view, int index, Object val, boolean isSelected) {
    activity.binding.labelE.setText(String.valueOf(val));
  }
}
