/*
 * Click handler that closes the CreateVoteActivity by calling finish, with no check for unsaved
 * input.
 */
package app.event.listener;

import android.view.View;

import com.caltarel.remind.activity.event.CreateVoteActivity;

/**
 * 创建投票界面关闭页面
 *
 */
public final class CreateVoteFinishClick implements View.OnClickListener {

    public final CreateVoteActivity activity;

    public CreateVoteFinishClick(CreateVoteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
