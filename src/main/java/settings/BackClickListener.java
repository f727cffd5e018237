/*
 * Click listener whose only action is finishing the NoticeDetailActivity it was given.
 */
package settings;

import android.view.View;

import com.caltarel.remind.activity.mine.NoticeDetailActivity;

/**
 * Closes the notice detail screen.
 */
public final class BackClickListener implements View.OnClickListener {

    public final NoticeDetailActivity activity;

    public BackClickListener(NoticeDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();
    }
}
