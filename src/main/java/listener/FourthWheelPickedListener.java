/*
 * Copies the text of each item the focus time wheel reports into labelE.
 */
package listener;

import com.caltarel.remind.activity.timer.TomatoSettingActivity;

import widget.scroll.PickerItem;
import widget.scroll.ScrollCallback;
import widget.scroll.TimePicker;

/**
 * Shows the value picked on the focus time wheel in its label.
 */
public final class FourthWheelPickedListener implements ScrollCallback<PickerItem> {
    public final TomatoSettingActivity activity;

    public FourthWheelPickedListener(TomatoSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onUpdate(TimePicker<PickerItem> picker, int index, PickerItem item, boolean fromUser) {
        // Runs for every update whether or not fromUser is set; picker and index go unused, only
        // item.text is shown.
        activity.binding.labelE.setText(item.text);
    }
}
