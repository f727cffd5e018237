/*
 * Copies the text of each item the long rest wheel reports into labelC.
 */
package listener;

import com.caltarel.remind.activity.timer.TomatoSettingActivity;

import widget.scroll.PickerItem;
import widget.scroll.ScrollCallback;
import widget.scroll.TimePicker;

/**
 * Shows the value picked on the long rest wheel in its label.
 */
public final class FirstWheelPickedListener implements ScrollCallback<PickerItem> {
    public final TomatoSettingActivity activity;

    public FirstWheelPickedListener(TomatoSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onUpdate(TimePicker<PickerItem> picker, int index, PickerItem item, boolean fromUser) {
        // Runs for every update whether or not fromUser is set; picker and index go unused, only
        // item.text is shown.
        activity.binding.labelC.setText(item.text);
    }
}
