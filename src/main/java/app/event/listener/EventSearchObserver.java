/*
 * Delivers search results to the search screen's adapter, together with the keyword to go with
 * them. An error only shows its message; the adapter's list stays as it was.
 */
package app.event.listener;

import android.widget.EditText;

import com.caltarel.remind.activity.event.EventSearchActivity;
import com.caltarel.remind.http.ApiException;
import com.caltarel.remind.http.BaseObserver;

import java.util.List;

import app.util.ToastUtils;

public final class EventSearchObserver extends BaseObserver {
    public final EventSearchActivity activity;

    @Override
    public final void onNext(Object obj) {
        List list = (List) obj;
        EventSearchActivity eventSearchActivity = this.activity;
        // The keyword is read from the title view, cast to EditText, when the results arrive, not
        // when the search was sent. If the text changed in between, the adapter gets the newer
        // text.
        eventSearchActivity.adapter.keyword = ((EditText) eventSearchActivity.binding.titleView).getText().toString();
        // keyword is set before setList so the adapter already has it when the new list is bound.
        this.activity.adapter.setList(list);
    }

    public EventSearchObserver(EventSearchActivity eventSearchActivity) {
        this.activity = eventSearchActivity;
    }

    @Override
    public final void onError(ApiException apiException) {
        ToastUtils.showToast(apiException.getMessage());
    }
}
