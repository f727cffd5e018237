/*
 * Callback for a label request that takes a message at construction. On success it shows that
 * message, reloads the label info and hides the loading indicator; on error it hides loading and
 * shows the server message.
 */
package app.label.listeners;

import com.caltarel.remind.activity.label.LabelDetailActivity;
import com.caltarel.remind.http.ApiException;
import com.caltarel.remind.http.BaseObserver;

import app.util.ToastUtils;

public final class LabelRenameObserver extends BaseObserver<Object> {
    public final LabelDetailActivity activity;
    public final String text;

    public LabelRenameObserver(LabelDetailActivity activity, String text) {
        this.activity = activity;
        this.text = text;
    }

    @Override
    public void onError(ApiException e) {
        activity.hideLoading();
        ToastUtils.showToast(e.getMessage());
    }

    @Override
    public void onNext(Object o) {
        // The toast text is fixed when the observer is built, not taken from the response.
        ToastUtils.showToast(text);
        // Loading is hidden only after the reload has been started.
        LabelDetailActivity.loadLabelInfo(activity);
        activity.hideLoading();
    }
}
