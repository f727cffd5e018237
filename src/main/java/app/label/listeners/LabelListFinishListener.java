/*
 * Closes the label list screen when the attached view is clicked.
 */
package app.label.listeners;

import android.view.View;

import com.caltarel.remind.activity.label.LabelListActivity;

public final class LabelListFinishListener implements View.OnClickListener {
    public final LabelListActivity activity;

    public LabelListFinishListener(LabelListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.finish();
    }
}
