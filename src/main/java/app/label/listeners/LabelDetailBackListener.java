/*
 * Back control of the label detail screen: while edit mode is on it leaves edit mode, and
 * otherwise it closes the screen.
 */
package app.label.listeners;

import android.view.View;

import com.caltarel.remind.activity.label.LabelDetailActivity;

import app.view.helper.GuardedClickListener;

public final class LabelDetailBackListener extends GuardedClickListener {
    public final LabelDetailActivity activity;

    public LabelDetailBackListener(LabelDetailActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onGuardedClick(View v) {
        // Checking edit mode first means one tap never both exits edit mode and finishes the
        // screen.
        if (activity.editMode) {
            activity.setEditMode(false);
        } else {
            activity.finish();
        }
    }
}
