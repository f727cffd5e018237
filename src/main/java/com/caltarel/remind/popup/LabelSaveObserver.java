package com.caltarel.remind.popup;

import app.util.ToastUtils;

import com.caltarel.remind.bean.label.LabelInfo;
import com.caltarel.remind.http.ApiException;
import com.caltarel.remind.http.BaseObserver;

/**
 * Result of creating a label from the label popup: the new label goes to the popup's callback
 * (as a new one) and the popup closes; a failure is shown and the popup stays open.
 */
public final class LabelSaveObserver extends BaseObserver<LabelInfo> {
    public final LabelEditPopupView popup;

    public LabelSaveObserver(LabelEditPopupView popup) {
        this.popup = popup;
    }

    @Override
    public void onNext(LabelInfo labelInfo) {
        if (popup.callback != null) {
            popup.callback.onLabelSaved(labelInfo, true);
        }
        popup.dismiss();
    }

    @Override
    public void onError(ApiException e) {
        ToastUtils.showToast(e.getMessage());
    }
}
