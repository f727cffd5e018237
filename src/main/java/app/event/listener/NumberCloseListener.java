/*
 * Finishes the EventNumberActivity it was built with when the bound view is clicked; nothing else
 * is done on the way out.
 */
package app.event.listener;

import android.view.View;

import com.caltarel.remind.activity.event.EventNumberActivity;

public final class NumberCloseListener implements View.OnClickListener {
    public final EventNumberActivity activity;

    public NumberCloseListener(EventNumberActivity eventNumberActivity) {
        this.activity = eventNumberActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.finish();
    }
}
