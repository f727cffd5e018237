/*
 * Click handler that opens VoteSearchActivity from the AllVoteActivity with an explicit intent
 * that carries no extras, so the current screen stays on the back stack underneath.
 */
package app.event.listener;

import android.content.Intent;
import android.view.View;

import com.caltarel.remind.activity.event.AllVoteActivity;
import com.caltarel.remind.activity.event.VoteSearchActivity;

public final class AllVoteSearchClick implements View.OnClickListener {

    public final AllVoteActivity activity;

    public AllVoteSearchClick(AllVoteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.startActivity(new Intent(activity, VoteSearchActivity.class));
    }
}
