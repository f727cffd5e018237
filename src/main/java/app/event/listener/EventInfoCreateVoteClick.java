/*
 * Click handler on the event info screen that opens CreateVoteActivity with the current groupInfo
 * under "number", the same key VoteDetailVoteClick uses when it opens that screen.
 */
package app.event.listener;

import android.content.Intent;
import android.view.View;

import com.caltarel.remind.activity.event.CreateVoteActivity;
import com.caltarel.remind.activity.event.EventInfoActivity;

public final class EventInfoCreateVoteClick implements View.OnClickListener {

    public final EventInfoActivity activity;

    public EventInfoCreateVoteClick(EventInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // 跳转到创建投票界面
        Intent intent = new Intent();
        // 设置意图的目标包名和类名
        intent.setClass(activity, CreateVoteActivity.class);
        intent.putExtra("number", activity.groupInfo);
        activity.startActivity(intent);
    }
}
