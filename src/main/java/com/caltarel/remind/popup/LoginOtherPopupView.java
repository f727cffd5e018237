/*
 * Bottom sheet that offers up to four other login modes, each an icon with its own click handler,
 * plus an agreement line with two link spans and a tick icon. onCreate checks and binds every
 * required view and builds the tip dialog. It then marks the mode stored as last used and hides
 * the item for the mode given as loginType. The agreed flag decides which tick image is set when
 * the sheet is built. The static showTipDialog shows the dialog and can shake the agreement line.
 */
package com.caltarel.remind.popup;

import android.app.Activity;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.util.AppUtils;
import app.util.PrefUtils;
import app.view.finder.ViewFinder;
import app.ui.agreement.AgreementBinding;
import app.ui.binding.FlowPageBinding;
import app.ui.binding.LoginOtherBinding;

import com.lxj.xpopup.core.BottomPopupView;
import com.caltarel.remind.R;
import com.caltarel.remind.view.RoundLayout;
import com.caltarel.remind.view.dialog.CommonTipDialog;

import app.common.RemindUtils;
import remind.ui.AgreementLinkSpan;

import app.popup.listeners.LoginOtherAgreementDialogListener;
import app.popup.listeners.LoginOtherModeFourClickListener;
import app.popup.listeners.LoginOtherModeThreeClickListener;
import app.popup.listeners.LoginOtherModeTwoClickListener;
import app.popup.listeners.LoginOtherPrimaryClickListener;
import app.popup.listeners.LoginOtherResetClickListener;
import app.popup.listeners.LoginOtherToggleClick;

public class LoginOtherPopupView extends BottomPopupView {

    public Activity activity;
    public FlowPageBinding binding;
    /**
     * Login mode the sheet was opened with. A value from 1 to 4 hides that mode's item in
     * onCreate; any other value hides nothing.
     */
    public int loginType;
    public int clickCount = 0;
    /**
     * Built in onCreate and null until then; showTipDialog depends on it.
     */
    public CommonTipDialog tipDialog;

    /**
     * Starts false, so a newly built sheet shows the unticked agreement icon.
     */
    public boolean agreed = false;

    /**
     * activity serves as the context for the sheet, and later for the link spans, the tip dialog
     * and the preference read.
     */
    public LoginOtherPopupView(Activity activity, int loginType) {
        super(activity);
        this.activity = activity;
        this.loginType = loginType;
    }

    /**
     * Looks up one outer child view, then every other view inside that child rather than inside
     * the popup root. id is updated before each nested lookup, so the exception at the end names
     * the first view that was absent.
     */
    @Override
    public final void onCreate() {
        View inflate = getPopupImplView();
        View view = ViewFinder.findChildViewById(inflate, 2131296956);
        // None of the nested lookups can run without the outer child, so this failure is reported
        // on its own.
        if (view == null) {
            String resourceName = inflate.getResources().getResourceName(2131296956);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        int id = 2131296450;
        ImageView mode3Icon = (ImageView) ViewFinder.findChildViewById(view, 2131296450);
        if (mode3Icon != null) {
            id = 2131296472;
            ImageView mode2Icon = (ImageView) ViewFinder.findChildViewById(view, 2131296472);
            if (mode2Icon != null) {
                id = 2131296473;
                ImageView mode1Icon = (ImageView) ViewFinder.findChildViewById(view, 2131296473);
                if (mode1Icon != null) {
                    id = 2131296517;
                    ImageView mode4Icon = (ImageView) ViewFinder.findChildViewById(view, 2131296517);
                    if (mode4Icon != null) {
                        id = 2131296857;
                        View agreementView = ViewFinder.findChildViewById(view, 2131296857);
                        if (agreementView != null) {
                            AgreementBinding agreement = AgreementBinding.bind(agreementView);
                            id = 2131296913;
                            LinearLayout mode3Item = (LinearLayout) ViewFinder.findChildViewById(view, 2131296913);
                            if (mode3Item != null) {
                                id = 2131296944;
                                RoundLayout mode3Badge = (RoundLayout) ViewFinder.findChildViewById(view, 2131296944);
                                if (mode3Badge != null) {
                                    id = 2131296945;
                                    RoundLayout mode2Badge = (RoundLayout) ViewFinder.findChildViewById(view, 2131296945);
                                    if (mode2Badge != null) {
                                        id = 2131296946;
                                        RoundLayout mode1Badge = (RoundLayout) ViewFinder.findChildViewById(view, 2131296946);
                                        if (mode1Badge != null) {
                                            id = 2131296947;
                                            RoundLayout mode4Badge = (RoundLayout) ViewFinder.findChildViewById(view, 2131296947);
                                            if (mode4Badge != null) {
                                                id = 2131296991;
                                                LinearLayout mode2Item = (LinearLayout) ViewFinder.findChildViewById(view, 2131296991);
                                                if (mode2Item != null) {
                                                    id = 2131296992;
                                                    LinearLayout mode1Item = (LinearLayout) ViewFinder.findChildViewById(view, 2131296992);
                                                    if (mode1Item != null) {
                                                        id = 2131297090;
                                                        LinearLayout mode4Item = (LinearLayout) ViewFinder.findChildViewById(view, 2131297090);
                                                        if (mode4Item != null) {
                                                            // Every required view was found. The
                                                            // LoginOtherBinding holds them and becomes the
                                                            // content of the popup-level binding, together with
                                                            // the value 6.
                                                            LoginOtherBinding loginBinding = new LoginOtherBinding((RelativeLayout) view,
                                                                    mode3Icon, mode2Icon, mode1Icon, mode4Icon, agreement, mode3Item,
                                                                    mode3Badge, mode2Badge, mode1Badge, mode4Badge, mode2Item,
                                                                    mode1Item, mode4Item);
                                                            binding = new FlowPageBinding((LinearLayout) inflate, loginBinding, 6);

                                                            // Character offsets in this sentence: the first span
                                                            // covers 7 to 17, the ten characters 《用户注册服务协议》
                                                            // including both brackets. The second span covers 17
                                                            // to 25, the eight characters 《隐私保护政策》. Any change
                                                            // to the wording means these offsets must be
                                                            // recounted.
                                                            SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
                                                            stringBuilder.append("我已阅读并同意《用户注册服务协议》《隐私保护政策》新用户登录即注册");
                                                            // Each span gets the activity and a page address and
                                                            // is applied with SPAN_EXCLUSIVE_EXCLUSIVE, so text
                                                            // inserted at either edge is not added to the link.
                                                            stringBuilder.setSpan(new AgreementLinkSpan(activity, "https://remind.example/userAgreement.html"), 7, 17, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                                            ((TextView) loginBinding.agreement.agreementText).setText(stringBuilder);

                                                            // The second span goes onto the same builder, so
                                                            // from here on the text carries both links.
                                                            stringBuilder.setSpan(new AgreementLinkSpan(activity, "https://remind.example/privacyPolicy.html"), 17, 25, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                                            ((TextView) loginBinding.agreement.agreementText).setText(stringBuilder);

                                                            //本行代码使LinkText具有处理点击事件的能力
                                                            ((TextView) loginBinding.agreement.agreementText).setMovementMethod(LinkMovementMethod.getInstance());
                                                            ((TextView) loginBinding.agreement.agreementText).setText(stringBuilder);
                                                            ((ImageView) loginBinding.agreement.agreeIcon).setOnClickListener(new LoginOtherToggleClick(this));
                                                            ((TextView) loginBinding.agreement.agreementText).setOnClickListener(new LoginOtherResetClickListener(this));
                                                            // The dialog is set up once for each creation: rich
                                                            // text, dark mode, a cancel label meaning
                                                            // "disagree", and a listener built with this popup.
                                                            tipDialog = new CommonTipDialog(activity);
                                                            tipDialog.richText = true;
                                                            tipDialog.darkMode = true;
                                                            tipDialog.cancelText = "不同意";
                                                            tipDialog.listener = new LoginOtherAgreementDialogListener(this);

                                                            // Each of the four mode icons gets its own handler
                                                            // class, and each handler is given this popup.
                                                            loginBinding.mode1Icon.setOnClickListener(new LoginOtherPrimaryClickListener(this));

                                                            loginBinding.mode2Icon.setOnClickListener(new LoginOtherModeTwoClickListener(this));

                                                            loginBinding.mode3Icon.setOnClickListener(new LoginOtherModeThreeClickListener(this));

                                                            loginBinding.mode4Icon.setOnClickListener(new LoginOtherModeFourClickListener(this));

                                                            // The stored last-used mode, or 0 when nothing is
                                                            // stored. A value from 1 to 4 shows that mode's
                                                            // badge; 0 or any other value shows no badge.
                                                            int mode = PrefUtils.getIntOrDefault(activity, RemindUtils.lastLoginModeKey, 0);
                                                            switch (mode) {
                                                                case 1:
                                                                    loginBinding.mode1Badge.setVisibility(VISIBLE);
                                                                    break;
                                                                case 2:
                                                                    loginBinding.mode2Badge.setVisibility(VISIBLE);
                                                                    break;
                                                                case 3:
                                                                    loginBinding.mode3Badge.setVisibility(VISIBLE);
                                                                    break;
                                                                case 4:
                                                                    loginBinding.mode4Badge.setVisibility(VISIBLE);
                                                                    break;
                                                            }

                                                            // This step runs after the badge step and does not
                                                            // depend on it. With a stored mode of 2 and
                                                            // loginType 2, the mode-2 badge is made visible and
                                                            // then the mode-2 item is hidden.
                                                            switch (loginType) {
                                                                case 1:
                                                                    loginBinding.mode1Item.setVisibility(GONE);
                                                                    break;
                                                                case 2:
                                                                    loginBinding.mode2Item.setVisibility(GONE);
                                                                    break;
                                                                case 3:
                                                                    loginBinding.mode3Item.setVisibility(GONE);
                                                                    break;
                                                                case 4:
                                                                    loginBinding.mode4Item.setVisibility(GONE);
                                                                    break;
                                                            }
                                                            ((ImageView) loginBinding.agreement.agreeIcon).setImageResource(agreed ? R.mipmap.icon_agreed_on : R.mipmap.icon_agree_off);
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
        // Reached only when a nested lookup failed; the resource name comes from the id of that
        // lookup.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Shows the tip dialog unless it is already showing, and with needShake also shakes the
     * agreement line. A second call while the dialog is open does nothing, so the shake does not
     * repeat.
     */
    public static void showTipDialog(LoginOtherPopupView view, boolean needShake) {
        try {
            if (!view.tipDialog.isShowing()) {
                view.tipDialog.show();
                if (needShake) {
                    // The cast requires binding.content to be the LoginOtherBinding that onCreate
                    // passes in.
                    AppUtils.createShakeAnimator(
                            (LinearLayout) ((LoginOtherBinding) view.binding.content).agreement.agreementLayout
                    ).start();
                }
            }
        } catch (Exception ee) {
            // Any exception is printed and swallowed. This includes the NullPointerException from
            // a call made before onCreate has built tipDialog or binding.
            ee.printStackTrace();
        }
    }

    @Override
    public final void onDismiss() {

    }

    @Override
    public int getImplLayoutId() {
        return R.layout.popup_login_list;
    }

}
