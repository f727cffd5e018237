/*
 * Takes the user out of the team shown on the number screen. The owner's tap deletes the team;
 * anyone else's tap quits it. Both branches build the same request from the group's team id and
 * show loading. On success they hide loading, post EventData(6) on the event bus and finish. On
 * failure they hide loading and show the error message, and the screen stays open.
 */
package app.event.listener;

import com.caltarel.remind.bean.EventData;
import android.view.View;

import com.caltarel.remind.activity.event.EventNumberActivity;
import com.caltarel.remind.bean.ListRQ;
import com.caltarel.remind.http.ApiException;
import com.caltarel.remind.http.BaseApi;
import com.caltarel.remind.http.BaseObserver;
import com.caltarel.remind.http.RxUtils;

import app.util.ToastUtils;
import app.event.EventBusHelper;

public final class TeamLeaveListener implements View.OnClickListener {
    public final EventNumberActivity activity;

    @Override
    public final void onClick(View view) {
        EventNumberActivity eventNumberActivity = this.activity;
        // Without groupInfo the click does nothing. This also keeps getTeamId below from being
        // called on null.
        if (eventNumberActivity.groupInfo == null) {
            return;
        }
        // isOwner picks the endpoint, and neither path asks for confirmation, so a single tap
        // deletes or quits immediately.
        if (eventNumberActivity.isOwner) {
            eventNumberActivity.showLoading("");
            // Unlike the join request on the info screen, which uses the event id, this request
            // uses the team id.
            ListRQ listRQ = new ListRQ(2, this.activity.groupInfo.getTeamId());
            ((BaseApi) RxUtils.getApi(listRQ, BaseApi.class)).deleteTeam(listRQ).compose(RxUtils.rxSchedulerHelper()).compose(RxUtils.handleResult()).compose(this.activity.bindToLifecycle()).subscribe(new BaseObserver<Object>() {
                @Override
                public final void onError(ApiException apiException) {
                    TeamLeaveListener.this.activity.hideLoading();
                    ToastUtils.showToast(apiException.getMessage());
                }

                @Override
                public final void onNext(Object obj) {
                    TeamLeaveListener.this.activity.hideLoading();
                    new EventBusHelper().dispatch(new EventData(6));
                    TeamLeaveListener.this.activity.finish();
                }
            });
            // This return stops the owner path from also sending the quit request below.
            return;
        }
        eventNumberActivity.showLoading("");
        // The quit request is built exactly like the delete request above; only the endpoint
        // differs.
        ListRQ listRQ2 = new ListRQ(2, this.activity.groupInfo.getTeamId());
        ((BaseApi) RxUtils.getApi(listRQ2, BaseApi.class)).quitTeam(listRQ2).compose(RxUtils.rxSchedulerHelper()).compose(RxUtils.handleResult()).compose(this.activity.bindToLifecycle()).subscribe(new BaseObserver<Object>() {
            @Override
            public final void onError(ApiException apiException) {
                TeamLeaveListener.this.activity.hideLoading();
                ToastUtils.showToast(apiException.getMessage());
            }

            @Override
            public final void onNext(Object obj) {
                TeamLeaveListener.this.activity.hideLoading();
                // Quit and delete both post EventData(6), so bus listeners cannot tell from this
                // value which one happened.
                new EventBusHelper().dispatch(new EventData(6));
                TeamLeaveListener.this.activity.finish();
            }
        });
    }

    public TeamLeaveListener(EventNumberActivity eventNumberActivity) {
        this.activity = eventNumberActivity;
    }
}
