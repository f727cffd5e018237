package app.settings;

import com.caltarel.remind.activity.mine.NoticeActivity;
import com.caltarel.remind.http.ApiException;
import com.caltarel.remind.http.BaseObserver;

import app.util.ToastUtils;

/**
 * Result of marking all notices read: the list is loaded again to show their new state.
 */
public final class NoticeDetailObserver extends BaseObserver<Object> {
    public final NoticeActivity activity;

    public NoticeDetailObserver(NoticeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onError(ApiException e) {
        activity.hideLoading();
        ToastUtils.showToast(e.getMessage());
    }

    @Override
    public final void onNext(Object result) {
        activity.hideLoading();
        activity.loadNotices();
    }
}
