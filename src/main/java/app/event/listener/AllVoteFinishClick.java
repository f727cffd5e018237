/*
 * Click handler that closes the AllVoteActivity it was built with by calling finish on it.
 */
package app.event.listener;

import android.view.View;

import com.caltarel.remind.activity.event.AllVoteActivity;

public final class AllVoteFinishClick implements View.OnClickListener {

    public final AllVoteActivity activity;

    public AllVoteFinishClick(AllVoteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
