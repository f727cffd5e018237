/*
 * Text watcher for the event search input that shows calendarView only while the input holds text
 * and sets it to GONE once the input is empty. The before and after callbacks do nothing.
 */
package app.event.listener;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.caltarel.remind.activity.event.EventSearchActivity;

/**
 * 活动搜索输入框输入监听
 */
public final class EventSearchTextWatcher implements TextWatcher {

    public final EventSearchActivity activity;

    public EventSearchTextWatcher(EventSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    /**
     * This runs on every edit, including a clear, so the view's visibility follows each change to
     * the input.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        ((ImageView) activity.binding.calendarView).setVisibility(((EditText) activity.binding.titleView).getText().toString()
                .isEmpty() ? View.GONE : View.VISIBLE);
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
