/*
 * Click handler that opens EventShareLocationNumberActivity from the event creation screen with an
 * explicit intent that carries no extras, so the creation form stays underneath.
 */
package app.event.listener;

import android.content.Intent;
import android.view.View;

import com.caltarel.remind.activity.event.EventCreateActivity;
import com.caltarel.remind.activity.event.EventShareLocationNumberActivity;

/**
 * 新建活动位置共享点击监听
 */
public final class EventCreateShareLocationClick implements View.OnClickListener {

    public final EventCreateActivity activity;

    public EventCreateShareLocationClick(EventCreateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, EventShareLocationNumberActivity.class);
        activity.startActivity(intent);
    }
}
