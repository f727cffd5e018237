/*
 * Observes the end-sharing request for the location share screen. Success only clears the loading
 * indicator, while failure also prints the stack trace and shows the error message as a toast.
 */
package app.location;

import app.util.ToastUtils;

import com.caltarel.remind.activity.location.LocationShareActivity;
import com.caltarel.remind.http.ApiException;
import com.caltarel.remind.http.BaseData;
import com.caltarel.remind.http.BaseObserver;

public final class EndObserver extends BaseObserver<BaseData<Object>> {
    public final LocationShareActivity activity;

    public EndObserver(LocationShareActivity locationShareActivity) {
        super();
        this.activity = locationShareActivity;
    }

    @Override
    public final void onNext(BaseData<Object> responseMsg) {
        // The response body is ignored; only the call completing matters here.
        activity.hideLoading();
    }

    @Override
    public final void onError(ApiException apiException) {
        activity.hideLoading();
        apiException.printStackTrace();
        ToastUtils.showToast(apiException.getMessage());
    }
}
