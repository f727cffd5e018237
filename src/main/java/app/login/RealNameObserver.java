/*
 * Handles the real-name verification reply. On success the activity's login becomes the current
 * login. Its token and JSON are saved in preferences, along with last-login mode 3 and its value.
 * The history is updated, EventData code 1 is posted and the app enters its main screen. Any other
 * result toasts the server message.
 */
package app.login;

import com.google.gson.Gson;
import app.common.AppContext;
import app.common.RemindUtils;
import app.util.PrefUtils;
import app.util.ToastUtils;
import com.caltarel.remind.activity.login.RealNameActivity;
import com.caltarel.remind.bean.EventData;
import com.caltarel.remind.bean.login.RealNameData;
import com.caltarel.remind.http.ApiException;
import com.caltarel.remind.http.BaseObserver;
import app.event.EventBusHelper;

public final class RealNameObserver extends BaseObserver<RealNameData> {

    public final RealNameActivity activity;

    public RealNameObserver(RealNameActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onError(ApiException ex) {
        this.activity.hideLoading();
        ToastUtils.showToast(ex.getMessage());
    }

    @Override
    public final void onNext(RealNameData data) {
        this.activity.hideLoading();
        // Any value other than 1, such as 0, counts as failure and leaves the stored login data
        // untouched.
        if (data.getIsSuccess() == 1) {
            // 认证成功，保存登录信息！
            RemindUtils.currentLogin = this.activity.loginInfo;
            // RemindUtils.currentLogin is set on the line above first, because the token saved
            // here is read from it.
            PrefUtils.putString(this.activity, RemindUtils.tokenHeaderKey, RemindUtils.currentLogin.getToken());
            PrefUtils.putString(this.activity, RemindUtils.userInfoKey, new Gson().toJson(this.activity.loginInfo));
            
            // 保存最后登录信息！
            PrefUtils.putInt(this.activity, RemindUtils.lastLoginModeKey, 3);
            PrefUtils.putString(this.activity, RemindUtils.lastLoginValueKey, this.activity.loginInfo.getEmail());
            RemindUtils.saveLoginHistory(this.activity.cacheManager, this.activity.loginInfo, 3);
            
            new EventBusHelper().dispatch(new EventData(1));
            AppContext.enterMain();
        } else {
            ToastUtils.showToast(data.getMsg());
        }
    }
}
