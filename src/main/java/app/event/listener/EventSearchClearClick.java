/*
 * Click handler that empties the event search input in place by clearing its Editable, which fires
 * the TextWatcher callbacks set on that input.
 */
package app.event.listener;

import android.view.View;
import android.widget.EditText;

import com.caltarel.remind.activity.event.EventSearchActivity;

/**
 * 活动搜索的清除按钮触发的监听
 */
public final class EventSearchClearClick implements View.OnClickListener {

    public final EventSearchActivity activity;

    public EventSearchClearClick(EventSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ((EditText) activity.binding.titleView).getText().clear();
    }
}
