/*
 * Confirms ending a location share from a tip dialog. Cancel does nothing. Confirm shows loading,
 * builds a signed request with the location id and calls the end-share API, with scheduling,
 * result handling and lifecycle binding composed in. On success it uploads the returned offline
 * messages, removes the stored tip for this location and closes the activity; on failure it clears
 * loading and toasts the message.
 */
package app.location;

import app.common.RemindUtils;
import app.util.ToastUtils;

import com.caltarel.remind.activity.location.LocationShareActivity;
import com.caltarel.remind.bean.ListRQ;
import com.caltarel.remind.http.ApiException;
import com.caltarel.remind.http.BaseApi;
import com.caltarel.remind.http.BaseObserver;
import com.caltarel.remind.http.RetrofitApiFactory;
import com.caltarel.remind.http.RxUtils;
import com.caltarel.remind.view.dialog.CommonTipDialog;

import java.util.List;

public final class StopShareDialogListener implements CommonTipDialog.ActionListener {
    public final LocationShareActivity activity;

    public StopShareDialogListener(LocationShareActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onCancel() {
    }

    @Override
    public final void onConfirm() {
        activity.showLoading("");
        ListRQ rq = new ListRQ();
        // locationId is unboxed here, so it must not be null when confirm is pressed.
        rq.setLocationId(activity.locationId.intValue());
        // The sign is generated from rq after the location id has been set.
        rq.setSign(RemindUtils.generateSign(rq));
        // bindToLifecycle ties the subscription to the activity's lifecycle, so the callbacks stop
        // being delivered once the activity ends.
        RetrofitApiFactory.createApi(BaseApi.class).endLocationShare(rq).compose(RxUtils.rxSchedulerHelper()).compose(RxUtils.handleResult()).compose(activity.bindToLifecycle()).subscribe(new BaseObserver<List>() {
            @Override
            public final void onNext(List list) {
                activity.hideLoading();
                RemindUtils.uploadOfflineMsg(list);
                RemindUtils.removeTip(String.valueOf(activity.locationId));
                activity.finish();
            }

            @Override
            public final void onError(ApiException apiException) {
                activity.hideLoading();
                apiException.printStackTrace();
                ToastUtils.showToast(apiException.getMessage());
            }
        });
    }
}
