/*
 * Handles the server reply to the current-account check on the edit-account screen. On success it
 * stores the returned string as the pending account and marks the form as changed. It also clears
 * both inputs, resets the send button, deselects the confirm button and relabels the form for a
 * new phone number or e-mail, depending on isPhoneMode. On failure it hides loading and toasts the
 * server message.
 */
package app.settings;

import com.lihang.ShadowLayout;
import com.caltarel.remind.activity.mine.EditAccountActivity;
import com.caltarel.remind.http.ApiException;
import com.caltarel.remind.http.BaseObserver;
import com.caltarel.remind.view.CustomEditTextView;
import app.ui.binding.ProfileBinding;
import app.util.ToastUtils;

import java.util.Objects;

/**
 * After the current account is verified, switches the form to entering the new account.
 */
public final class AccountChangeObserver extends BaseObserver {

    public final EditAccountActivity activity;

    @Override
    public final void onError(ApiException e) {
        this.activity.hideLoading();
        String message = e.getMessage();
        // An error without a message throws here, so no toast is shown.
        Objects.requireNonNull(message);
        ToastUtils.showToast(message);
    }

    @Override
    public final void onNext(Object obj) {
        // The reply must be a String; any other type fails this cast.
        String result = (String) obj;
        this.activity.hideLoading();
        EditAccountActivity ac = this.activity;
        ac.hasChanged = true;
        // The rest of the screen can read the value kept here in the next step.
        ac.pendingAccount = result;
        ((CustomEditTextView) ac.binding.editA).setText("");
        ((CustomEditTextView) this.activity.binding.editB).setText("");
        ((CustomEditTextView) this.activity.binding.editB).resetSendButton();
        ((ShadowLayout) this.activity.binding.shadowLayout).setSelected(false);
        ((ProfileBinding) ac.binding.adapter).labelText.setText(ac.isPhoneMode ? "更换新手机号" : "更换新邮箱");
        ((CustomEditTextView) ac.binding.editA)
                .setBorderText(ac.isPhoneMode ? "输入新的手机号码" : "输入新的邮箱");
        ((CustomEditTextView) ac.binding.editA)
                .setHintText(ac.isPhoneMode ? "请输入手机号" : "请输入邮箱");
    }

    public AccountChangeObserver(EditAccountActivity ac) {
        this.activity = ac;
    }
}
