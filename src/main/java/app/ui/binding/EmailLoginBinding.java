/*
 * Keeps the email login page's views in final fields that one constructor sets once; getRoot
 * returns the LinearLayout root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.caltarel.remind.view.CustomEditTextView;
import com.lihang.ShadowLayout;

/**
 * Binds the email login page.
 */
public final class EmailLoginBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final TextView linkText;

    public final ShadowLayout loginButton;

    public final TextView switchModeText;

    public final CustomEditTextView codeInput;

    public final CustomEditTextView emailInput;

    public final CustomEditTextView passwordInput;

    public final CommonLayoutBinding footer;

    public final ProfileBinding titleBar;

    public EmailLoginBinding(LinearLayout root, TextView linkText, ShadowLayout loginButton,
            TextView switchModeText, CustomEditTextView codeInput, CustomEditTextView emailInput,
            CustomEditTextView passwordInput, CommonLayoutBinding footer, ProfileBinding titleBar,
            View bottomView) {
        // footer and titleBar are nested bindings kept whole. bottomView is accepted but not
        // stored.
        this.rootView = root;
        this.linkText = linkText;
        this.loginButton = loginButton;
        this.switchModeText = switchModeText;
        // codeInput, emailInput and passwordInput share the CustomEditTextView type, so only their
        // argument position tells them apart.
        this.codeInput = codeInput;
        this.emailInput = emailInput;
        this.passwordInput = passwordInput;
        this.footer = footer;
        this.titleBar = titleBar;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
