/*
 * Handles the result of a request made from the account-security screen. Both outcomes first hide
 * the loading indicator. A failure shows the error message as a toast, and a success reloads the
 * binding info.
 */
package app.settings;

import com.caltarel.remind.activity.mine.AccountSafeActivity;
import com.caltarel.remind.http.ApiException;
import com.caltarel.remind.http.BaseObserver;

import app.util.ToastUtils;

public final class AccountSafeRefreshObserver extends BaseObserver<Object> {
    public final AccountSafeActivity activity;

    public AccountSafeRefreshObserver(AccountSafeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onError(ApiException e) {
        activity.hideLoading();
        ToastUtils.showToast(e.getMessage());
    }

    @Override
    public final void onNext(Object o) {
        activity.hideLoading();
        // The emitted value is ignored, because completion alone triggers the reload.
        activity.loadBindInfo();
    }
}
