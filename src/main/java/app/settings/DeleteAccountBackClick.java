/*
 * On a guarded tap, sends the API's logout request with a loading indicator. When the server
 * accepts, it shows that the deletion was applied for, removes the current login from the saved
 * history and then logs the app out. An error hides the loader, shows the server's message and
 * leaves the session as it was.
 */
package app.settings;

import android.view.View;

import com.caltarel.remind.activity.mine.DeleteAccountActivity;
import com.caltarel.remind.http.ApiException;
import com.caltarel.remind.http.BaseApi;
import com.caltarel.remind.http.BaseObserver;
import com.caltarel.remind.http.RetrofitApiFactory;
import com.caltarel.remind.http.RxUtils;

import app.common.RemindUtils;
import app.util.ToastUtils;
import app.view.helper.GuardedClickListener;

/**
 * Applies for the deletion of the account (/user/del). Once the server accepts, the account is
 * dropped from the saved logins and the app logs out.
 */
public final class DeleteAccountBackClick extends GuardedClickListener {

    public final DeleteAccountActivity activity;

    public DeleteAccountBackClick(DeleteAccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onGuardedClick(View v) {
        // The loader is hidden in both callbacks, so it never stays up after the request ends.
        activity.showLoading("");
        RetrofitApiFactory.createApi(BaseApi.class)
                .logout()
                .compose(RxUtils.rxSchedulerHelper())
                .compose(RxUtils.handleResult())
                .compose(activity.bindToLifecycle())
                .subscribe(new BaseObserver<Object>() {
                    @Override
                    public void onNext(Object o) {
                        activity.hideLoading();
                        ToastUtils.showToast("已申请注销账号");
                        // The history entry is removed before logout, while
                        // RemindUtils.currentLogin still names the account being deleted.
                        RemindUtils.removeLoginHistory(activity.cacheManager, RemindUtils.currentLogin);
                        RemindUtils.logout(activity);
                    }

                    @Override
                    public void onError(ApiException e) {
                        activity.hideLoading();
                        ToastUtils.showToast(e.getMessage());
                    }
                });
    }
}
