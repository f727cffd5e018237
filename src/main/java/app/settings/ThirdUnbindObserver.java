/*
 * Handles the reply to the third-party unbind that WechatBindClickListener sends. Both outcomes
 * hide loading. An error shows its message, and a success reloads the binding info so the WeChat
 * row reflects the unbind.
 */
package app.settings;

import com.caltarel.remind.activity.mine.AccountSafeActivity;
import com.caltarel.remind.http.ApiException;
import com.caltarel.remind.http.BaseObserver;

import app.util.ToastUtils;

public final class ThirdUnbindObserver extends BaseObserver<Object> {
    public final AccountSafeActivity activity;

    public ThirdUnbindObserver(AccountSafeActivity activity) {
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
