/*
 * Click handler that opens EventDescriptionActivity from the event creation screen. It passes the
 * current description under "data" so that the description editor starts from the existing text.
 */
package app.event.listener;

import android.content.Intent;
import android.view.View;

import com.caltarel.remind.activity.event.EventCreateActivity;
import com.caltarel.remind.activity.event.EventDescriptionActivity;

/**
 * 新建活动详述点击监听
 */
public final class EventCreateDescriptionClick implements View.OnClickListener {

    public final EventCreateActivity activity;

    public EventCreateDescriptionClick(EventCreateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, EventDescriptionActivity.class);
        intent.putExtra("data", activity.description);
        activity.startActivity(intent);
    }
}
