/*
 * Finishes the event info activity when the bound view is clicked, which returns the user to the
 * screen beneath it in the back stack.
 */
package app.event.listener;

import android.view.View;

import com.caltarel.remind.activity.event.EventInfoActivity;

public final class InfoCloseListener implements View.OnClickListener {
    public final EventInfoActivity activity;

    public InfoCloseListener(EventInfoActivity eventInfoActivity) {
        this.activity = eventInfoActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.finish();
    }
}
