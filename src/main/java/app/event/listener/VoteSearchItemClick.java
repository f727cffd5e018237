/*
 * Item click handler for vote search results. It opens VoteDetailActivity with the tapped VoteData
 * under "data" and RemindUtils.currentGroup under "number", the same keys CreateVoteSubmitClick
 * passes to that screen.
 */
package app.event.listener;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.caltarel.remind.activity.event.VoteDetailActivity;
import com.caltarel.remind.bean.event.VoteData;
import com.caltarel.remind.activity.event.VoteSearchActivity;

import app.common.RemindUtils;

/**
 * 投票搜索项点击事件
 *
 */
public final class VoteSearchItemClick implements OnItemClickListener {

    public final VoteSearchActivity activity;

    public VoteSearchItemClick(VoteSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        Intent intent = new Intent();
        // 设置意图的目标包名和类名
        intent.setClass(activity, VoteDetailActivity.class);
        // The position indexes the adapter's current data, which VoteSearchTextWatcher sets to the
        // filtered matches, so it points to the row on screen.
        intent.putExtra("data", (VoteData) activity.adapter.getData().get(position));
        intent.putExtra("number", RemindUtils.currentGroup);
        activity.startActivity(intent);
    }
}
