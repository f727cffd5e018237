/*
 * Click handler that closes the VoteSearchActivity by calling finish on it when the finish button
 * is tapped.
 */
package app.event.listener;

import android.view.View;

import com.caltarel.remind.activity.event.VoteSearchActivity;

/**
 * 投票搜索点击完成监听
 *
 */
public final class VoteSearchFinishClick implements View.OnClickListener {

    public final VoteSearchActivity activity;

    public VoteSearchFinishClick(VoteSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
