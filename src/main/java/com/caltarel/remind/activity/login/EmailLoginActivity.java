/*
 * Builds the email login screen, where the user types an email plus either a verification code or
 * a password, and isCodeLogin with switchLoginMode decides which of those two inputs is shown.
 * onCreate inflates the layout and requires every listed view, throwing with the name of the first
 * one missing. It then wires the listeners, registers with the event bus and prefills the email
 * from the "Account" extra. An event with id 76 resets the form to code mode for the account it
 * carries. handleLoginResult either asks for a mobile binding in a popup or stores the session and
 * enters the main screen.
 */
package com.caltarel.remind.activity.login;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.login.BindMobileSubmitListener;
import app.login.EmailInputWatcher;
import app.login.EmailVerificationCodeValidator;
import app.login.LoginOtherClickListener;
import app.login.ServiceLaunchClickListener;

import app.util.PrefUtils;

import app.common.AppContext;
import app.common.RemindUtils;

import com.google.gson.Gson;
import com.lihang.ShadowLayout;
import com.lxj.xpopup.core.BasePopupView;
import com.caltarel.remind.bean.EventData;
import com.caltarel.remind.bean.login.LoginInfo;
import com.caltarel.remind.popup.BindMobilePopupView;
import com.caltarel.remind.view.CustomEditTextView;

import app.event.EventBusHelper;
import app.event.EventSubscriber;

import java.util.List;

import app.ui.binding.EmailLoginBinding;
import app.ui.binding.ProfileBinding;

import app.ui.binding.CommonLayoutBinding;

import app.remind.listener2.BaseActivity;
import app.remind.listener2.DispatchingClickListener;

import app.friend2.ActionClickListener;
import app.friend2.AddFriendBackClickListener;
import app.friend2.MultiActionClickListener;

import androidx.core.content.ContextCompat;

import app.view.finder.ViewFinder;

import app.statusbar.StatusBarUtils;

import com.lxj.xpopup.core.PopupInfo;

/**
 * 邮箱登录页面
 * 支持验证码登录与密码登录两种方式切换
 */
public class EmailLoginActivity extends BaseActivity implements EventSubscriber {

    public static final int INITIAL_STATE = 0;

    // ==================== 成员变量 ====================

    /**
     * 当前登录方式标志
     * true = 显示验证码输入框，隐藏密码输入框（默认）
     * false = 显示密码输入框，隐藏验证码输入框
     */
    public boolean isCodeLogin = true;

    /**
     * 布局绑定类
     */
    public EmailLoginBinding binding;

    /**
     * Only events with id 76 are acted on; any other id is ignored. For a 76 event the payload is
     * cast to String, so any other payload type throws ClassCastException.
     */
    @Override
    public final void onEvent(EventData eventData) {
        if (76 == eventData.getEventId()) {

            // The account in the payload may be null; it is passed straight to the email input.
            String account = (String)eventData.getData();

            //初始化状态
            isCodeLogin = true;
            // Both secret fields are cleared so no code or password from the previous attempt is
            // left behind when the form is reused for a new account.
            binding.passwordInput.setText("");
            binding.codeInput.setText("");
            // isCodeLogin was just set to true, so this always shows the code input, hides the
            // password input and sets the switch text to offer password login.
            switchLoginMode(isCodeLogin);
            // Resets the code input's send button so a new code can be requested right away for
            // the incoming account.
            binding.codeInput.resetSendButton();

            // The email is filled last, after the reset, so the watchers attached in onCreate see
            // the final field contents.
            binding.emailInput.setText(account);

        }
    }

    /**
     * Pairs with the entry animation set in onCreate: the page leaves by sliding out to the
     * bottom, and 0 means the page underneath gets no animation.
     */
    @Override
    public final void finish() {
        super.finish();
        // overridePendingTransition must follow super.finish() to apply to this closing
        // transition.
        overridePendingTransition(0, com.caltarel.remind.R.anim.slide_out_to_bottom);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Set right after super.onCreate so it applies to the opening transition: this page slides
        // in from the bottom and the old page gets no animation.
        overridePendingTransition(com.caltarel.remind.R.anim.slide_in_from_bottom, 0);

        // ADJUST_PAN makes the window shift so the focused input stays visible above the keyboard,
        // rather than resizing the layout.
        getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        // 查找布局中的控件，缺少任一必需控件时抛出异常
        View rootView = getLayoutInflater().inflate(2131492956, null, false);
        // missingId is always set just before each lookup, so if a lookup returns null the code
        // drops out of the nested ifs and the exception below names exactly that first missing
        // view.
        int missingId = 2131296458;
        TextView linkText = (TextView) ViewFinder.findChildViewById(rootView, 2131296458);
        if (linkText != null) {
            missingId = 2131296465;
            ShadowLayout loginButton = (ShadowLayout) ViewFinder.findChildViewById(rootView, 2131296465);
            if (loginButton != null) {
                missingId = 2131296505;
                TextView switchModeText = (TextView) ViewFinder.findChildViewById(rootView, 2131296505);
                if (switchModeText != null) {
                    missingId = 2131296562;
                    // This view is only checked for presence; it is not kept or passed to the
                    // binding.
                    if ((TextView) ViewFinder.findChildViewById(rootView, 2131296562) != null) {
                        missingId = 2131296633;
                        CustomEditTextView codeInput = (CustomEditTextView) ViewFinder.findChildViewById(rootView, 2131296633);
                        if (codeInput != null) {
                            missingId = 2131296635;
                            CustomEditTextView emailInput = (CustomEditTextView) ViewFinder.findChildViewById(rootView, 2131296635);
                            if (emailInput != null) {
                                missingId = 2131296643;
                                CustomEditTextView passwordInput = (CustomEditTextView) ViewFinder.findChildViewById(rootView, 2131296643);
                                if (passwordInput != null) {
                                    // The root of the inflated layout must be a LinearLayout, or
                                    // this cast throws ClassCastException.
                                    LinearLayout rootLayout = (LinearLayout) rootView;
                                    missingId = 2131296926;
                                    // Also only checked for presence, not stored in the binding.
                                    if ((RelativeLayout) ViewFinder.findChildViewById(rootView, 2131296926) != null) {
                                        missingId = 2131296985;
                                        View footerView = ViewFinder.findChildViewById(rootView, 2131296985);
                                        if (footerView != null) {
                                            // The footer and the title bar are nested layouts, so
                                            // they are wrapped in their own binding classes
                                            // instead of being passed as plain views.
                                            CommonLayoutBinding footer = CommonLayoutBinding.bind(footerView);
                                            missingId = 2131297064;
                                            View titleView = ViewFinder.findChildViewById(rootView, 2131297064);
                                            if (titleView != null) {
                                                ProfileBinding titleBar = ProfileBinding.bind(titleView);
                                                missingId = 2131297113;
                                                View bottomView = ViewFinder.findChildViewById(rootView, 2131297113);
                                                if (bottomView != null) {
                                                    missingId = 2131297491;
                                                    // This last view is also only required to exist.
                                                    // Only once every check above passes is the binding
                                                    // built and set as the content view.
                                                    if ((TextView) ViewFinder.findChildViewById(rootView, 2131297491) != null) {
                                                        binding = new EmailLoginBinding(rootLayout, linkText, loginButton,
                                                                switchModeText, codeInput, emailInput, passwordInput,
                                                                footer, titleBar, bottomView);
                                                        // setContentView comes after the binding is built
                                                        // and before any listener is attached, so every
                                                        // later binding field refers to a view that is on
                                                        // screen.
                                                        setContentView(rootLayout);

                                                        StatusBarUtils.setTransparent(this);

                                                        StatusBarUtils.setLightStatusBar(getWindow(),true);

                                                        //设置事件处理
                                                        new EventBusHelper().addListener(this);

                                                        // 返回按钮
                                                        binding.titleBar.infoLayout.setOnClickListener(new DispatchingClickListener(this, 4));

                                                        // 登录方式切换文本
                                                        binding.switchModeText.setOnClickListener(new AddFriendBackClickListener(this,5));

                                                        // The numeric arguments to these listeners are
                                                        // passed as given; this file does not show what each
                                                        // value selects.
                                                        binding.loginButton.setOnClickListener(new MultiActionClickListener(this, 1));

                                                        binding.linkText.setOnClickListener(new ActionClickListener(this, 6));

                                                        //邮箱验证码
                                                        binding.codeInput.setCallback(new EmailVerificationCodeValidator(this));

                                                        //输入框变化监听器
                                                        EmailInputWatcher watcher = new EmailInputWatcher(this);
                                                        // One watcher instance is shared by all three
                                                        // inputs, so a change in any field runs the same
                                                        // check against the whole form.
                                                        binding.emailInput.addTextWatcher(watcher);  //邮箱输入监听
                                                        binding.codeInput.addTextWatcher(watcher);
                                                        binding.passwordInput.addTextWatcher(watcher);

                                                        ((TextView)binding.footer.bottomText).setOnClickListener(new LoginOtherClickListener());

                                                        // The account-management entry in the title bar
                                                        // starts hidden and is shown only when the cached
                                                        // login history has at least one entry; null or
                                                        // empty history leaves it hidden.
                                                        List<LoginInfo> members = RemindUtils.loadLoginHistory(cacheManager);
                                                        if (members != null && members.size() > 0){
                                                            binding.titleBar.titleRelative.setVisibility(View.VISIBLE);
                                                        }

                                                        // Repeats the title-bar label and color setup used
                                                        // on the other login pages.
                                                        binding.titleBar.valueText.setText("账号管理"); //账号管理
                                                        binding.titleBar.valueText.setTextColor(ContextCompat.getColor(this, 2131034186));
                                                        binding.titleBar.titleRelative.setOnClickListener(new ServiceLaunchClickListener());

                                                        // The cast assumes the footer's bottom layout sits
                                                        // inside a LinearLayout, because LayoutParams take
                                                        // the parent's type; a different parent would throw
                                                        // ClassCastException.
                                                        LinearLayout.LayoutParams rlParams = (LinearLayout.LayoutParams)
                                                                ((RelativeLayout) binding.footer.bottomLayout).getLayoutParams();
                                                        // Only the bottom margin is set, to dpToPx(80);
                                                        // left, top and right become 0.
                                                        rlParams.setMargins(0, 0, 0, dpToPx(80));
                                                        ((RelativeLayout) binding.footer.bottomLayout).setLayoutParams(rlParams);

                                                        // Prefills the email only when the launching Intent
                                                        // carries an "Account" extra; with no extra the
                                                        // field keeps the layout's default.
                                                        String account = getIntent().getStringExtra("Account");
                                                        if (account != null){
                                                            binding.emailInput.setText(account);
                                                        }
                                                        // Returning here skips the throw below, which is
                                                        // reached only when some required view was missing.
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
        // getResourceName turns the stored id into its resource name, so the message names the
        // view instead of giving a raw number.
        String resourceName = rootView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));

    }

    /**
     * Removes the listener that onCreate added, so no event reaches this activity after it is
     * destroyed.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();

        //取消注册事件监听
        new EventBusHelper().removeListener(this);

    }

    /**
     * 切换验证码输入框与密码输入框的显示
     * @param enabled true=显示验证码输入框，false=显示密码输入框
     */
    public final void switchLoginMode(boolean enabled) {
        // 更新模式状态
        isCodeLogin = enabled;

        // 更新验证码输入框可见性
        binding.codeInput.setVisibility(enabled ? View.VISIBLE : View.GONE);

        // 更新密码输入框可见性
        binding.passwordInput.setVisibility(enabled ? View.GONE : View.VISIBLE);

        // 更新切换文本
        binding.switchModeText.setText(enabled ? "密码登录" : "验证码登录");

    }

    /**
     * 处理登录结果
     * <p>
     * 未绑定手机号时弹出绑定手机号弹窗，否则保存登录信息并更新登录历史。
     * </p>
     *
     * @param loginResponse 登录结果对象，包含用户的详细信息
     */
    public static void handleLoginResult(EmailLoginActivity activity, LoginInfo loginResponse, String account) {
        // Static entry point for a finished login; loginResponse must not be null. The loading
        // indicator is hidden first, so it is gone in both branches.
        activity.hideLoading();

        // 检查用户是否需要绑定手机号
        if (TextUtils.isEmpty(loginResponse.getMobile()) && (loginResponse.getIsReal() == null || loginResponse.getIsReal() == 0)) {
            // Needs binding only when the mobile is empty and isReal is null or 0. Example: empty
            // mobile with isReal 1 takes the save branch; empty mobile with isReal null opens this
            // popup.
            PopupInfo popupOptions = new PopupInfo();
            // The popup cannot be dismissed by touching outside it, so the user has to act on the
            // binding prompt.
            popupOptions.isDismissOnTouchOutside = false;

            // The popup gets the same loginResponse, and in this branch nothing is saved to
            // preferences or history here.
            BasePopupView popup = new BindMobilePopupView(activity, 3, loginResponse,
                    new BindMobileSubmitListener(activity,loginResponse));
            // The options object is attached before show() so the outside-touch setting takes
            // effect.
            popup.popupInfo = popupOptions;
            popup.show();
        } else {

            //更新APP的登录信息
            RemindUtils.currentLogin = loginResponse;

            // 将用户信息保存到本地
            PrefUtils.putString(activity, RemindUtils.tokenHeaderKey, loginResponse.getToken());
            // The in-memory currentLogin is set before anything is saved, so code that runs after
            // this point sees the new user.
            Gson gson = new Gson();
            // 使用Gson框架将用户信息对象转换为JSON字符串
            String userInfoJson = gson.toJson(loginResponse);
            // Stores the full user object as JSON under the user info key, next to the token saved
            // just above.
            PrefUtils.putString(activity, RemindUtils.userInfoKey, userInfoJson);

            // 保存最后登录方式
            PrefUtils.putInt(activity, RemindUtils.lastLoginModeKey, 3);
            // Mode 3 is stored with the account typed here; 3 is the value LastLoginActivity's
            // history switch shows as the email entry.
            PrefUtils.putString(activity, RemindUtils.lastLoginValueKey, account);

            // Adds this login to the cached history with mode 3, which is what loadLoginHistory
            // reads on the login pages.
            RemindUtils.saveLoginHistory(activity.cacheManager, loginResponse, 3);

            // Broadcasts event id 1 to registered subscribers only after every value is saved,
            // then enters the main screen.
            new EventBusHelper().dispatch(new EventData(1));

            AppContext.enterMain();

        }

    }

}
