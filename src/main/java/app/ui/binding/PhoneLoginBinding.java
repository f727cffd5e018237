/*
 * Keeps references to the views of the phone login page for its screen code. There is no bind or
 * inflate method here: the constructor receives views that are already found and cast, and it
 * stores them. Three of the fields are nested bindings for included layouts, and their views are
 * reached through those bindings' own fields. getRoot returns the outer LinearLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.caltarel.remind.view.CustomEditTextView;
import com.caltarel.remind.view.VerCodeInputView;
import com.lihang.ShadowLayout;

/**
 * Binds the phone login page.
 */
public final class PhoneLoginBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final ShadowLayout loginButton;

    public final ImageView closeIcon;

    public final TextView switchModeText;

    public final ShadowLayout submitButton;

    public final TextView notCodeText;

    public final ShadowLayout passwordToggleView;

    public final TextView qqButton;

    public final TextView wechatButton;

    public final VerCodeInputView verCodeInput;

    public final EditText phoneInput;

    /**
     * phoneView and passwordInput use the custom edit text class, while phoneInput is a plain
     * EditText, so the calls available on each differ.
     */
    public final CustomEditTextView phoneView;

    public final CustomEditTextView passwordInput;

    /**
     * A nested binding of an included layout, typed AddRemindBinding, so its views sit one level
     * deeper than the other fields.
     */
    public final AddRemindBinding agreementBinding;

    public final LinearLayout codeLayout;

    public final LinearLayout passwordLayout;

    public final CommonLayoutBinding titleBinding;

    public final LinearLayout modeSwitchLayout;

    public final ProfileBinding profileBinding;

    public final TextView modeLabel;

    public final TextView phoneLabel;

    public final TextView sendCodeText;

    /**
     * Only stores references. Many parameters share a type (ShadowLayout, TextView, LinearLayout,
     * CustomEditTextView), so the compiler cannot catch arguments passed in the wrong order; each
     * must line up with the field it is meant for.
     */
    public PhoneLoginBinding(LinearLayout root, ShadowLayout loginButton, ImageView closeIcon,
            TextView switchModeText, ShadowLayout submitButton, TextView notCodeText,
            ShadowLayout passwordToggleView, TextView qqButton, TextView wechatButton,
            VerCodeInputView verCodeInput, EditText phoneInput, CustomEditTextView phoneView,
            CustomEditTextView passwordInput, AddRemindBinding agreementBinding,
            LinearLayout codeLayout, LinearLayout passwordLayout, CommonLayoutBinding titleBinding,
            LinearLayout modeSwitchLayout, ProfileBinding profileBinding, View profileDivider,
            TextView modeLabel, TextView phoneLabel, TextView sendCodeText) {
        this.rootView = root;
        this.loginButton = loginButton;
        this.closeIcon = closeIcon;
        this.switchModeText = switchModeText;
        this.submitButton = submitButton;
        this.notCodeText = notCodeText;
        this.passwordToggleView = passwordToggleView;
        this.qqButton = qqButton;
        this.wechatButton = wechatButton;
        this.verCodeInput = verCodeInput;
        this.phoneInput = phoneInput;
        this.phoneView = phoneView;
        this.passwordInput = passwordInput;
        this.agreementBinding = agreementBinding;
        this.codeLayout = codeLayout;
        this.passwordLayout = passwordLayout;
        this.titleBinding = titleBinding;
        this.modeSwitchLayout = modeSwitchLayout;
        this.profileBinding = profileBinding;
        this.modeLabel = modeLabel;
        this.phoneLabel = phoneLabel;
        this.sendCodeText = sendCodeText;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
