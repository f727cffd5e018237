/*
 * Receives the current location share data. It clears loading, shows how many people are sharing
 * and hands the data to the activity's static updateShareData. On error it clears loading, prints
 * the trace and toasts the message.
 */
package app.location;

import app.util.ToastUtils;

import com.caltarel.remind.activity.location.LocationShareActivity;
import com.caltarel.remind.bean.location.LocationShareData;
import com.caltarel.remind.http.ApiException;
import com.caltarel.remind.http.BaseData;
import com.caltarel.remind.http.BaseObserver;

public final class ShareInfoObserver extends BaseObserver<BaseData<LocationShareData>> {
    public final LocationShareActivity activity;

    public ShareInfoObserver(LocationShareActivity locationShareActivity) {
        super();
        this.activity = locationShareActivity;
    }

    @Override
    public final void onNext(BaseData<LocationShareData> responseMsg) {
        activity.hideLoading();
        // The count is the sharing list size plus one, added as numbers before the text is joined,
        // so a list of two others shows 3.
        activity.binding.shareStatusText.setText(1 + responseMsg.getData().getSharingInfoList().size() + "人在位置共享");
        LocationShareActivity.updateShareData(activity, responseMsg.getData());
    }

    @Override
    public final void onError(ApiException apiException) {
        activity.hideLoading();
        apiException.printStackTrace();
        ToastUtils.showToast(apiException.getMessage());
    }
}
