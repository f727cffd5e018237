/*
 * Scroll callback for the tomato settings picker: on each update it writes the value's text into
 * the binding's labelD, whether or not the value is selected.
 */
package app.timer.listeners;

import com.caltarel.remind.activity.timer.TomatoSettingActivity;

import widget.scroll.ScrollCallback;
import widget.scroll.TimePicker;

public final class LabelUpdaterH implements ScrollCallback {
  public final TomatoSettingActivity activity;

  public LabelUpdaterH(TomatoSettingActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onUpdate(TimePicker view, int index, Object val, boolean isSelected) {
    activity.binding.labelD.setText(String.valueOf(val));
  }
}
