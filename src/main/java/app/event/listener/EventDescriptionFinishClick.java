/*
 * Click handler that closes the EventDescriptionActivity by calling finish, without going through
 * saveAndClose.
 */
package app.event.listener;

import android.view.View;

import com.caltarel.remind.activity.event.EventDescriptionActivity;

/**
 * 活动详述完成按钮触发的监听
 */
public final class EventDescriptionFinishClick implements View.OnClickListener {

    public final EventDescriptionActivity activity;

    public EventDescriptionFinishClick(EventDescriptionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
