/*
 * Receives the result of the label rename request. On success, it copies the submitted name onto
 * the adapter item held by the listener and redraws that row. On error, it only shows the
 * exception message as a toast and leaves the item's name unchanged.
 */
package app.label.listeners;

import com.caltarel.remind.bean.label.LabelInfo;
import com.caltarel.remind.http.ApiException;
import com.caltarel.remind.http.BaseObserver;

import app.util.ToastUtils;

public final class LabelUpdateObserver extends BaseObserver<Object> {
    public final LabelEditResultListener listener;
    public final LabelInfo info;
    public LabelUpdateObserver(LabelEditResultListener listener, LabelInfo info) {
        this.listener = listener;
        this.info = info;
    }

    @Override
    public final void onError(ApiException e) {
        ToastUtils.showToast(e.getMessage());
    }
    @Override
    public final void onNext(Object result) {
        // Copying the name onto listener.info updates the object the adapter displays, whether or
        // not the popup returned that same object.
        listener.info.setName(info.getName());
        listener.parent.activity.adapter.notifyItemChanged(listener.position);
    }
}
