/*
 * Opens the contact picker from the label detail screen with no extras, so the picker gets no
 * filter or preselection.
 */
package app.label.listeners;

import android.content.Intent;
import android.view.View;

import com.caltarel.remind.activity.SelectContactActivity;
import com.caltarel.remind.activity.label.LabelDetailActivity;

import app.common.AppContext;
import app.view.helper.GuardedClickListener;

public final class LabelDetailAddListener extends GuardedClickListener {
    public final LabelDetailActivity activity;

    public LabelDetailAddListener(LabelDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGuardedClick(View v) {
        // The intent is built from whichever activity AppContext reports as current, but it is
        // started from the held label detail activity.
        Intent intent = new Intent(AppContext.getCurrentActivity(), SelectContactActivity.class);
        activity.startActivity(intent);
    }
}
