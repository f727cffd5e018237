/*
 * Click handler that finishes the TimeLogActivity it was built with, so the screen closes and the
 * previous one in the task shows again.
 */
package app.remind.listener;

import android.view.View;

import com.caltarel.remind.activity.remind.TimeLogActivity;

/**
 * Closes the time log.
 */
public final class BackClickListener implements View.OnClickListener {
    public final TimeLogActivity activity;

    public BackClickListener(TimeLogActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
