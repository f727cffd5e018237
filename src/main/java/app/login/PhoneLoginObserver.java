/*
 * Handles the reply to the phone screen's send-code request and branches on its reCode. "0000"
 * starts the countdown through PhoneLoginActivity.startCountdown with the stored flag. "666" opens
 * a GraphicVerifyPopup for the stored phone, with a GraphicVerifyObserver wrapping this observer.
 * Any other code toasts reMsg and shakes the submit button. Errors take the same toast-and-shake
 * path, using the exception's message.
 */
package app.login;

import com.lxj.xpopup.core.BasePopupView;
import com.caltarel.remind.activity.login.PhoneLoginActivity;
import com.caltarel.remind.http.ApiException;
import com.caltarel.remind.http.BaseData;
import com.caltarel.remind.http.BaseObserver;
import com.caltarel.remind.popup.GraphicVerifyPopup;

import app.common.AppContext;
import com.lxj.xpopup.core.PopupInfo;
import app.util.AppUtils;
import app.util.ToastUtils;

public final class PhoneLoginObserver extends BaseObserver {

    public final PhoneLoginActivity activity;
    public final boolean rememberMe;
    public final String phone;

    public PhoneLoginObserver(PhoneLoginActivity activity, boolean rememberMe, String phone) {
        this.activity = activity;
        this.rememberMe = rememberMe;
        this.phone = phone;
    }

    @Override
    public final void onError(ApiException e) {
        PhoneLoginActivity activity = this.activity;
        activity.hideLoading();
        ToastUtils.showToast(e.getMessage());
        AppUtils.createShakeAnimator(activity.binding.submitButton).start();
    }

    @Override
    public final void onNext(Object o) {
        BaseData data = (BaseData) o;
        PhoneLoginActivity activity = this.activity;
        // Loading is hidden before the branch, so it ends on every reply, whichever code comes
        // back.
        activity.hideLoading();
        if (data.getReCode().equals("0000")) {
            PhoneLoginActivity.startCountdown(this.activity, this.rememberMe);
        } else if (data.getReCode().equals("666")) {
            AppContext.getCurrentActivity();
            PopupInfo options = new PopupInfo();
            // The popup cannot be closed by tapping outside it, and it is destroyed when
            // dismissed.
            options.isDismissOnTouchOutside = Boolean.FALSE;
            options.isDestroyOnDismiss = Boolean.TRUE;
            BasePopupView view = new GraphicVerifyPopup(AppContext.getCurrentActivity(), this.phone, new GraphicVerifyObserver(this));
            view.popupInfo = options;
            view.show();
        } else {
            ToastUtils.showToast(data.getReMsg());
            AppUtils.createShakeAnimator(this.activity.binding.submitButton).start();
        }
    }
}
