/*
 * Select control of the label detail screen: it turns edit mode on, and the back handler turns it
 * off.
 */
package app.label.listeners;

import android.view.View;

import com.caltarel.remind.activity.label.LabelDetailActivity;

import app.view.helper.GuardedClickListener;

public final class LabelDetailSelectListener extends GuardedClickListener {
    public final LabelDetailActivity activity;

    public LabelDetailSelectListener(LabelDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGuardedClick(View v) {
        // Only enables edit mode; member clicks check this flag before toggling rows.
        activity.setEditMode(true);
    }
}
