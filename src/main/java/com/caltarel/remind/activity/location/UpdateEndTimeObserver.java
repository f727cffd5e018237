/*
 * Handles the reply to an end-time change: failures are printed and shown as a toast with their
 * message, and success changes no state here.
 */
package com.caltarel.remind.activity.location;

import app.util.ToastUtils;

import com.caltarel.remind.http.ApiException;
import com.caltarel.remind.http.BaseData;
import com.caltarel.remind.http.BaseObserver;

public final class UpdateEndTimeObserver extends BaseObserver {

    @Override
    public final void onError(ApiException e) {
        e.printStackTrace();
        ToastUtils.showToast(e.getMessage());
    }

    @Override
    public final void onNext(Object t) {
    }
}
