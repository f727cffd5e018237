/*
 * Sends the exit request for the activity's share, signed after its id is set, and on success
 * clears that share's tip before closing the screen; on failure the loading is hidden, the error
 * shown, and the screen stays open.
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

/**
 * A member leaving a share (not its creator): confirm leaves it (/location/exit), removes this
 * share's tip and closes the screen; cancel does nothing.
 */
public final class DialogListener implements CommonTipDialog.ActionListener {
    public final LocationShareActivity activity;

    public DialogListener(LocationShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCancel() {
    }

    @Override
    public final void onConfirm() {
        activity.showLoading("");
        ListRQ rq = new ListRQ();
        // locationId is unboxed here, so it must be set before the dialog can be confirmed.
        rq.setLocationId(activity.locationId.intValue());
        rq.setSign(RemindUtils.generateSign(rq));
        // Binding to the lifecycle drops the reply if the screen is destroyed first, so the
        // callbacks never finish an activity that is already gone.
        RetrofitApiFactory.createApi(BaseApi.class).exitLocationShare(rq).compose(RxUtils.rxSchedulerHelper())
                .compose(RxUtils.handleResult()).compose(activity.bindToLifecycle())
                .subscribe(new BaseObserver<Object>() {
                    @Override
                    public void onNext(Object o) {
                        activity.hideLoading();
                        // The tip is removed only after the server accepts the exit; removeTip
                        // takes the id as text.
                        RemindUtils.removeTip(String.valueOf(activity.locationId));
                        activity.finish();
                    }

                    @Override
                    public void onError(ApiException e) {
                        activity.hideLoading();
                        ToastUtils.showToast(e.getMessage());
                    }
                });
    }
}
