/*
 * Hides the reminder list and its surrounding panel on the home screen by setting both to GONE
 * (8); this listener never shows them again.
 */
package app.friends;

import android.view.View;
import android.widget.RelativeLayout;

public final class HidePanelClickListener implements View.OnClickListener {
    public final RemindHomeFragment fragment;

    public HidePanelClickListener(RemindHomeFragment remindHomeFragment) {
        this.fragment = remindHomeFragment;
    }

    @Override
    public final void onClick(View view) {
        this.fragment.binding.remindList.setVisibility(8);
        ((RelativeLayout) this.fragment.binding.remindPanel).setVisibility(8);
    }
}
