/*
 * Checks and submits a new nickname from the edit-user-name screen. A successful update refreshes
 * the cached login, saves it, dispatches event code 7 and closes the screen.
 */
package app.settings;

import com.caltarel.remind.bean.EventData;
import android.view.View;
import android.widget.EditText;

import com.google.gson.Gson;
import com.caltarel.remind.activity.mine.EditUserNameActivity;
import com.caltarel.remind.bean.UserInfoUpdateRQ;
import com.caltarel.remind.http.ApiException;
import com.caltarel.remind.http.BaseApi;
import com.caltarel.remind.http.BaseObserver;
import com.caltarel.remind.http.RetrofitApiFactory;
import com.caltarel.remind.http.RxUtils;

import app.common.RemindUtils;
import app.event.EventBusHelper;
import app.util.PrefUtils;
import app.util.ToastUtils;

public final class NicknameSubmitClickListener implements View.OnClickListener {
    public final EditUserNameActivity activity;

    public NicknameSubmitClickListener(EditUserNameActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Names shorter than 2 characters are stopped with the toast "name must be at least 2
        // characters" and no request is sent. For example, "A" stops here and "Ab" goes on.
        if (((EditText) activity.binding.contentView).getText().length() < 2) {
            ToastUtils.showToast("名称不能小于2个字符");
            return;
        }
        final UserInfoUpdateRQ request = new UserInfoUpdateRQ();
        request.setNickName(((EditText) activity.binding.contentView).getText().toString());
        // The sign is computed after the nickname is set, so generateSign receives the filled
        // request.
        request.setSign(RemindUtils.generateSign(request));
        // The request runs through the scheduler helper and handleResult, then bindToLifecycle
        // ties the subscription to the activity's lifecycle.
        RetrofitApiFactory.createApi(BaseApi.class)
                .updateUserInfo(request)
                .compose(RxUtils.rxSchedulerHelper())
                .compose(RxUtils.handleResult())
                .compose(activity.bindToLifecycle())
                .subscribe(new BaseObserver<Object>() {
                    @Override
                    public final void onNext(Object o) {
                        // request is final so this callback can reuse the submitted name. The
                        // cached login and its JSON under userInfoKey are updated before event
                        // code 7 is dispatched and the screen finishes.
                        RemindUtils.currentLogin.setNickName(request.getNickName());
                        PrefUtils.putString(NicknameSubmitClickListener.this.activity,
                                RemindUtils.userInfoKey,
                                new Gson().toJson(RemindUtils.currentLogin));
                        new EventBusHelper().dispatch(new EventData(7));
                        activity.finish();
                    }

                    @Override
                    public final void onError(ApiException e) {
                        // On failure only a toast appears, and the screen stays open with the
                        // typed name.
                        ToastUtils.showToast(e.getMessage());
                    }
                });
    }
}
