/*
 * List item click handler on the vote creation screen: a tapped row opens SelectContactActivity
 * with the activity's groupInfo attached, whatever row was tapped.
 */
package app.event.listener;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.caltarel.remind.activity.SelectContactActivity;
import com.caltarel.remind.activity.event.CreateVoteActivity;

/**
 * 创建投票选择联系人点击监听
 *
 */
public final class CreateVoteContactClick implements OnItemClickListener {

    public final CreateVoteActivity activity;

    public CreateVoteContactClick(CreateVoteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        Intent intent = new Intent();
        // 设置意图的目标包名和类名
        intent.setClass(activity, SelectContactActivity.class);
        // The adapter and position are not used, so only groupInfo travels, and the contact screen
        // must read it from the "number" extra.
        intent.putExtra("number", activity.groupInfo);
        activity.startActivity(intent);
    }
}
