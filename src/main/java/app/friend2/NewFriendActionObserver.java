/*
 * Observer for accept or decline actions on the new-friend screen. Success hides loading and
 * reloads the audit list so the handled request shows its new state, and failure hides loading and
 * shows the error.
 */
package app.friend2;

import com.caltarel.remind.activity.friend.NewFriendActivity;
import com.caltarel.remind.http.ApiException;
import com.caltarel.remind.http.BaseObserver;

import app.util.ToastUtils;

public final class NewFriendActionObserver extends BaseObserver<Object> {
    public final NewFriendActivity activity;

    public NewFriendActionObserver(NewFriendActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onNext(Object o) {
        activity.hideLoading();
        activity.loadAuditList();
    }

    @Override
    public final void onError(ApiException e) {
        activity.hideLoading();
        ToastUtils.showToast(e.getMessage());
    }
}
