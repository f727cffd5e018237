/*
 * Click handler that closes the EventShareLocationNumberActivity by calling finish on it when the
 * finish button is tapped.
 */
package app.event.listener;

import android.view.View;

import com.caltarel.remind.activity.event.EventShareLocationNumberActivity;

/**
 * 新建活动共享位置完成点击触发监听
 */
public final class EventShareLocationFinishClick implements View.OnClickListener {

    public final EventShareLocationNumberActivity activity;

    public EventShareLocationFinishClick(EventShareLocationNumberActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
