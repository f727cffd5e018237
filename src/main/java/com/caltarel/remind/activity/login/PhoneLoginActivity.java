/*
 * Runs a phone-number login screen that signs in either with a verification code or with a
 * password. onCreate looks up every view, throws if one is missing, builds the binding and wires
 * the listeners. The static helpers sendVerificationCode, login2 and startCountdown take the
 * activity as an argument and read or write its public fields. A code request is sent only when
 * the agreement is checked, the number has at least 11 characters and codeRequested is false.
 * startCountdown then sets codeRequested, and event 75 in onEvent clears it and returns the screen
 * to code entry. login2 chooses between the code and a hashed password by phoneLoginMode, and
 * network results go to separate observer classes.
 */
package com.caltarel.remind.activity.login;

import android.os.Build;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.remind.listener2.BaseActivity;
import app.remind.listener2.DispatchingClickListener;
import app.ui.binding.PhoneLoginBinding;
import app.ui.binding.ProfileBinding;
import app.common.AppContext;
import app.common.RemindUtils;
import androidx.core.content.ContextCompat;
import app.security.HashUtils;
import app.event.EventBusHelper;
import app.event.EventSubscriber;
import app.view.finder.ViewFinder;
import app.friend2.ActionClickListener;
import app.friend2.MultiActionClickListener;
import app.ui.binding.AddRemindBinding;
import app.login.AltServiceLaunchClickListener;
import app.login.ImageSwitchDialogListener;
import app.login.OtherLoginIntentClickListener;
import app.login.PhoneInputWatcher;
import app.login.PhoneLoginClickListener;
import app.login.PhoneLoginDualClickListener;
import app.login.PhoneLoginNotCodeClickListener;
import app.login.PhoneLoginObserver;
import app.login.PhoneLoginPasswordToggle;
import app.login.PhoneLoginPopupClickListener;
import app.login.PhoneLoginSubmitClickListener;
import app.login.PhoneLoginSuccessObserver;
import app.login.PhoneLoginVerCodeListener;
import app.login.PhoneNumberFormatWatcher;
import app.login.PhonePasswordLoginClickListener;
import app.login.PhoneResendCountDown;
import app.statusbar.StatusBarUtils;
import app.ui.binding.CommonLayoutBinding;
import remind.ui.AgreementLinkSpan;
import app.util.AppUtils;
import app.util.PrefUtils;
import app.util.ToastUtils;

import com.lihang.ShadowLayout;
import com.caltarel.remind.R;
import com.caltarel.remind.activity.MainActivity;
import com.caltarel.remind.bean.EventData;
import com.caltarel.remind.bean.VerificationCodeRQ;
import com.caltarel.remind.bean.login.LoginInfo;
import com.caltarel.remind.bean.login.LoginRQ;
import com.caltarel.remind.http.BaseApi;
import com.caltarel.remind.http.RetrofitApiFactory;
import com.caltarel.remind.http.RxUtils;
import com.caltarel.remind.view.CustomEditTextView;
import com.caltarel.remind.view.RoundLinearLayout;
import com.caltarel.remind.view.VerCodeInputView;
import com.caltarel.remind.view.dialog.CommonTipDialog;

import java.util.List;
import java.util.Objects;

/**
 * 手机号登录
 */
public class PhoneLoginActivity extends BaseActivity implements EventSubscriber {
    public static final int DEFAULT_STATE = 0;

    /**
     * Holds every view of the screen. It is assigned in onCreate only after all lookups succeed,
     * and the static helpers dereference it without checks, so they must not run before onCreate
     * has finished.
     */
    public PhoneLoginBinding binding;
    /**
     * Built at the end of onCreate. It is shown by sendVerificationCode and login2 whenever the
     * agreement is not checked, and only if it is not already showing, so repeated taps do not
     * stack dialogs.
     */
    public CommonTipDialog tipDialog;
    /**
     * Set to true by startCountdown and reset to false only by event 75 in onEvent.
     */
    public boolean codeRequested = false;
    /**
     * When true, login2 sends verCode as a verification code; when false, it treats verCode as a
     * password, validates it and hashes it. switchLoginMode and event 75 write this field.
     */
    public boolean phoneLoginMode = true;
    /**
     * Read by onKeyDown to decide whether the back key finishes the screen. onCreate sets it to
     * false when the tracked current activity is MainActivity or LastLoginActivity.
     */
    public boolean backEnabled = true;
    /**
     * Starts false. Both sendVerificationCode and login2 refuse to do anything while it is false,
     * and onCreate uses it to pick the agree image.
     */
    public boolean agreementChecked = false;

    /**
     * Checks in a fixed order: the agreement first, then the phone length, then codeRequested.
     * Only when all three pass does it show loading and send the request. waitForCode and phone
     * are handed to PhoneLoginObserver, which handles the response, so this method itself never
     * changes the screen layout.
     */
    public static void sendVerificationCode(PhoneLoginActivity phoneLoginActivity, String phone, boolean waitForCode) {
        if (!phoneLoginActivity.agreementChecked) {
            if (!phoneLoginActivity.tipDialog.isShowing()) {
                phoneLoginActivity.tipDialog.show();
            }
            // Shaking the agreement row, together with the tip dialog, is the only feedback. The
            // early return means no length check and no request happen until the agreement is
            // accepted.
            AppUtils.createShakeAnimator((LinearLayout) phoneLoginActivity.binding.agreementBinding.agreeLayout).start();
            return;
        }
        // This is a character count on the string as passed, with only a lower bound. A
        // 10-character string is rejected here, while a 12-character one passes to the request.
        if (phone.length() < 11) {
            ToastUtils.showToast("手机号不足11位");
            AppUtils.createShakeAnimator(phoneLoginActivity.binding.loginButton).start();
            return;
        }
        // codeRequested is set in startCountdown and cleared only by event 75 in onEvent.
        // While it is true, this call returns silently with no toast and no request, which stops
        // repeated sends.
        if (!phoneLoginActivity.codeRequested) {
            // Loading is shown only on the path that actually sends a request. The rejected paths
            // above return without showing it.
            phoneLoginActivity.showLoading("");
            VerificationCodeRQ verificationCodeRQ = new VerificationCodeRQ();
            verificationCodeRQ.setMobile(phone);
            // The sign is computed from the request object after the mobile has been set, so it is
            // produced over a request that already carries the number.
            verificationCodeRQ.setSign(RemindUtils.generateSign(verificationCodeRQ));
            // Unlike the login call, this chain has no handleResult step, so PhoneLoginObserver
            // receives the response without that processing. bindToLifecycle ties the subscription
            // to this activity's lifecycle.
            RetrofitApiFactory.createApi(BaseApi.class)
                    .verificationCode(verificationCodeRQ)
                    .compose(RxUtils.rxSchedulerHelper())
                    .compose(phoneLoginActivity.bindToLifecycle())
                    .subscribe(new PhoneLoginObserver(phoneLoginActivity, waitForCode, phone));
        }
    }

    /**
     * Builds and sends the login request. It applies the same agreement gate as
     * sendVerificationCode, then a minimum of 11 characters for the phone. verCode carries either
     * the typed code or the typed password, depending on phoneLoginMode. The sign is set last,
     * after every other field, and the result goes to PhoneLoginSuccessObserver together with the
     * request object.
     */
    public static void login2(PhoneLoginActivity phoneLoginActivity, String phone, String verCode) {
        if (!phoneLoginActivity.agreementChecked) {
            if (!phoneLoginActivity.tipDialog.isShowing()) {
                phoneLoginActivity.tipDialog.show();
            }
            AppUtils.createShakeAnimator((LinearLayout) phoneLoginActivity.binding.agreementBinding.agreeLayout).start();
            return;
        }
        // Strings shorter than 11 characters skip the whole block and fall through to the toast
        // and the submit-button shake at the end of the method.
        if (phone.length() >= 11) {
            LoginRQ loginRQ = new LoginRQ();
            loginRQ.setMobile(phone);
            // The account type is fixed at 1 for both code and password logins from this screen.
            loginRQ.setAccountType(1);
            if (phoneLoginActivity.phoneLoginMode) {
                loginRQ.setVerificationCode(verCode);
            } else {
                // A password that fails isValidPassword stops here, before any request field that
                // depends on device preferences is read, and before loading is shown.
                if (!AppUtils.isValidPassword(verCode)) {
                    ToastUtils.showToast("密码格式不正确（8-20位包含字母和数字）");
                    AppUtils.createShakeAnimator(phoneLoginActivity.binding.submitButton).start();
                    return;
                }
                // The typed password has a string resource appended before hashing. Only the hash
                // is put on the request; the plain password is never set on loginRQ.
                StringBuilder builder = new StringBuilder().append(verCode);
                builder.append(phoneLoginActivity.getString(2131820570));
                loginRQ.setPwd(HashUtils.hash(builder.toString()));
            }
            // The push token, brand, IMEI and OAID values come from preferences. The brand falls
            // back to 2 when no stored value exists, and the string values are passed as PrefUtils
            // returns them.
            loginRQ.setToken(PrefUtils.getString(phoneLoginActivity, RemindUtils.pushTokenKey));
            loginRQ.setBrand(PrefUtils.getIntOrDefault(phoneLoginActivity, RemindUtils.pushBrandKey, 2));
            // The version name and the last two preference reads use the activity that AppContext
            // tracks as current, not phoneLoginActivity.
            loginRQ.setAppVersion(AppUtils.getVersionName(AppContext.getCurrentActivity()));
            loginRQ.setSystemVersion(Build.VERSION.RELEASE);
            loginRQ.setImei2(PrefUtils.getString(AppContext.getCurrentActivity(), RemindUtils.imeiKey));
            loginRQ.setOaid2(PrefUtils.getString(AppContext.getCurrentActivity(), RemindUtils.oaidKey));
            // The keyboard is hidden only when passwordLayout is visible, using verCodeInput's
            // window token. In the other layout the keyboard is left as it is.
            if (phoneLoginActivity.binding.passwordLayout.getVisibility() == View.VISIBLE) {
                InputMethodManager inputMethodManager = (InputMethodManager) phoneLoginActivity.getSystemService("input_method");
                if (inputMethodManager != null) {
                    inputMethodManager.hideSoftInputFromWindow(phoneLoginActivity.binding.verCodeInput.getWindowToken(), 0);
                }
            }
            phoneLoginActivity.showLoading("");
            // The sign is generated after every other field is set. A setter moved below this line
            // would add a field that was not present when the sign was computed.
            loginRQ.setSign(RemindUtils.generateSign(loginRQ));
            // handleResult is applied here, unlike in the verification-code request, before the
            // result reaches PhoneLoginSuccessObserver. That observer also receives loginRQ
            // itself, so it sees the same mobile and fields that were sent.
            RetrofitApiFactory.createApi(BaseApi.class)
                    .login(loginRQ)
                    .compose(RxUtils.rxSchedulerHelper())
                    .compose(RxUtils.handleResult())
                    .compose(phoneLoginActivity.bindToLifecycle())
                    .subscribe(new PhoneLoginSuccessObserver(phoneLoginActivity, loginRQ));
            // This return keeps a successful send from falling into the short-number toast below.
            return;
        }
        // Reached only when the phone has fewer than 11 characters. This path shakes submitButton,
        // whereas the same message in sendVerificationCode shakes loginButton.
        ToastUtils.showToast("手机号不足11位");
        AppUtils.createShakeAnimator(phoneLoginActivity.binding.submitButton).start();
    }

    /**
     * Moves the screen to code entry and starts the resend countdown. When phoneLoginMode is true,
     * it first swaps codeLayout for passwordLayout, copies the typed phone into phoneLabel,
     * focuses verCodeInput and toggles the soft keyboard. In every case it clears any partly
     * entered code, deselects passwordToggleView and sets codeRequested before the countdown
     * starts.
     */
    public static void startCountdown(PhoneLoginActivity phoneLoginActivity, boolean phoneLoginMode) {
        if (phoneLoginMode) {
            phoneLoginActivity.binding.codeLayout.setVisibility(View.GONE);
            phoneLoginActivity.binding.passwordLayout.setVisibility(View.VISIBLE);
            phoneLoginActivity.binding.phoneLabel.setText(phoneLoginActivity.binding.phoneInput.getText());
            phoneLoginActivity.binding.verCodeInput.requestFocus();

            InputMethodManager inputMethodManager = (InputMethodManager) phoneLoginActivity.getSystemService("input_method");
            // Unlike login2, which hides the keyboard, this toggles it so the user can type the
            // code straight away after focus moves to verCodeInput.
            inputMethodManager.toggleSoftInput(2, 0);
        }
        phoneLoginActivity.binding.verCodeInput.clearCode();
        phoneLoginActivity.binding.passwordToggleView.setSelected(false);
        // The flag is set before the countdown starts. From this point sendVerificationCode
        // returns silently until event 75 resets it.
        phoneLoginActivity.codeRequested = true;
        new PhoneResendCountDown(phoneLoginActivity).start();
    }

    /**
     * Removes only the ordinary space character, so "138 0013 8000" becomes "13800138000". The
     * activity argument is checked for null but not otherwise used, and a null str throws.
     */
    public static String stripSpaces(PhoneLoginActivity phoneLoginActivity, String str) {
        Objects.requireNonNull(phoneLoginActivity);
        return str.replaceAll(" ", "");
    }

    /**
     * Reacts only to event id 75, and its data must be a String because of the cast. The event
     * restores code mode: both phone fields get the value, codeLayout is shown, passwordLayout and
     * modeSwitchLayout are hidden, the password is cleared, codeRequested is reset, and the send
     * label is changed to resend. Every other event id is ignored.
     */
    @Override
    public final void onEvent(EventData eventData) {
        if (eventData.getEventId() == 75) {
            String str = (String) eventData.getData();
            binding.phoneInput.setText(str);
            binding.phoneView.setText(str);
            phoneLoginMode = true;
            binding.codeLayout.setVisibility(View.VISIBLE);
            binding.passwordLayout.setVisibility(View.GONE);
            binding.modeSwitchLayout.setVisibility(View.GONE);
            binding.passwordInput.setText("");
            // This is the only line that clears codeRequested, which re-enables
            // sendVerificationCode.
            codeRequested = false;
            binding.passwordToggleView.setSelected(true);
            binding.sendCodeText.setText("重新发送");
            binding.verCodeInput.clearCode();
        }
    }

    /**
     * Inflates the layout, resolves each required view in turn and, only when all are found,
     * builds the binding and wires up the screen. After that it registers for events, sets up the
     * agreement text and creates the tip dialog last. Any static helper that touches tipDialog
     * before this method finishes would therefore fail.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setSoftInputMode(32);
        // i always holds the ID of the view about to be looked up, so the exception at the end
        // names the first one that was missing.
        View inflate = getLayoutInflater().inflate(2131492958, null, false);
        int i = R.id.login_button;
        ShadowLayout loginButton = (ShadowLayout) ViewFinder.findChildViewById(inflate, R.id.login_button);
        if (loginButton != null) {
            i = R.id.close_icon;
            ImageView closeIcon = (ImageView) ViewFinder.findChildViewById(inflate, R.id.close_icon);
            if (closeIcon != null) {
                i = R.id.switch_mode_text;
                TextView switchModeText = (TextView) ViewFinder.findChildViewById(inflate, R.id.switch_mode_text);
                if (switchModeText != null) {
                    i = R.id.submit_button;
                    ShadowLayout submitButton = (ShadowLayout) ViewFinder.findChildViewById(inflate, R.id.submit_button);
                    if (submitButton != null) {
                        i = R.id.not_code_text;
                        TextView notCodeText = (TextView) ViewFinder.findChildViewById(inflate, R.id.not_code_text);
                        if (notCodeText != null) {
                            i = R.id.password_toggle_view;
                            ShadowLayout passwordToggleView = (ShadowLayout) ViewFinder.findChildViewById(inflate, R.id.password_toggle_view);
                            if (passwordToggleView != null) {
                                i = R.id.qqButton;
                                TextView qqButton = (TextView) ViewFinder.findChildViewById(inflate, R.id.qqButton);
                                if (qqButton != null) {
                                    i = R.id.wechatButton;
                                    TextView wechatButton = (TextView) ViewFinder.findChildViewById(inflate, R.id.wechatButton);
                                    if (wechatButton != null) {
                                        i = R.id.verCodeInput;
                                        VerCodeInputView verCodeInput = (VerCodeInputView) ViewFinder.findChildViewById(inflate, R.id.verCodeInput);
                                        if (verCodeInput != null) {
                                            i = R.id.user_agreement_text;
                                            TextView userAgreementText = (TextView) ViewFinder.findChildViewById(inflate, R.id.user_agreement_text);
                                            if (userAgreementText != null) {
                                                i = R.id.phone_input;
                                                EditText phoneInput = (EditText) ViewFinder.findChildViewById(inflate, R.id.phone_input);
                                                if (phoneInput != null) {
                                                    i = R.id.phone_view;
                                                    CustomEditTextView phoneView = (CustomEditTextView) ViewFinder.findChildViewById(inflate, R.id.phone_view);
                                                    if (phoneView != null) {
                                                        i = R.id.password_input;
                                                        CustomEditTextView passwordInput = (CustomEditTextView) ViewFinder.findChildViewById(inflate, R.id.password_input);
                                                        if (passwordInput != null) {
                                                            // The inflated root is used as the content view, so
                                                            // the layout's root element must be a LinearLayout
                                                            // for this cast to hold.
                                                            LinearLayout linearLayout = (LinearLayout) inflate;
                                                            i = R.id.agreementLayout;
                                                            View agreementLayout = ViewFinder.findChildViewById(inflate, R.id.agreementLayout);
                                                            if (agreementLayout != null) {
                                                                // The included agreement layout is bound separately.
                                                                // Its agreeLayout, agreementText and agreeImage are
                                                                // reached through agreementBinding in the rest of
                                                                // this class.
                                                                AddRemindBinding agreementBinding = AddRemindBinding.bind(agreementLayout);
                                                                i = R.id.codeLayout;
                                                                LinearLayout codeLayout = (LinearLayout) ViewFinder.findChildViewById(inflate, R.id.codeLayout);
                                                                if (codeLayout != null) {
                                                                    i = R.id.passwordLayout;
                                                                    LinearLayout passwordLayout = (LinearLayout) ViewFinder.findChildViewById(inflate, R.id.passwordLayout);
                                                                    if (passwordLayout != null) {
                                                                        i = R.id.loginLayout;
                                                                        RelativeLayout loginLayout = (RelativeLayout) ViewFinder.findChildViewById(inflate, R.id.loginLayout);
                                                                        if (loginLayout != null) {
                                                                            i = R.id.title_bar;
                                                                            View titleBar = ViewFinder.findChildViewById(inflate, R.id.title_bar);
                                                                            if (titleBar != null) {
                                                                                // The title bar include is wrapped in its own
                                                                                // binding. Its bottomText and bottomLayout are
                                                                                // adjusted further down in this method.
                                                                                CommonLayoutBinding titleBinding = CommonLayoutBinding.bind(titleBar);
                                                                                i = R.id.bottomLayout;
                                                                                RoundLinearLayout bottomLayout = (RoundLinearLayout) ViewFinder.findChildViewById(inflate, R.id.bottomLayout);
                                                                                if (bottomLayout != null) {
                                                                                    i = R.id.modeSwitchLayout;
                                                                                    LinearLayout modeSwitchLayout = (LinearLayout) ViewFinder.findChildViewById(inflate, R.id.modeSwitchLayout);
                                                                                    if (modeSwitchLayout != null) {
                                                                                        i = R.id.profileBinding;
                                                                                        View profileView = ViewFinder.findChildViewById(inflate, R.id.profileBinding);
                                                                                        if (profileView != null) {
                                                                                            ProfileBinding profileBinding = ProfileBinding.bind(profileView);
                                                                                            i = R.id.profileDivider;
                                                                                            View profileDivider = ViewFinder.findChildViewById(inflate, R.id.profileDivider);
                                                                                            if (profileDivider != null) {
                                                                                                i = R.id.modeLabel;
                                                                                                TextView modeLabel = (TextView) ViewFinder.findChildViewById(inflate, R.id.modeLabel);
                                                                                                if (modeLabel != null) {
                                                                                                    i = 2131297530;
                                                                                                    // These two views are looked up only to confirm they
                                                                                                    // exist and are not stored in the binding. Removing
                                                                                                    // either from the layout still makes onCreate throw.
                                                                                                    if ((TextView) ViewFinder.findChildViewById(inflate, 2131297530) != null) {
                                                                                                        i = 2131297544;
                                                                                                        if ((TextView) ViewFinder.findChildViewById(inflate, 2131297544) != null) {
                                                                                                            i = R.id.phoneLabel;
                                                                                                            TextView phoneLabel = (TextView) ViewFinder.findChildViewById(inflate, R.id.phoneLabel);
                                                                                                            if (phoneLabel != null) {
                                                                                                                i = R.id.sendCodeText;
                                                                                                                TextView sendCodeText = (TextView) ViewFinder.findChildViewById(inflate, R.id.sendCodeText);
                                                                                                                if (sendCodeText != null) {
                                                                                                                    // The binding is built only at the innermost level,
                                                                                                                    // after every lookup has succeeded. Any null along
                                                                                                                    // the way skips straight to the throw at the end.
                                                                                                                    binding = new PhoneLoginBinding(linearLayout, loginButton, closeIcon, switchModeText, submitButton, notCodeText,
                                                                                                                            passwordToggleView, qqButton, wechatButton, verCodeInput, phoneInput, phoneView, passwordInput, agreementBinding, codeLayout,
                                                                                                                            passwordLayout, titleBinding, modeSwitchLayout, profileBinding, profileDivider, modeLabel, phoneLabel, sendCodeText);
                                                                                                                    setContentView(linearLayout);
                                                                                                                    StatusBarUtils.setTransparent(this);
                                                                                                                    StatusBarUtils.setLightStatusBar(getWindow(), true);
                                                                                                                    // Registers this activity for onEvent. onDestroy
                                                                                                                    // removes it with a matching call.
                                                                                                                    new EventBusHelper().addListener(this);
                                                                                                                    List<LoginInfo> arrayList = RemindUtils.loadLoginHistory(cacheManager);
                                                                                                                    // The account-management row is made visible only
                                                                                                                    // when the stored login history is non-null and
                                                                                                                    // non-empty. Otherwise its visibility is left as the
                                                                                                                    // layout defines it.
                                                                                                                    if (arrayList != null && arrayList.size() > 0) {
                                                                                                                        binding.profileBinding.titleRelative.setVisibility(View.VISIBLE);
                                                                                                                    }
                                                                                                                    binding.profileBinding.valueText.setText("账号管理");
                                                                                                                    binding.profileBinding.valueText.setTextColor(ContextCompat.getColor(this, 2131034186));
                                                                                                                    binding.profileBinding.titleRelative.setOnClickListener(new AltServiceLaunchClickListener());
                                                                                                                    // When AppContext reports MainActivity or
                                                                                                                    // LastLoginActivity as current, the back key is
                                                                                                                    // disabled and infoLayout is hidden. The click
                                                                                                                    // listener set on the next line is still attached to
                                                                                                                    // the hidden view.
                                                                                                                    if ((AppContext.getCurrentActivity() instanceof MainActivity) || (AppContext.getCurrentActivity() instanceof LastLoginActivity)) {
                                                                                                                        backEnabled = false;
                                                                                                                        binding.profileBinding.infoLayout.setVisibility(View.GONE);
                                                                                                                    }
                                                                                                                    binding.profileBinding.infoLayout.setOnClickListener(new PhoneLoginDualClickListener(this, 0));
                                                                                                                    ((TextView) binding.titleBinding.bottomText).setOnClickListener(new OtherLoginIntentClickListener(this));
                                                                                                                    // Gives the title binding's bottom layout an 80 dp
                                                                                                                    // bottom margin, converted to pixels. The cast
                                                                                                                    // requires that view's parameters to be
                                                                                                                    // RelativeLayout params.
                                                                                                                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ((RelativeLayout) binding.titleBinding.bottomLayout).getLayoutParams();
                                                                                                                    layoutParams.setMargins(0, 0, 0, dpToPx(80));
                                                                                                                    ((RelativeLayout) binding.titleBinding.bottomLayout).setLayoutParams(layoutParams);
                                                                                                                    // phoneInput gets its own formatting watcher. A
                                                                                                                    // single PhoneInputWatcher instance is shared by
                                                                                                                    // phoneView and passwordInput.
                                                                                                                    binding.phoneInput.addTextChangedListener(new PhoneNumberFormatWatcher(this));
                                                                                                                    PhoneInputWatcher phoneInputWatcher = new PhoneInputWatcher(this);
                                                                                                                    binding.phoneView.addTextWatcher(phoneInputWatcher);
                                                                                                                    binding.passwordInput.addTextWatcher(phoneInputWatcher);
                                                                                                                    // Each listener class receives this activity, and
                                                                                                                    // some also receive an integer that the same class
                                                                                                                    // uses to pick its action: 2 for the close icon, 7
                                                                                                                    // and 6 for the two buttons below, 0 for infoLayout
                                                                                                                    // and 1 for switchModeText.
                                                                                                                    binding.closeIcon.setOnClickListener(new MultiActionClickListener(this, 2));
                                                                                                                    binding.qqButton.setOnClickListener(new ActionClickListener(this, 7));
                                                                                                                    binding.wechatButton.setOnClickListener(new DispatchingClickListener(this, 6));
                                                                                                                    binding.loginButton.setOnClickListener(new PhoneLoginClickListener(this));
                                                                                                                    binding.passwordToggleView.setOnClickListener(new PhonePasswordLoginClickListener(this));
                                                                                                                    binding.switchModeText.setOnClickListener(new PhoneLoginDualClickListener(this, 1));
                                                                                                                    binding.submitButton.setOnClickListener(new PhoneLoginSubmitClickListener(this));
                                                                                                                    SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
                                                                                                                    // The span offsets depend on this exact sentence.
                                                                                                                    // Characters 7 to 16 are the first bracketed title
                                                                                                                    // and 17 to 24 the second, so changing the wording
                                                                                                                    // means moving both ranges.
                                                                                                                    spannableStringBuilder.append("我已阅读并同意《用户注册服务协议》《隐私保护政策》新用户登录即注册");
                                                                                                                    // The end offsets are exclusive. Range 7 to 17 ends
                                                                                                                    // just after the first closing bracket, and the
                                                                                                                    // second range starts at 17 with the next opening
                                                                                                                    // bracket.
                                                                                                                    spannableStringBuilder.setSpan(new AgreementLinkSpan(this, "https://app.example/userAgreement.html"), 7, 17, 33);
                                                                                                                    ((TextView) binding.agreementBinding.agreementText).setText(spannableStringBuilder);
                                                                                                                    spannableStringBuilder.setSpan(new AgreementLinkSpan(this, "https://app.example/privacyPolicy.html"), 17, 25, 33);
                                                                                                                    ((TextView) binding.agreementBinding.agreementText).setText(spannableStringBuilder);
                                                                                                                    ((TextView) binding.agreementBinding.agreementText).setMovementMethod(LinkMovementMethod.getInstance());
                                                                                                                    ((TextView) binding.agreementBinding.agreementText).setText(spannableStringBuilder);
                                                                                                                    ((TextView) binding.agreementBinding.agreementText).setOnClickListener(new PhoneLoginPopupClickListener(this));
                                                                                                                    ((ImageView) binding.agreementBinding.agreeImage).setOnClickListener(new PhoneLoginPasswordToggle(this));
                                                                                                                    // requestLayout follows the compactMode change so
                                                                                                                    // that the code input is measured and laid out again
                                                                                                                    // with the new setting.
                                                                                                                    binding.verCodeInput.compactMode = true;
                                                                                                                    binding.verCodeInput.requestLayout();
                                                                                                                    binding.verCodeInput.setOnCompleteListener(new PhoneLoginVerCodeListener(this));
                                                                                                                    binding.notCodeText.setOnClickListener(new PhoneLoginNotCodeClickListener());
                                                                                                                    // An optional "Account" extra prefills both phone
                                                                                                                    // fields, so the number is already there whichever
                                                                                                                    // mode is shown.
                                                                                                                    String stringExtra = getIntent().getStringExtra("Account");
                                                                                                                    if (stringExtra != null) {
                                                                                                                        binding.phoneView.setText(stringExtra);
                                                                                                                        binding.phoneInput.setText(stringExtra);
                                                                                                                    }
                                                                                                                    // The dialog is created last and assigned to
                                                                                                                    // tipDialog before it is configured. Its listener
                                                                                                                    // gets this activity.
                                                                                                                    CommonTipDialog commonTipDialog = new CommonTipDialog(this);
                                                                                                                    this.tipDialog = commonTipDialog;
                                                                                                                    commonTipDialog.darkMode = true;
                                                                                                                    commonTipDialog.cancelText = "不同意";
                                                                                                                    commonTipDialog.richText = true;
                                                                                                                    commonTipDialog.listener = new ImageSwitchDialogListener(this);
                                                                                                                    ((ImageView) binding.agreementBinding.agreeImage).setImageResource(agreementChecked ? 2131165401 : 2131165402);
                                                                                                                    return;
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached whenever any lookup above returns null. getResourceName turns the numeric ID
        // kept in i into a readable resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Removes the listener that onCreate added, so no event is delivered to this activity
        // after it is destroyed.
        new EventBusHelper().removeListener(this);
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
        // Only the back key is handled here; every other key goes to the default handling.
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return super.onKeyDown(keyCode, keyEvent);
        }
        // For back, super.onKeyDown is not called, so nothing happens beyond this finish. When
        // backEnabled is false, the back key does nothing on this screen.
        if (backEnabled) {
            finish();
        }
        return false;
    }

    /**
     * Switches between phone-code mode and password mode. It sets phoneLoginMode, shows codeLayout
     * or modeSwitchLayout (always the opposite of each other) and sets the mode label.
     * passwordLayout is not touched here.
     */
    public final void switchLoginMode(boolean phoneMode) {
        phoneLoginMode = phoneMode;
        binding.codeLayout.setVisibility(phoneMode ? View.VISIBLE : View.GONE);
        binding.modeSwitchLayout.setVisibility(phoneMode ? View.GONE : View.VISIBLE);
        binding.modeLabel.setText(phoneMode ? "手机号登录" : "密码登录");

        // The number is carried across: entering phone mode copies phoneView's text into
        // phoneInput, and entering password mode copies phoneInput's text into phoneView.
        if (phoneMode) {
            binding.phoneInput.setText(binding.phoneView.getEditText());
        } else {
            binding.phoneView.setText(binding.phoneInput.getText().toString());
        }
    }
}
