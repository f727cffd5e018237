/*
 * Shows the creation screen's option layout while the switch is checked.
 */
package app.event.listener;

import android.view.View;
import android.widget.CompoundButton;

import com.caltarel.remind.activity.event.EventCreateActivity;

public final class RepeatSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final EventCreateActivity activity;

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        // GONE rather than INVISIBLE, so the hidden options take up no layout space while the
        // switch is off.
        this.activity.binding.optionLayout.setVisibility(z ? View.VISIBLE : View.GONE);
    }

    public RepeatSwitchListener(EventCreateActivity eventCreateActivity) {
        this.activity = eventCreateActivity;
    }
}
