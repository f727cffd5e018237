/*
 * Click handler that closes the VoteDetailActivity by calling finish, whether or not a vote was
 * cast.
 */
package app.event.listener;

import android.view.View;

import com.caltarel.remind.activity.event.VoteDetailActivity;

/**
 * 投票详情界面的完成点击监听
 *
 */
public final class VoteDetailFinishClick implements View.OnClickListener {

    public final VoteDetailActivity activity;

    public VoteDetailFinishClick(VoteDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
