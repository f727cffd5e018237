/*
 * Handles a list response for the creation screen. Both outcomes hide the loading indicator, and
 * an error also shows its message as a toast.
 */
package app.event.listener;

import com.caltarel.remind.activity.event.EventCreateActivity;
import com.caltarel.remind.http.ApiException;
import com.caltarel.remind.http.BaseObserver;

import java.util.List;

import app.util.ToastUtils;

public final class EventCreateDismissObserver extends BaseObserver {
    public final EventCreateActivity activity;

    @Override
    public final void onError(ApiException apiException) {
        this.activity.hideLoading();
        ToastUtils.showToast(apiException.getMessage());
    }

    @Override
    public final void onNext(Object obj) {
        // The payload is cast to List before hideLoading runs, so a result that is not a list
        // throws ClassCastException here and leaves the indicator visible.
        List list = (List) obj;
        this.activity.hideLoading();
    }

    public EventCreateDismissObserver(EventCreateActivity eventCreateActivity) {
        this.activity = eventCreateActivity;
    }
}
