/*
 * Holds the forgot password page's views in final fields that a single constructor sets. It stores
 * all eleven arguments, and getRoot returns the LinearLayout root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.caltarel.remind.view.CustomEditTextView;
import com.lihang.ShadowLayout;

/**
 * Binds the forgot password page.
 */
public final class ForgotPasswordBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final ShadowLayout nextButton;

    public final CustomEditTextView codeInput;

    public final CustomEditTextView emailInput;

    public final CustomEditTextView phoneInput;

    public final CustomEditTextView passwordInput;

    public final CustomEditTextView confirmPasswordInput;

    public final CommonLayoutBinding footer;

    public final ProfileBinding titleBar;

    public final TextView titleText;

    public final TextView nextText;

    public ForgotPasswordBinding(LinearLayout root, ShadowLayout nextButton,
            CustomEditTextView codeInput, CustomEditTextView emailInput,
            CustomEditTextView phoneInput, CustomEditTextView passwordInput,
            CustomEditTextView confirmPasswordInput, CommonLayoutBinding footer,
            ProfileBinding titleBar, TextView titleText, TextView nextText) {
        this.rootView = root;
        this.nextButton = nextButton;
        // Five inputs of the same CustomEditTextView type come one after another. Their roles
        // (code, email, phone, password and confirm password) depend only on argument order, so a
        // swap still compiles.
        this.codeInput = codeInput;
        this.emailInput = emailInput;
        this.phoneInput = phoneInput;
        this.passwordInput = passwordInput;
        this.confirmPasswordInput = confirmPasswordInput;
        // footer and titleBar are nested bindings kept whole, so their views are reached through
        // them.
        this.footer = footer;
        this.titleBar = titleBar;
        this.titleText = titleText;
        this.nextText = nextText;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
