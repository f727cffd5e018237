/*
 * Checks the event creation form and then submits it. A non-empty name and a chosen start time are
 * required. A signed request is then built from the activity's fields and sent through scheduling,
 * result-unwrapping and lifecycle-binding transformers. On success it broadcasts EventData(5) on
 * the event bus and closes the screen; on failure it shows the error message and leaves the screen
 * open.
 */
package app.event.listener;

import com.caltarel.remind.bean.EventData;
import android.view.View;

import com.caltarel.remind.activity.event.EventCreateActivity;
import com.caltarel.remind.bean.event.CreateEventRQ;
import com.caltarel.remind.http.ApiException;
import com.caltarel.remind.http.BaseApi;
import com.caltarel.remind.http.BaseObserver;
import com.caltarel.remind.http.RetrofitApiFactory;
import com.caltarel.remind.http.RxUtils;

import app.common.RemindUtils;
import app.util.ToastUtils;
import app.event.EventBusHelper;

public final class CreateEventListener implements View.OnClickListener {
    public final EventCreateActivity activity;

    @Override
    public final void onClick(View view) {
        EventCreateActivity eventCreateActivity = this.activity;
        // z marks a failed check. The name is tested before the time, so each click shows at most
        // one toast, for the first field that is missing.
        boolean z = false;
        if (eventCreateActivity.binding.nameInput.getText().length() == 0) {
            ToastUtils.showToast("请选择输入活动名称");
            z = true;
        } else if (eventCreateActivity.startMillis == 0) {
            ToastUtils.showToast("请选择活动时间");
            z = true;
        }
        if (z) {
            return;
        }
        // Both onError and onNext below hide this loading indicator, so each path needs its own
        // hideLoading call or the indicator stays on screen.
        this.activity.showLoading("");
        CreateEventRQ createEventRQ = new CreateEventRQ();
        createEventRQ.setStartTime(this.activity.startMillis);
        createEventRQ.setEndTime(this.activity.endMillis);
        createEventRQ.setName(this.activity.binding.nameInput.getText().toString());
        createEventRQ.setUserIds(this.activity.userIds);
        EventCreateActivity eventCreateActivity2 = this.activity;
        createEventRQ.setAddress(eventCreateActivity2.eventName);
        createEventRQ.setDes(eventCreateActivity2.description);
        // The sign is generated from the filled-in request, which is why it is set only after
        // every other field.
        createEventRQ.setSign(RemindUtils.generateSign(createEventRQ));
        // compose(bindToLifecycle()) ties the subscription to the activity's lifecycle, so the
        // callbacks below stop once that lifecycle ends.
        RetrofitApiFactory.createApi(BaseApi.class).createEvent(createEventRQ).compose(RxUtils.rxSchedulerHelper()).compose(RxUtils.handleResult()).compose(this.activity.bindToLifecycle()).subscribe(new BaseObserver<Object>() {
            @Override
            public final void onError(ApiException apiException) {
                CreateEventListener.this.activity.hideLoading();
                ToastUtils.showToast(apiException.getMessage());
            }

            @Override
            public final void onNext(Object obj) {
                CreateEventListener.this.activity.hideLoading();
                // EventData(5) is dispatched before finish(), so any screen listening on the bus
                // hears about the new event while this activity is still closing.
                new EventBusHelper().dispatch(new EventData(5));
                CreateEventListener.this.activity.finish();
            }
        });
    }

    public CreateEventListener(EventCreateActivity eventCreateActivity) {
        this.activity = eventCreateActivity;
    }
}
