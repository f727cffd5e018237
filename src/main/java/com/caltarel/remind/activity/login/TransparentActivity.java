/*
 * Shows one popup over a transparent screen and ends the screen when that popup is dismissed. The
 * PopupType extra picks the popup: 0 shows account management, 1 shows the other-login popup with
 * the LoginOtherMode extra, and 2 shows the mobile binding popup with the serialized LoginInfo
 * extra. Each popup gets its own PopupInfo whose onDismiss callback calls finish() on this
 * activity.
 */
package com.caltarel.remind.activity.login;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import app.remind.listener2.BaseActivity;
import app.common.AppContext;
import com.lxj.xpopup.core.BasePopupView;
import com.caltarel.remind.bean.login.LoginInfo;
import com.caltarel.remind.popup.AccountManagerPopupView;
import com.caltarel.remind.popup.BindMobilePopupView;
import com.caltarel.remind.popup.LoginOtherPopupView;

import com.lxj.xpopup.interfaces.SimpleCallback;

import app.statusbar.StatusBarUtils;

import com.lxj.xpopup.core.PopupInfo;

import java.util.Objects;

public class TransparentActivity extends BaseActivity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(2131492977, null, false);
        Objects.requireNonNull(view, "rootView");
        setContentView((RelativeLayout) view);
        overridePendingTransition(com.caltarel.remind.R.anim.anim_fade_in, 0);
        StatusBarUtils.setTransparent(this);
        // Missing extras default to 0, so an intent without PopupType shows the account popup.
        int loginOtherMode = getIntent().getIntExtra("LoginOtherMode", 0);
        int popupType = getIntent().getIntExtra("PopupType", 0);
        // LoginInfo is null when the extra is absent; only the type 2 popup uses it.
        LoginInfo loginInfo = (LoginInfo) getIntent().getSerializableExtra("LoginInfo");
        // Any PopupType other than 0, 1 or 2 shows no popup, and nothing in this method finishes
        // the activity.
        if (popupType == 0) {
            AppContext.getCurrentActivity();
            PopupInfo options = new PopupInfo();
            options.xPopupCallback = new SimpleCallback() {
                @Override
                public void onDismiss(BasePopupView newInstance_) {
                    TransparentActivity.this.finish();
                }
            };
            AccountManagerPopupView accountPopupView = new AccountManagerPopupView(AppContext.getCurrentActivity(), new AccountManagerListener());
            accountPopupView.popupInfo = options;
            accountPopupView.show();
        } else if (popupType == 1) {
            PopupInfo options = new PopupInfo();
            options.xPopupCallback = new SimpleCallback() {
                @Override
                public void onDismiss(BasePopupView newInstance_) {
                    TransparentActivity.this.finish();
                }
            };
            // Unlike the other two branches, this popup is built with this activity rather than
            // AppContext.getCurrentActivity().
            LoginOtherPopupView loginPopupView_ = new LoginOtherPopupView(this, loginOtherMode);
            loginPopupView_.popupInfo = options;
            loginPopupView_.show();
        } else if (popupType == 2) {
            AppContext.getCurrentActivity();
            PopupInfo opt_ = new PopupInfo();
            // Tapping outside the binding popup does not close it, so only the popup's own actions
            // can dismiss it and finish the screen.
            opt_.isDismissOnTouchOutside = false;
            opt_.xPopupCallback = new SimpleCallback() {
                @Override
                public void onDismiss(BasePopupView newInstance_) {
                    TransparentActivity.this.finish();
                }
            };
            BindMobilePopupView bindMobilePopupView_ = new BindMobilePopupView(AppContext.getCurrentActivity(), 4, loginInfo, new BindMobileListener(loginInfo));
            bindMobilePopupView_.popupInfo = opt_;
            bindMobilePopupView_.show();
        }
    }
}
