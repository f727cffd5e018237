/*
 * Closes the label import screen when the attached view is clicked, with no checks and no result.
 */
package app.label.listeners;

import android.view.View;

import com.caltarel.remind.activity.label.LabelImportActivity;

public final class LabelImportFinishListener implements View.OnClickListener {
    public final LabelImportActivity activity;

    public LabelImportFinishListener(LabelImportActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.finish();
    }
}
