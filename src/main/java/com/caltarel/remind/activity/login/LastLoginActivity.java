/*
 * Builds the returning-user login screen, which shows an entry only for the login mode of the
 * newest entry in the cached history. Modes 1 and 2 show the phone entry, 3 the email entry and 4
 * the other entry. Before any entry can be used, the agreement must be accepted. checkAgreement
 * uses isAgreed, pendingView and disagreeDialog: when isAgreed is false it records the clicked
 * view, shows the dialog and shakes the agreement row. onCreate requires every listed view and
 * throws with the name of the first one missing. The back key is swallowed, so the user cannot
 * leave this page with it.
 */
package com.caltarel.remind.activity.login;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.login.EventClickListener;
import app.login.LastLoginAgreementToggle;
import app.login.LastLoginEventClickListener;
import app.login.LastLoginOtherClickListener;
import app.login.LastLoginPopupClickListener;
import app.login.LastLoginTipDialogCallback;
import app.login.LastLoginToEmailClickListener;
import app.login.LastLoginToPhoneClickListener;

import app.util.AppUtils;

import com.caltarel.remind.bean.login.LoginInfo;
import com.caltarel.remind.view.RoundLayout;
import com.caltarel.remind.view.dialog.CommonTipDialog;

import app.ui.binding.AddRemindBinding;

import java.util.List;

import app.ui.binding.MapSelectBinding;
import app.ui.binding.ProfileBinding;

import remind.ui.AgreementLinkSpan;

import app.remind.listener2.BaseActivity;

import app.common.RemindUtils;

import app.ui.binding.CommonLayoutBinding;

import androidx.core.content.ContextCompat;

import app.view.finder.ViewFinder;

import app.statusbar.StatusBarUtils;

/**
 * 上次登录页面
 * 【主要作用】根据登录历史显示上次使用的登录方式
 *
 * 【页面特点】
 * 1. 显示上次登录方式对应的入口
 * 2. 登录前必须同意用户协议与隐私政策
 */
public class LastLoginActivity extends BaseActivity {

    // ==================== 成员变量 ====================

    /**
     * 布局绑定类
     */
    public MapSelectBinding binding;

    /**
     * 是否已经同意隐私权政策
     * true = 用户已同意
     * false = 用户未同意（需要弹窗提示）
     */
    public boolean isAgreed = false;

    /**
     * 待处理的控件视图
     * 用途：保存未同意协议时点击的视图
     */
    public View pendingView;

    /**
     * 未同意协议时的提示弹窗
     */
    public CommonTipDialog disagreeDialog;

    /**
     * 检查用户是否同意协议
     * @param view 待处理的视图
     * @return true=已同意，false=未同意（会显示弹窗）
     */
    public static boolean checkAgreement(LastLoginActivity activity, View view) {
        // Static helper for the click listeners; disagreeDialog must already exist from onCreate,
        // or this throws NullPointerException when isAgreed is false.
        if (!activity.isAgreed) {
            // Saves the clicked view so the action it stands for can be resumed once the user
            // agrees.
            activity.pendingView = view;
            
            // 如果弹窗未显示，则显示弹窗
            if (!activity.disagreeDialog.isShowing()) {
                // The isShowing check keeps repeated clicks from calling show() on a dialog that
                // is already open.
                activity.disagreeDialog.show();
            }
            
            // 播放抖动动画，提示用户需要先同意协议
            AppUtils.createShakeAnimator((LinearLayout) ((AddRemindBinding)activity.binding.agreementBar).agreeLayout).start();
            
            // false tells the caller to stop its action; the shake animation above has already
            // started.
            return false;
        }
        
        return true;
    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        // 查找布局中的控件，缺少任一必需控件时抛出异常
        View rootView = getLayoutInflater().inflate(2131492954, null, false);
        // missingId is updated before each lookup, so when one returns null the throw below names
        // the first missing view.
        int missingId = 2131296450;
        RoundLayout firstLayout = (RoundLayout) ViewFinder.findChildViewById(rootView, 2131296450);
        if (firstLayout != null) {
            missingId = 2131296472;
            RoundLayout secondLayout = (RoundLayout) ViewFinder.findChildViewById(rootView, 2131296472);
            if (secondLayout != null) {
                missingId = 2131296517;
                RoundLayout thirdLayout = (RoundLayout) ViewFinder.findChildViewById(rootView, 2131296517);
                if (thirdLayout != null) {
                    // The inflated root must be a LinearLayout, or this cast throws
                    // ClassCastException.
                    LinearLayout rootLayout = (LinearLayout) rootView;
                    missingId = 2131296857;
                    View agreementView = ViewFinder.findChildViewById(rootView, 2131296857);
                    if (agreementView != null) {
                        // The agreement row, footer and title bar are nested layouts, each wrapped
                        // in its own binding.
                        AddRemindBinding agreementBinding = AddRemindBinding.bind(agreementView);
                        missingId = 2131296985;
                        View footerView = ViewFinder.findChildViewById(rootView, 2131296985);
                        if (footerView != null) {
                            CommonLayoutBinding footerBinding = CommonLayoutBinding.bind(footerView);
                            missingId = 2131297064;
                            View titleView = ViewFinder.findChildViewById(rootView, 2131297064);
                            if (titleView != null) {
                                ProfileBinding titleBinding = ProfileBinding.bind(titleView);

                                // The root layout is passed in two argument positions, and the
                                // trailing 1 is passed as given.
                                binding = new MapSelectBinding(rootLayout, firstLayout, secondLayout, thirdLayout,
                                        rootLayout, agreementBinding, footerBinding, titleBinding, 1);

                                // 设置内容视图
                                setContentView(binding.getRoot());

                                StatusBarUtils.setTransparent(this);

                                StatusBarUtils.setLightStatusBar(getWindow(),true);

                                // 获取登录历史
                                List<LoginInfo> members = RemindUtils.loadLoginHistory(cacheManager);
                                // With null or empty history none of the three entries is made
                                // visible here, and the account-management entry stays hidden.
                                if (members != null && members.size() > 0) {

                                    ((ProfileBinding) binding.titleBar).titleRelative.setVisibility(View.VISIBLE);

                                    // 获取最后一次登录的方式（位置0表示最后一次登录）
                                    int lastLoginType = members.get(0).getLoginMode();

                                    // Entry 0 is taken as the most recent login. Example: a
                                    // history whose first entry has mode 2 shows only the phone
                                    // entry; an unknown mode such as 5 falls to default and shows
                                    // none.
                                    switch (lastLoginType){
                                        case 1:
                                        case 2:
                                            ((RoundLayout) binding.phoneLayout).setVisibility(View.VISIBLE);
                                            break;
                                        case 3:  //邮箱登录
                                            ((RoundLayout) binding.emailLayout).setVisibility(View.VISIBLE);
                                            break;
                                        case 4:
                                            ((RoundLayout) binding.otherLayout).setVisibility(View.VISIBLE);
                                            break;
                                        default:
                                            break;
                                    }

                                }

                                ((ProfileBinding) binding.titleBar).valueText.setText("账号管理"); //账号管理
                                ((ProfileBinding) binding.titleBar).valueText.setTextColor(ContextCompat.getColor(this, 2131034186));
                                ((ProfileBinding) binding.titleBar).titleRelative.setOnClickListener(new EventClickListener());

                                ((ProfileBinding) binding.titleBar).infoLayout.setVisibility(View.GONE);    //隐藏返回按钮

                                // 设置其他登录方式按钮点击监听
                                ((TextView) ((CommonLayoutBinding) binding.footer).bottomText).setOnClickListener(new LastLoginOtherClickListener(this));

                                // Unlike the other login pages, this cast expects the footer's
                                // bottom layout to sit in a RelativeLayout; a different parent
                                // would throw ClassCastException.
                                RelativeLayout.LayoutParams rlParams = (RelativeLayout.LayoutParams)
                                        ((RelativeLayout) ((CommonLayoutBinding) binding.footer).bottomLayout).getLayoutParams();
                                // Sets only the bottom margin, to dpToPx(80); the other margins
                                // become 0.
                                rlParams.setMargins(0, 0, 0, dpToPx(80));
                                ((RelativeLayout) ((CommonLayoutBinding) binding.footer).bottomLayout).setLayoutParams(rlParams);

                                // The agreement row is read back from the binding so its text and
                                // image views can be set up below.
                                AddRemindBinding agreementBar = (AddRemindBinding) binding.agreementBar;

                                //设置隐私条款文字
                                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();

                                // The span offsets below count UTF-16 units in this text: units 7
                                // to 16 are the first bracketed title, including its brackets, and
                                // 17 to 24 are the second.
                                spannableStringBuilder.append("我已阅读并同意《用户注册服务协议》《隐私保护政策》新用户登录即注册");

                                // 第一个超链接：用户协议
                                spannableStringBuilder.setSpan(new AgreementLinkSpan(this, "https://service.example/userAgreement.html"),
                                        7,
                                        17,
                                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                                ((TextView) agreementBar.agreementText).setText(spannableStringBuilder);

                                // 第二个超链接：隐私政策
                                spannableStringBuilder.setSpan(new AgreementLinkSpan(this, "https://service.example/privacyPolicy.html"),
                                        17,
                                        25,
                                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                                ((TextView) agreementBar.agreementText).setText(spannableStringBuilder);

                                ((TextView) agreementBar.agreementText).setMovementMethod(LinkMovementMethod.getInstance());

                                ((TextView) agreementBar.agreementText).setText(spannableStringBuilder);

                                ((TextView) agreementBar.agreementText).setOnClickListener(new LastLoginPopupClickListener(this));

                                ((ImageView) agreementBar.agreeImage).setOnClickListener(new LastLoginAgreementToggle(this));

                                ((RoundLayout) binding.phoneLayout).setOnClickListener(new LastLoginToPhoneClickListener(this));
                                ((RoundLayout) binding.emailLayout).setOnClickListener(new LastLoginToEmailClickListener(this));
                                ((RoundLayout) binding.otherLayout).setOnClickListener(new LastLoginEventClickListener(this));

                                // 初始化未同意提示弹窗
                                disagreeDialog = new CommonTipDialog(this);
                                // The dialog is set up here, before any entry can be clicked, so
                                // checkAgreement can show it; its button choices go to
                                // LastLoginTipDialogCallback.
                                disagreeDialog.darkMode = true;
                                disagreeDialog.cancelText = "不同意";
                                disagreeDialog.richText = true;
                                disagreeDialog.listener = new LastLoginTipDialogCallback(this);

                                ((ImageView) agreementBar.agreeImage).setImageResource(isAgreed ? 2131165401 : 2131165402);
                                // Returning skips the throw below, which runs only when a required
                                // view was missing.
                                return;
                            }
                        }
                    }
                }
            }
        }
        // The message gives the missing view's resource name instead of its numeric id.
        String resourceName = rootView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));

    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // For the back key the method returns false without calling super, so the default back
        // handling never starts and the page stays open. Every other key goes to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return false; //屏蔽返回键
        }else {
            return super.onKeyDown(keyCode, event);
        }
    }
}
