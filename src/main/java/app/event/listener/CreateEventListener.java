package app.event.listener;

import android.view.View;

import com.caltarel.remind.activity.event.EventCreateActivity;
import com.caltarel.remind.bean.event.CreateEventRQ;
import com.caltarel.remind.http.ApiException;
import com.caltarel.remind.http.BaseApi;
import com.caltarel.remind.http.BaseObserver;
import com.caltarel.remind.http.RetrofitApiFactory;
import com.caltarel.remind.http.RxUtils;

import java.util.ArrayList;
import java.util.Objects;

import app.common.RemindUtils;
import app.util.ToastUtils;
import eventbus.BusEvent;

/**
 * Checks the create form, builds a signed CreateEventRQ and submits it. On success it closes the
 * screen.
 */
public final class CreateEventListener implements View.OnClickListener {
    public final EventCreateActivity activity;

    @Override
    public final void onClick(View view) {
        EventCreateActivity eventCreateActivity = this.activity;
        boolean z = false;
        // Checks stop at the first failure, so only one toast shows. The name is checked before
        // the time.
        if (eventCreateActivity.binding.nameInput.getText().length() == 0) {
            ToastUtils.show("请选择输入活动名称");
            z = true;
        } else if (eventCreateActivity.startMillis == 0) {
            ToastUtils.show("请选择活动时间");
            z = true;
        }
        if (z) {
            return;
        }
        this.activity.showLoading("");
        CreateEventRQ createEventRQ = new CreateEventRQ();
        createEventRQ.setStartTime(this.activity.startMillis);
        createEventRQ.setEndTime(this.activity.endMillis);
        createEventRQ.setName(this.activity.binding.nameInput.getText().toString());
        Objects.requireNonNull(this.activity);
        // User ids are always sent as an empty list.
        createEventRQ.setUserIds(new ArrayList());
        EventCreateActivity eventCreateActivity2 = this.activity;
        createEventRQ.setAddress(eventCreateActivity2.eventName);
        createEventRQ.setDes(eventCreateActivity2.description);
        // The sign is generated only after every other field is set. A field set after this line
        // is not included in what generateSign receives.
        createEventRQ.setSign(RemindUtils.generateSign(createEventRQ));
        RetrofitApiFactory.createApi(BaseApi.class).createEvent(createEventRQ).b(RxUtils.rxSchedulerHelper()).b(RxUtils.handleResult()).b(this.activity.bindToLifecycle()).a(new BaseObserver<Object>() {
            @Override
            public final void onError(ApiException apiException) {
                CreateEventListener.this.activity.hideLoading();
                ToastUtils.show(apiException.getMessage());
            }

            @Override
            public final void onNext(Object obj) {
                CreateEventListener.this.activity.hideLoading();
                // Posts BusEvent code 5, the same code JoinTeamListener posts, and then closes the
                // creation screen.
                android.support.v4.media.c_2.o(5, new BusEvent());
                CreateEventListener.this.activity.finish();
            }
        });
    }

    public CreateEventListener(EventCreateActivity eventCreateActivity) {
        this.activity = eventCreateActivity;
    }
}
