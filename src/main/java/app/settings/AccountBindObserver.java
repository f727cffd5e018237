package app.settings;

import com.caltarel.remind.activity.mine.EditAccountActivity;
import com.caltarel.remind.bean.EventData;
import com.caltarel.remind.bean.login.LoginInfo;
import com.caltarel.remind.http.ApiException;
import com.caltarel.remind.http.BaseObserver;
import com.google.gson.Gson;

import app.common.RemindUtils;
import app.event.EventBusHelper;
import app.util.PrefUtils;
import app.util.ToastUtils;

/**
 * Result of /account_bind: the account now carries the new phone or email. The login is stored
 * as /user/info stores it, event 7 refreshes the profile screens, and the form closes.
 */
public final class AccountBindObserver extends BaseObserver<LoginInfo> {

    public final EditAccountActivity activity;

    public AccountBindObserver(EditAccountActivity ac) {
        this.activity = ac;
    }

    @Override
    public final void onNext(LoginInfo loginInfo) {
        activity.hideLoading();
        if (loginInfo != null) {
            RemindUtils.currentLogin = loginInfo;
            PrefUtils.putString(activity, RemindUtils.userInfoKey, new Gson().toJson(loginInfo));
        }
        new EventBusHelper().dispatch(new EventData(7));
        ToastUtils.showToast("绑定成功");
        activity.finish();
    }

    @Override
    public final void onError(ApiException e) {
        activity.hideLoading();
        ToastUtils.showToast(e.getMessage());
    }
}
