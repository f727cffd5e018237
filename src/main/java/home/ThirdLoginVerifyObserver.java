package home;

import com.caltarel.remind.activity.MainActivity;
import com.caltarel.remind.bean.login.LoginInfo;
import com.caltarel.remind.http.ApiException;
import com.caltarel.remind.http.BaseObserver;

import app.util.ToastUtils;

/**
 * Result of /third/verify: the WeChat login bound to a phone completes as a WeChat login (mode 4).
 */
public final class ThirdLoginVerifyObserver extends BaseObserver<LoginInfo> {

    public final MainActivity activity;

    public ThirdLoginVerifyObserver(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onNext(LoginInfo loginInfo) {
        activity.hideLoading();
        MainActivity.onLoginSuccess(activity, loginInfo, 4);
    }

    @Override
    public final void onError(ApiException e) {
        activity.hideLoading();
        ToastUtils.showToast(e.getMessage());
    }
}
