/*
 * Keeps the forgot-password next button's selected state in step with the form on each text
 * change. Two activity flags choose which pair of fields must both hold text. With
 * isAgreementChecked set, the pair is the password and its confirmation. Otherwise it is phone and
 * code in phone mode, or email and code in email mode. ForgotPasswordClickListener ignores clicks
 * while the button is unselected.
 */
package app.login;

import android.text.Editable;
import android.text.TextWatcher;

import com.caltarel.remind.activity.login.ForgotPasswordActivity;

import app.ui.binding.ForgotPasswordBinding;

public final class ForgotPasswordInputWatcher implements TextWatcher {

    public final ForgotPasswordActivity activity;

    public ForgotPasswordInputWatcher(ForgotPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        ForgotPasswordActivity forgotPasswordActivity = this.activity;
        if (forgotPasswordActivity.isPhoneMode) {
            // The password step checks the same two fields in both modes, so only the first step
            // depends on isPhoneMode.
            if (forgotPasswordActivity.isAgreementChecked) {
                ForgotPasswordBinding binding = this.activity.binding;
                binding.nextButton.setSelected(0 < binding.passwordInput.getEditText().length() && this.activity.binding.confirmPasswordInput.getEditText().length() > 0);
                return;
            }
            ForgotPasswordBinding binding = this.activity.binding;
            // For example, a phone number typed with the code still empty leaves the button
            // unselected.
            binding.nextButton.setSelected(0 < binding.phoneInput.getEditText().length() && this.activity.binding.codeInput.getEditText().length() > 0);
        } else if (forgotPasswordActivity.isAgreementChecked) {
            ForgotPasswordBinding binding = this.activity.binding;
            binding.nextButton.setSelected(0 < binding.passwordInput.getEditText().length() && this.activity.binding.confirmPasswordInput.getEditText().length() > 0);
        } else {
            ForgotPasswordBinding binding = this.activity.binding;
            binding.nextButton.setSelected(0 < binding.emailInput.getEditText().length() && this.activity.binding.codeInput.getEditText().length() > 0);
        }
    }
}
