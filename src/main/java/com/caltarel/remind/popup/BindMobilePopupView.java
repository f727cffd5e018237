/*
 * Bottom sheet for entering a mobile number and an SMS code. onCreate verifies six required child
 * views and builds a BindMobileBinding over them. It then wires a send-code callback, one text
 * watcher shared by both inputs, the next button and the lock tip. The constructor only stores the
 * activity, bind type, login info and submit callback, which the listeners reach later through
 * this popup. Dismissal hides the soft keyboard, and that step depends on binding having been set
 * by onCreate.
 */
package com.caltarel.remind.popup;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.popup.listeners.BindMobileTextWatcher;
import app.popup.listeners.OpenRealNameClickListener;
import app.remind.listener2.DispatchingClickListener;
import app.ui.binding.BindMobileBinding;
import app.view.finder.ViewFinder;
import com.lihang.ShadowLayout;
import com.lxj.xpopup.core.BottomPopupView;
import com.caltarel.remind.R;
import com.caltarel.remind.bean.login.LoginInfo;
import com.caltarel.remind.view.CustomEditTextView;

/**
 * 封装好的绑定手机号码弹框
 */
public class BindMobilePopupView extends BottomPopupView {

    public Activity activity;
    public BindMobileCallback callback;
    /**
     * Only the value 3 changes the layout, revealing the other-bind section in onCreate.
     */
    public int bindType;
    public LoginInfo loginInfo;

    public BindMobileBinding binding;

    public BindMobilePopupView(Activity activity, int bindType, LoginInfo loginInfo, BindMobileCallback callback) {
        super(activity);
        this.activity = activity;
        this.bindType = bindType;
        this.callback = callback;
        this.loginInfo = loginInfo;
    }

    /**
     * Takes the window token from binding.mobile, so binding must already be assigned by onCreate().
     * Before that, this throws NullPointerException.
     */
    public final void hideKeyboard() {
        // 隐藏键盘
        View view = ((CustomEditTextView)binding.mobile);
        // hideSoftInputFromWindow needs the window token of a view attached to the window; flag 0
        // adds no extra hide conditions.
        InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    @Override
    public final void onDismiss() {
        // Closes any keyboard the input fields opened so it does not stay up after the sheet is
        // gone.
        hideKeyboard();
    }

    @Override
    public final void onCreate() {
        View popupImplView = getPopupImplView();
        // Same fail-fast chain as the other popups: missingId always holds the ID being checked,
        // so the exception names the first absent view.
        int missingId = 2131296463;
        TextView textView = (TextView) ViewFinder.findChildViewById(popupImplView, 2131296463);
        if (textView != null) {
            missingId = 2131296500;
            ShadowLayout shadowLayout = (ShadowLayout) ViewFinder.findChildViewById(popupImplView, 2131296500);
            if (shadowLayout != null) {
                missingId = 2131296633;
                CustomEditTextView firstEditText = (CustomEditTextView) ViewFinder.findChildViewById(popupImplView, 2131296633);
                if (firstEditText != null) {
                    missingId = 2131296641;
                    CustomEditTextView secondEditText = (CustomEditTextView) ViewFinder.findChildViewById(popupImplView, 2131296641);
                    if (secondEditText != null) {
                        missingId = 2131297004;
                        LinearLayout linearLayout = (LinearLayout) ViewFinder.findChildViewById(popupImplView, 2131297004);
                        if (linearLayout != null) {
                            missingId = 2131297675;
                            TextView secondTextView = (TextView) ViewFinder.findChildViewById(popupImplView, 2131297675);
                            if (secondTextView != null) {
                                binding = new BindMobileBinding((LinearLayout) popupImplView, textView, shadowLayout,
                                        firstEditText, secondEditText, linearLayout, secondTextView);
                                // The send-code callback is attached to the first edit text only.
                                firstEditText.setCallback(new BindMobileSendCodeListener(this));
                                // One watcher instance observes both inputs, so a change in either
                                // field reaches the same listener with this popup as its context.
                                BindMobileTextWatcher textWatcher = new BindMobileTextWatcher(this);
                                ((CustomEditTextView)binding.mobile).addTextWatcher(textWatcher);
                                ((CustomEditTextView)binding.sms).addTextWatcher(textWatcher);
                                ((ShadowLayout) binding.next).setOnClickListener(new DispatchingClickListener(this, 15));
                                binding.lockTip.setOnClickListener(new OpenRealNameClickListener(this));
                                // Any bindType other than 3 leaves the other-bind layout at its
                                // inflated visibility.
                                if(bindType == 3){
                                    ((LinearLayout) binding.otherBindLayout).setVisibility(View.VISIBLE);
                                }
                                return;
                            }
                        }
                    }
                }
            }
        }
        // 布局中缺少必需的视图
        String resourceName = popupImplView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.popup_bind_mobile;
    }

    public interface BindMobileCallback{
        /**
         * Takes the entered phone number and captcha as two plain strings.
         */
        void onSubmit(String phone, String captcha);
    }

}
