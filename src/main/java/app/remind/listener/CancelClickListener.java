/*
 * Click handler that finishes the RemindDetailActivity it holds; nothing is saved or changed, and
 * the detail screen simply closes.
 */
package app.remind.listener;

import android.view.View;

import com.caltarel.remind.activity.remind.RemindDetailActivity;

/**
 * Closes the reminder detail.
 */
public final class CancelClickListener implements View.OnClickListener {
    public final RemindDetailActivity activity;

    public CancelClickListener(RemindDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
