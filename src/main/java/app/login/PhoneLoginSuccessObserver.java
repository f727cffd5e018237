/*
 * Completes a phone code login. On success it stores the LoginInfo in RemindUtils.currentLogin and
 * writes the token, the Gson JSON of LoginInfo, login mode 2 and the mobile number to preferences.
 * It then records the login in history, posts EventData 1 and enters the main screen. On failure
 * it toasts the message, shakes the login button and clears the entered code so it must be typed
 * again.
 */
package app.login;

import com.google.gson.Gson;
import com.caltarel.remind.activity.login.PhoneLoginActivity;
import com.caltarel.remind.bean.EventData;
import com.caltarel.remind.bean.login.LoginInfo;
import com.caltarel.remind.bean.login.LoginRQ;
import com.caltarel.remind.http.ApiException;
import com.caltarel.remind.http.BaseObserver;

import app.event.EventBusHelper;
import app.common.AppContext;
import app.common.RemindUtils;
import app.remind.listener2.BaseActivity;
import app.util.AppUtils;
import app.util.PrefUtils;
import app.util.ToastUtils;

public final class PhoneLoginSuccessObserver extends BaseObserver {

    public final PhoneLoginActivity activity;
    public final LoginRQ loginRq;

    public PhoneLoginSuccessObserver(PhoneLoginActivity activity, LoginRQ loginRq) {
        this.activity = activity;
        this.loginRq = loginRq;
    }

    @Override
    public final void onError(ApiException e) {
        PhoneLoginActivity activity = this.activity;
        activity.hideLoading();
        ToastUtils.showToast(e.getMessage());
        AppUtils.createShakeAnimator(activity.binding.loginButton).start();
        activity.binding.verCodeInput.clearCode();
    }

    @Override
    public final void onNext(Object o) {
        LoginInfo loginInfo = (LoginInfo) o;
        BaseActivity activity = this.activity;
        String mobile = this.loginRq.getMobile();
        int initialState = PhoneLoginActivity.DEFAULT_STATE;
        activity.hideLoading();
        RemindUtils.currentLogin = loginInfo;
        PrefUtils.putString(activity, RemindUtils.tokenHeaderKey, loginInfo.getToken());
        PrefUtils.putString(activity, RemindUtils.userInfoKey, new Gson().toJson(loginInfo));
        // Mode 2 matches the value given to saveLoginHistory below, so the two must change
        // together.
        PrefUtils.putInt(activity, RemindUtils.lastLoginModeKey, 2);
        // The number saved comes from the request that was sent, not from the current content of
        // the field.
        PrefUtils.putString(activity, RemindUtils.lastLoginValueKey, mobile);
        RemindUtils.saveLoginHistory(activity.cacheManager, loginInfo, 2);
        new EventBusHelper().dispatch(new EventData(1));
        // Entering the main screen comes last, after the in-memory login, the preferences and the
        // history are written.
        AppContext.enterMain();
    }
}
