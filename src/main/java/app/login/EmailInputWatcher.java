/*
 * Keeps the email login button's selected state in step with the form. On each text change the
 * button is selected only when the email field and the active second field both hold text. Which
 * second field counts depends on isCodeLogin, which is read on every call, so a mode switch takes
 * effect at the next keystroke.
 */
package app.login;

import android.text.Editable;
import android.text.TextWatcher;

import com.caltarel.remind.activity.login.EmailLoginActivity;

import app.ui.binding.EmailLoginBinding;

public final class EmailInputWatcher implements TextWatcher {

    public final EmailLoginActivity activity;

    public EmailInputWatcher(EmailLoginActivity activity) {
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
        EmailLoginActivity emailLoginActivity = this.activity;
        if (!emailLoginActivity.isCodeLogin) {
            EmailLoginBinding binding = emailLoginActivity.binding;
            binding.loginButton.setSelected(0 < binding.emailInput.getEditText().length() && this.activity.binding.passwordInput.getEditText().length() > 0);
            return;
        }
        // Code mode checks the code field and ignores the password field.
        EmailLoginBinding binding = emailLoginActivity.binding;
        binding.loginButton.setSelected(0 < binding.emailInput.getEditText().length() && this.activity.binding.codeInput.getEditText().length() > 0);
    }
}
