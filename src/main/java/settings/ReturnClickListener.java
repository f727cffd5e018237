/*
 * Click handler for the notice list's back control; finishing the held NoticeActivity returns to
 * the screen beneath it in the back stack.
 */
package settings;

import android.view.View;

import com.caltarel.remind.activity.mine.NoticeActivity;

/**
 * Closes the notice list.
 */
public final class ReturnClickListener implements View.OnClickListener {

    public final NoticeActivity activity;

    public ReturnClickListener(NoticeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();
    }
}
