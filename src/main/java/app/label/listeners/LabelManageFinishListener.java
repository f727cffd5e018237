/*
 * Closes the label management screen when the attached view is clicked.
 */
package app.label.listeners;

import android.view.View;

import com.caltarel.remind.activity.label.LabelManageActivity;

public final class LabelManageFinishListener implements View.OnClickListener {
    public final LabelManageActivity activity;

    public LabelManageFinishListener(LabelManageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.finish();
    }
}
