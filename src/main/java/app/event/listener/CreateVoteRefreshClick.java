/*
 * Click handler that adds one more option row to the vote creation form by calling addOptionView
 * on the activity.
 */
package app.event.listener;

import android.view.View;

import com.caltarel.remind.activity.event.CreateVoteActivity;

/**
 * 创建投票点击添加选项
 *
 */
public final class CreateVoteRefreshClick implements View.OnClickListener {

    public final CreateVoteActivity activity;

    public CreateVoteRefreshClick(CreateVoteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        int defaultValue = CreateVoteActivity.DEFAULT_VALUE;
        activity.addOptionView();
    }
}
