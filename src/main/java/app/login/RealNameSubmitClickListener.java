/*
 * Submits the real-name form when the submit layout is selected. It checks the ID number length
 * and shows a loader. It builds a RealNameRQ from the login token, name, ID number and captcha,
 * then signs it. It then sends it through BaseApi, and RealNameObserver gets the result.
 */
package app.login;

import android.view.View;
import android.widget.EditText;

import app.common.RemindUtils;
import app.util.ToastUtils;
import app.view.helper.GuardedClickListener;
import com.lihang.ShadowLayout;
import com.caltarel.remind.activity.login.RealNameActivity;
import com.caltarel.remind.bean.login.RealNameRQ;
import com.caltarel.remind.http.BaseApi;
import com.caltarel.remind.http.RetrofitApiFactory;
import com.caltarel.remind.http.RxUtils;

public final class RealNameSubmitClickListener extends GuardedClickListener {

    public final RealNameActivity activity;

    public RealNameSubmitClickListener(RealNameActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onGuardedClick(View v) {
        if (((ShadowLayout) this.activity.binding.submitLayout).isSelected()) {
            // Length is the only check. An ID of 17 or 19 characters toasts an error, sends
            // nothing and shows no loader.
            if (((EditText) this.activity.binding.idNumberInput).getText().length() != 18) {
                ToastUtils.showToast("身份证号长度不正确");
                return;
            }
            this.activity.showLoading("");
            RealNameRQ requestBody = new RealNameRQ();
            requestBody.setToken(this.activity.loginInfo.getToken());
            requestBody.setName(((EditText) this.activity.binding.nameInput).getText().toString());
            requestBody.setCardNo(((EditText) this.activity.binding.idNumberInput).getText().toString());
            requestBody.setVerification(((EditText) this.activity.binding.captchaInput).getText().toString());
            // The sign is set after every other field, so generateSign gets the filled request.
            requestBody.setSign(RemindUtils.generateSign(requestBody));
            // bindToLifecycle ties the request to the activity's lifecycle. RealNameObserver hides
            // the loader on both success and error.
            RetrofitApiFactory.createApi(BaseApi.class).realName(requestBody).compose(RxUtils.rxSchedulerHelper()).compose(RxUtils.handleResult()).compose(this.activity.bindToLifecycle()).subscribe(new RealNameObserver(this.activity));
        }
    }
}
