/*
 * Click handler that closes the EventCoverActivity by calling finish on it when the finish button
 * is tapped.
 */
package app.event.listener;

import android.view.View;

import com.caltarel.remind.activity.event.EventCoverActivity;

/**
 * 活动背景图选择完成按钮点击监听
 */
public final class EventCoverFinishClick implements View.OnClickListener {

    public final EventCoverActivity activity;

    public EventCoverFinishClick(EventCoverActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
