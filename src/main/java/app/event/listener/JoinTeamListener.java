/*
 * Joins the event's team from the info screen if the user has not joined yet. It sends a join
 * request, and on success marks eventInfo as joined, changes the hint text and the bottom bar's
 * colour, and posts EventData(5) on the event bus.
 */
package app.event.listener;

import com.caltarel.remind.bean.EventData;
import android.graphics.Color;
import android.view.View;

import com.caltarel.remind.activity.event.EventInfoActivity;
import com.caltarel.remind.bean.ListRQ;
import com.caltarel.remind.http.ApiException;
import com.caltarel.remind.http.BaseApi;
import com.caltarel.remind.http.BaseObserver;
import com.caltarel.remind.http.RxUtils;

import app.util.ToastUtils;
import app.event.EventBusHelper;

public final class JoinTeamListener implements View.OnClickListener {
    public final EventInfoActivity activity;

    @Override
    public final void onClick(View view) {
        // Only an isJoin of 0 goes ahead. Any other value returns silently, so taps after joining
        // send nothing and show nothing.
        if (this.activity.eventInfo.getIsJoin() != 0) {
            return;
        }
        this.activity.showLoading("");
        // The request carries the event's id together with a fixed first argument of 2.
        ListRQ listRQ = new ListRQ(2, this.activity.eventInfo.getId());
        ((BaseApi) RxUtils.getApi(listRQ, BaseApi.class)).joinTeam(listRQ).compose(RxUtils.rxSchedulerHelper()).compose(RxUtils.handleResult()).compose(this.activity.bindToLifecycle()).subscribe(new BaseObserver<Object>() {
            @Override
            public final void onError(ApiException apiException) {
                // On failure isJoin stays 0, so the user can tap again to retry.
                JoinTeamListener.this.activity.hideLoading();
                ToastUtils.showToast(apiException.getMessage());
            }

            @Override
            public final void onNext(Object obj) {
                JoinTeamListener.this.activity.hideLoading();
                // isJoin is set to 1 locally, so the guard at the top of onClick blocks further
                // join requests without reloading the event.
                JoinTeamListener.this.activity.eventInfo.setIsJoin(1);
                JoinTeamListener.this.activity.binding.hintText.setText("已加入");
                JoinTeamListener.this.activity.binding.roundBottom.setBackgroundColor(Color.parseColor("#454545"));
                new EventBusHelper().dispatch(new EventData(5));
            }
        });
    }

    public JoinTeamListener(EventInfoActivity eventInfoActivity) {
        this.activity = eventInfoActivity;
    }
}
