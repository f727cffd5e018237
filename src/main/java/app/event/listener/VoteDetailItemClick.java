/*
 * Item click handler for the vote options list. Before the user has voted, it records the tapped
 * position in both the activity and its adapter, redraws the list and tints mapContainer.
 */
package app.event.listener;

import android.graphics.Color;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.caltarel.remind.activity.event.VoteDetailActivity;
import com.caltarel.remind.view.RoundLayout;

/**
 * 投票详情界面的监听
 *
 */
public final class VoteDetailItemClick implements OnItemClickListener {

    public final VoteDetailActivity activity;

    public VoteDetailItemClick(VoteDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        if (!activity.voted) {
            // 没有投票的时候才能选择
            activity.selectedPosition = position;
            // Both copies are set because VoteDetailVoteClick submits the activity's
            // selectedPosition, while notifyDataSetChanged redraws the rows from the adapter.
            activity.adapter.selectedPosition = position;
            activity.adapter.notifyDataSetChanged();
            ((RoundLayout) activity.binding.mapContainer).setBackgroundColor(Color.parseColor("#7E96E9"));
        }
    }
}
