/*
 * Click handler that opens EventShareLocationNumberActivity from the event info screen with an
 * explicit intent that carries no extras, so the info screen stays underneath.
 */
package app.event.listener;

import android.content.Intent;
import android.view.View;

import com.caltarel.remind.activity.event.EventInfoActivity;
import com.caltarel.remind.activity.event.EventShareLocationNumberActivity;

/**
 * 活动详情共享位置按钮点击监听
 */
public final class EventInfoShareLocationClick implements View.OnClickListener {

    public final EventInfoActivity activity;

    public EventInfoShareLocationClick(EventInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, EventShareLocationNumberActivity.class);
        activity.startActivity(intent);
    }
}
