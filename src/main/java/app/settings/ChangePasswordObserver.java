/*
 * Handles the server reply to a password change on the edit-password screen. Success closes the
 * screen with a toast. A business failure or a transport error shows a message and shakes
 * roundView.
 */
package app.settings;

import com.lihang.ShadowLayout;
import com.caltarel.remind.activity.mine.EditPasswordActivity;
import com.caltarel.remind.http.ApiException;
import com.caltarel.remind.http.BaseData;
import com.caltarel.remind.http.BaseObserver;


import app.util.AppUtils;
import app.util.ToastUtils;

public final class ChangePasswordObserver extends BaseObserver<BaseData> {
    public final EditPasswordActivity activity;

    public ChangePasswordObserver(EditPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onError(ApiException e) {
        activity.hideLoading();
        // A null error message skips the toast; the shake still runs.
        if (e.getMessage() != null) {
            ToastUtils.showToast(e.getMessage());
        }
        AppUtils.createShakeAnimator((ShadowLayout) activity.binding.roundView)
                .start();
    }

    @Override
    public final void onNext(BaseData baseData) {
        activity.hideLoading();
        // Only reCode "0000" counts as success: the screen closes and the "password changed
        // successfully" toast appears. Any other code, such as "1001", shows the server's reMsg
        // and plays the same shake as onError, leaving the screen open for another try.
        if (baseData.getReCode().equals("0000")) {
            activity.finish();
            ToastUtils.showToast("修改密码成功");
        } else {
            ToastUtils.showToast(baseData.getReMsg());
            AppUtils
                    .createShakeAnimator((ShadowLayout) activity.binding.roundView)
                    .start();
        }
    }
}
