/*
 * Opens the real-name screen from the bind-mobile popup, passing the popup's login info under the
 * "LoginInfo" extra. The screen is started from whichever activity is current, not from the popup.
 */
package app.popup.listeners;

import android.content.Intent;
import android.view.View;

import app.common.AppContext;
import app.view.helper.GuardedClickListener;
import com.caltarel.remind.activity.login.RealNameActivity;
import com.caltarel.remind.popup.BindMobilePopupView;

public final class OpenRealNameClickListener extends GuardedClickListener {
  public final BindMobilePopupView popup;

  public OpenRealNameClickListener(BindMobilePopupView bindMobilePopupView) {
    popup = bindMobilePopupView;
  }

  @Override
  public final void onGuardedClick(View view) {
    Intent intent = new Intent(AppContext.getCurrentActivity(), RealNameActivity.class);
    intent.putExtra("LoginInfo", popup.loginInfo);
    AppContext.getCurrentActivity().startActivity(intent);
  }
}
