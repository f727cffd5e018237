/*
 * Builds the password recovery screen, which works in phone mode or email mode depending on the
 * boolean "Type" Intent extra, true by default. onCreate requires every listed view, throwing with
 * the name of the first one missing. It then wires the next button, the code input callback and
 * one shared watcher on all five inputs. After that it shows only the phone or email field for the
 * current mode and resets every input and the next button. validateInput checks only the field for
 * the current mode, and removeSpaces strips spaces from the phone number before its length checks.
 */
package com.caltarel.remind.activity.login;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.login.ForgotPasswordClickListener;
import app.login.ForgotPasswordCodeValidator;
import app.login.ForgotPasswordInputWatcher;
import app.login.LoginOtherPopupClickListener;
import app.login.ServiceLaunchClickListener2;

import app.util.AppUtils;
import app.util.ToastUtils;

import com.lihang.ShadowLayout;
import com.caltarel.remind.bean.EventData;
import com.caltarel.remind.bean.login.LoginInfo;
import com.caltarel.remind.view.CustomEditTextView;

import java.util.List;

import app.ui.binding.ForgotPasswordBinding;
import app.ui.binding.ProfileBinding;

import app.ui.binding.CommonLayoutBinding;

import app.remind.listener2.BaseActivity;
import app.remind.listener2.DispatchingClickListener;

import app.event.EventBusHelper;
import app.event.EventSubscriber;

import app.common.RemindUtils;

import androidx.core.content.ContextCompat;

import app.view.finder.ViewFinder;

import app.statusbar.StatusBarUtils;

/**
 * 忘记密码页面
 * 【主要作用】让用户通过手机号或邮箱找回密码
 *
 * 【本页面特有】
 * - 可切换手机模式和邮箱模式
 * - 邮箱格式验证
 * - TextWatcher 实时监听输入变化
 */
public class ForgotPasswordActivity extends BaseActivity implements EventSubscriber {

    /**
     * Not referenced elsewhere in this file.
     */
    public static final int DEFAULT_STATE = 0;

    // ==================== 成员变量 ====================

    /**
     * 布局绑定类
     */
    public ForgotPasswordBinding binding;

    /**
     * 手机模式标志
     * true = 使用手机号（默认）
     * false = 使用邮箱
     */
    public boolean isPhoneMode = true;

    /**
     * 按钮选中状态标志，初始化时重置为 false
     */
    public boolean isAgreementChecked = false;

    /**
     * 待处理的账号信息
     */
    public String pendingAccount;

    /**
     * Registered with the event bus in onCreate, but every event that arrives is ignored.
     */
    @Override
    public final void onEvent(EventData eventData) {
    }

    @Override
    public final void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);

        // The window pans to keep the focused input above the keyboard rather than resizing the
        // layout.
        getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        // 查找布局中的控件，缺少任一必需控件时抛出异常
        View rootView = getLayoutInflater().inflate(2131492957, null, false);
        // missingId is updated before each lookup, so when one returns null the code falls out of
        // the nested checks and the exception names the first missing view.
        int missingId = 2131296485;
        ShadowLayout nextButton = (ShadowLayout) ViewFinder.findChildViewById(rootView, 2131296485);
        if (nextButton != null) {
            missingId = 2131296633;
            CustomEditTextView codeInput = (CustomEditTextView) ViewFinder.findChildViewById(rootView, 2131296633);
            if (codeInput != null) {
                missingId = 2131296635;
                CustomEditTextView emailInput = (CustomEditTextView) ViewFinder.findChildViewById(rootView, 2131296635);
                if (emailInput != null) {
                    missingId = 2131296641;
                    CustomEditTextView phoneInput = (CustomEditTextView) ViewFinder.findChildViewById(rootView, 2131296641);
                    if (phoneInput != null) {
                        missingId = 2131296643;
                        CustomEditTextView passwordInput = (CustomEditTextView) ViewFinder.findChildViewById(rootView, 2131296643);
                        if (passwordInput != null) {
                            missingId = 2131296645;
                            CustomEditTextView confirmPasswordInput = (CustomEditTextView) ViewFinder.findChildViewById(rootView, 2131296645);
                            if (confirmPasswordInput != null) {
                                // The inflated root must be a LinearLayout, or this cast throws
                                // ClassCastException.
                                LinearLayout rootLayout = (LinearLayout) rootView;
                                missingId = 2131296985;
                                View footerView = ViewFinder.findChildViewById(rootView, 2131296985);
                                if (footerView != null) {
                                    // Footer and title bar are nested layouts bound through their
                                    // own binding classes.
                                    CommonLayoutBinding footer = CommonLayoutBinding.bind(footerView);
                                    missingId = 2131297064;
                                    View titleView = ViewFinder.findChildViewById(rootView, 2131297064);
                                    if (titleView != null) {
                                        ProfileBinding titleBar = ProfileBinding.bind(titleView);
                                        missingId = 2131297491;
                                        TextView titleText = (TextView) ViewFinder.findChildViewById(rootView, 2131297491);
                                        if (titleText != null) {
                                            missingId = 2131297653;
                                            TextView nextText = (TextView) ViewFinder.findChildViewById(rootView, 2131297653);
                                            if (nextText != null) {
                                                binding = new ForgotPasswordBinding(rootLayout, nextButton, codeInput,
                                                        emailInput, phoneInput, passwordInput, confirmPasswordInput,
                                                        footer, titleBar, titleText, nextText);
                                                // The binding is complete before it is shown, so
                                                // every field used below refers to an attached view.
                                                setContentView(rootLayout);

                                                //设置事件处理
                                                new EventBusHelper().addListener(this);

                                                StatusBarUtils.setTransparent(this);

                                                StatusBarUtils.setLightStatusBar(getWindow(),true);

                                                // 返回按钮
                                                binding.titleBar.infoLayout.setOnClickListener(new DispatchingClickListener(this, 5));

                                                //下一步按钮
                                                binding.nextButton.setOnClickListener(new ForgotPasswordClickListener(this));

                                                //验证码
                                                binding.codeInput.setCallback(new ForgotPasswordCodeValidator(this));

                                                //输入框变化监听器
                                                ForgotPasswordInputWatcher watcher = new ForgotPasswordInputWatcher(this);
                                                // All five inputs share one watcher instance, so
                                                // editing any of them runs the same whole-form
                                                // check.
                                                binding.phoneInput.addTextWatcher(watcher);  //手机号码输入监听
                                                binding.emailInput.addTextWatcher(watcher);  //邮箱输入监听
                                                binding.codeInput.addTextWatcher(watcher);
                                                binding.passwordInput.addTextWatcher(watcher);  //密码
                                                binding.confirmPasswordInput.addTextWatcher(watcher);  //密码

                                                // The account-management entry becomes visible only
                                                // when cached login history is non-null and
                                                // non-empty.
                                                List<LoginInfo> members = RemindUtils.loadLoginHistory(cacheManager);
                                                if (members != null && members.size() > 0){
                                                    binding.titleBar.titleRelative.setVisibility(View.VISIBLE);
                                                }

                                                binding.titleBar.valueText.setText("账号管理"); //账号管理
                                                binding.titleBar.valueText.setTextColor(ContextCompat.getColor(this, 2131034186));
                                                binding.titleBar.titleRelative.setOnClickListener(new ServiceLaunchClickListener2());

                                                ((TextView)binding.footer.bottomText).setOnClickListener(new LoginOtherPopupClickListener());

                                                // Assumes the footer's bottom layout has a
                                                // LinearLayout parent, because the LayoutParams type
                                                // follows the parent.
                                                LinearLayout.LayoutParams rlParams = (LinearLayout.LayoutParams)
                                                        ((RelativeLayout) binding.footer.bottomLayout).getLayoutParams();
                                                // Sets only the bottom margin, to dpToPx(80); the
                                                // other three margins become 0.
                                                rlParams.setMargins(0, 0, 0, dpToPx(80));
                                                ((RelativeLayout) binding.footer.bottomLayout).setLayoutParams(rlParams);

                                                // 从Intent获取初始模式
                                                isPhoneMode = getIntent().getBooleanExtra("Type", true);

                                                // 根据模式设置UI可见性
                                                // 手机模式：显示手机号输入框，隐藏邮箱输入框
                                                // 邮箱模式：显示邮箱输入框，隐藏手机号输入框
                                                binding.phoneInput.setVisibility(isPhoneMode? View.VISIBLE : View.GONE);
                                                // The two visibilities are exact opposites, so
                                                // exactly one of the phone and email inputs is
                                                // shown, matching the field validateInput checks.
                                                binding.emailInput.setVisibility(!isPhoneMode? View.VISIBLE : View.GONE);

                                                // 清空所有输入框
                                                binding.phoneInput.setText("");
                                                // Every input is cleared after the watchers are
                                                // attached, so the shared watcher also runs on the
                                                // emptied fields.
                                                binding.emailInput.setText("");
                                                binding.codeInput.setText("");
                                                binding.passwordInput.setText("");
                                                binding.confirmPasswordInput.setText("");
                                                // Resets the code input's send button so a new code
                                                // can be requested.
                                                binding.codeInput.resetSendButton();
                                                // The flag and the next button's selected state are
                                                // reset together, so both start as not selected.
                                                isAgreementChecked = false;
                                                binding.nextButton.setSelected(false);
                                                binding.nextText.setText("下一步");
                                                binding.titleText.setText("忘记密码");
                                                // Returning skips the throw below, which runs only
                                                // when a required view was missing.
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
        // The exception message gives the missing view's resource name rather than its numeric id.
        String resourceName = rootView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));

    }

    /**
     * Undoes the registration made in onCreate so no event reaches a destroyed activity.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();

        //事件处理
        new EventBusHelper().removeListener(this);

    }

    /**
     * 验证用户输入
     * @return true=验证通过，false=验证失败
     */
    public final boolean validateInput() {

        // In email mode emptiness is checked before format, so an empty field shows the
        // empty-email toast, not the format toast; in phone mode both email checks are skipped.
        if (!isPhoneMode && TextUtils.isEmpty(binding.emailInput.getEditText())) {
            ToastUtils.showToast("邮箱不能为空");
            return false;
        }

        // 邮箱模式且格式不正确
        if (!isPhoneMode && !AppUtils.isValidEmail(binding.emailInput.getEditText())) {
            // A non-empty email that AppUtils.isValidEmail rejects shows the format toast and
            // stops validation.
            ToastUtils.showToast("邮箱格式不正确");
            return false;
        }

        // 手机模式且手机号为空
        if (isPhoneMode && removeSpaces(binding.phoneInput.getEditText()).length() == 0) {
            // Spaces are removed first, so input made only of spaces counts as empty.
            ToastUtils.showToast("手机号码不能为空");
            return false;
        }

        // 手机模式且手机号长度不足
        if (isPhoneMode && removeSpaces(binding.phoneInput.getEditText()).length() < 11) {
            // Only a minimum of 11 characters after spaces are removed is checked. Example: "123
            // 4567 8901" becomes 11 characters and passes; "123 4567" becomes 7 and fails. Longer
            // input and non-digits are not rejected here.
            ToastUtils.showToast("手机号长度不正确");
            return false;
        }

        // Reached only when every check for the active mode has passed; the checks for the other
        // mode never run.
        return true;
    }

    /**
     * 移除字符串中的所有空格
     * @param input 原始字符串
     * @return 去除空格后的字符串
     */
    public final String removeSpaces(String input) {
        // replaceAll takes a regex, but a single space matches only literal spaces, so tabs and
        // other whitespace stay. A null input throws NullPointerException.
        return input.replaceAll(" ", "");
    }
}
