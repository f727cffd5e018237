/*
 * Receives a list for the creation screen, hides the loading indicator and stores the list in
 * RemindUtils' shared instance through setLabels. An error hides the indicator and shows its
 * message.
 */
package app.event.listener;

import com.caltarel.remind.activity.event.EventCreateActivity;
import com.caltarel.remind.http.ApiException;
import com.caltarel.remind.http.BaseObserver;

import java.util.List;

import app.common.RemindUtils;
import app.util.ToastUtils;

public final class EventCreateListObserver extends BaseObserver {
    public final EventCreateActivity activity;

    @Override
    public final void onError(ApiException apiException) {
        this.activity.hideLoading();
        ToastUtils.showToast(apiException.getMessage());
    }

    @Override
    public final void onNext(Object obj) {
        // The cast runs first, so a payload that is not a List throws before both hideLoading and
        // setLabels, and leaves the stored labels unchanged.
        List list = (List) obj;
        this.activity.hideLoading();
        RemindUtils.instance.setLabels(list);
    }

    public EventCreateListObserver(EventCreateActivity eventCreateActivity) {
        this.activity = eventCreateActivity;
    }
}
