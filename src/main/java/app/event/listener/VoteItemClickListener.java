/*
 * Opens a vote item from the info screen. Both target screens receive the item under "data" and
 * the activity's groupInfo under "number".
 */
package app.event.listener;

import android.content.Intent;
import android.view.View;

import com.caltarel.remind.activity.event.CreateVoteActivity;
import com.caltarel.remind.activity.event.EventInfoActivity;
import com.caltarel.remind.activity.event.VoteDetailActivity;
import com.caltarel.remind.bean.event.VoteData;

public final class VoteItemClickListener implements View.OnClickListener {
    public final EventInfoActivity activity;
    /**
     * The vote item is fixed for each listener instance, so each row needs its own listener.
     */
    public final VoteData data;

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent();
        // A null createTime sends the item to the creation screen; any non-null value sends it to
        // the detail screen.
        intent.setClass(this.activity, this.data.getCreateTime() == null ? CreateVoteActivity.class : VoteDetailActivity.class);
        intent.putExtra("data", this.data);
        intent.putExtra("number", this.activity.groupInfo);
        this.activity.startActivity(intent);
    }

    public VoteItemClickListener(EventInfoActivity eventInfoActivity, VoteData voteData) {
        this.activity = eventInfoActivity;
        this.data = voteData;
    }
}
