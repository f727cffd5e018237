/*
 * Confirm handler for a dialog on the profile screen that signs the user out. It restarts the
 * foreground service with false, sends a token update carrying an empty token and a sign from
 * RemindUtils.generateSign, and then logs out. The request is fire-and-forget: TokenUpdateObserver
 * ignores both result and error, and logout runs right after subscribing without waiting for a
 * reply. Cancel does nothing.
 */
package app.friends;

import app.common.RemindUtils;
import com.caltarel.remind.bean.TokenUpdateRQ;
import com.caltarel.remind.http.ApiException;
import com.caltarel.remind.http.BaseApi;
import com.caltarel.remind.http.BaseObserver;
import com.caltarel.remind.http.RetrofitApiFactory;
import com.caltarel.remind.http.RxUtils;
import com.caltarel.remind.view.dialog.CommonTipDialog;

public final class TokenUpdateCallback implements CommonTipDialog.ActionListener {
    public final MineFragment fragment;

    public static final class TokenUpdateObserver extends BaseObserver<Object> {
        @Override
        public final void onNext(Object obj) {
        }

        @Override
        public final void onError(ApiException apiException) {
        }
    }

    @Override
    public final void onCancel() {
    }

    public TokenUpdateCallback(MineFragment mineFragment) {
        this.fragment = mineFragment;
    }

    @Override
    public final void onConfirm() {
        RemindUtils.restartForegroundService(this.fragment.getActivity(), false);
        TokenUpdateRQ tokenUpdateRQ = new TokenUpdateRQ();
        tokenUpdateRQ.setToken("");
        // The sign is generated from the request only after its token is set.
        tokenUpdateRQ.setSign(RemindUtils.generateSign(tokenUpdateRQ));
        RetrofitApiFactory.createApi(BaseApi.class).tokenUpdate(tokenUpdateRQ).compose(RxUtils.rxSchedulerHelper()).compose(RxUtils.handleResult()).subscribe(new TokenUpdateObserver());
        RemindUtils.logout(this.fragment.getActivity());
    }
}
