/*
 * Selects the phone login button only while both the phone view and the password field hold text,
 * and recomputes this on each text change.
 */
package app.login;

import android.text.Editable;
import android.text.TextWatcher;

import com.caltarel.remind.activity.login.PhoneLoginActivity;

import app.ui.binding.PhoneLoginBinding;

public final class PhoneInputWatcher implements TextWatcher {

    public final PhoneLoginActivity activity;

    public PhoneInputWatcher(PhoneLoginActivity activity) {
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
        PhoneLoginBinding phoneLoginBinding = this.activity.binding;
        // For example, a filled phone with an empty password leaves the button unselected, and
        // clearing either field unselects it again.
        phoneLoginBinding.loginButton.setSelected(phoneLoginBinding.phoneView.getEditText().length() > 0 && this.activity.binding.passwordInput.getEditText().length() > 0);
    }
}
