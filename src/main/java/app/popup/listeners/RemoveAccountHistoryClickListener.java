/*
 * Removes one saved account from the account manager popup: the row view and its login info go
 * together, and the shortened list is saved back to the account store. The new first entry then
 * becomes the remembered last login. When no rows remain, the popup is dismissed.
 */
package app.popup.listeners;

import android.view.View;
import android.widget.LinearLayout;

import app.common.RemindUtils;
import app.util.PrefUtils;
import app.view.helper.GuardedClickListener;
import com.caltarel.remind.R;
import com.caltarel.remind.bean.login.LoginInfo;
import com.caltarel.remind.popup.AccountManagerPopupView;

import java.io.Serializable;
import java.util.List;

public final class RemoveAccountHistoryClickListener extends GuardedClickListener {
  public final AccountManagerPopupView adapter;
  public final View item;
  public final int position;

  public RemoveAccountHistoryClickListener(
      AccountManagerPopupView accountManagerPopupView, View view, int i) {
    adapter = accountManagerPopupView;
    item = view;
    position = i;
  }

  @Override
  public final void onGuardedClick(View view) {
    AccountManagerPopupView accountManagerPopupView = adapter;
    // The index is looked up at click time because earlier removals shift the rows; the rows and
    // loginInfos must stay in the same order for it to match.
    int index = ((LinearLayout) accountManagerPopupView.binding.list).indexOfChild(item);
    ((LinearLayout) accountManagerPopupView.binding.list).removeView(item);
    adapter.loginInfos.remove(index);
    AccountManagerPopupView accountManagerPopupView2 = adapter;
    accountManagerPopupView2.accountStore.put("AccountHistory", (Serializable) accountManagerPopupView2.loginInfos);
    if (((LinearLayout) accountManagerPopupView2.binding.list).getChildCount() > 0) {
      ((LinearLayout) accountManagerPopupView2.binding.list).getChildAt(0).findViewById(R.id.last).setVisibility(View.VISIBLE);
      // The first remaining account gets the "last" marker, and its login mode becomes the
      // remembered one.
      int loginMode = accountManagerPopupView2.loginInfos.get(0).getLoginMode();
      PrefUtils.putInt(accountManagerPopupView2.activity, RemindUtils.lastLoginModeKey,
          loginMode);
      // Modes 1 and 2 remember the mobile, mode 3 the email, and any other mode stores null.
      String str =
          loginMode == 1 || loginMode == 2 ? accountManagerPopupView2.loginInfos.get(0).getMobile()
              : null;
      if (loginMode == 3)
        str = accountManagerPopupView2.loginInfos.get(0).getEmail();
      PrefUtils.putString(accountManagerPopupView2.activity, RemindUtils.lastLoginValueKey,
          str);
      return;
    }
    accountManagerPopupView2.dismiss();
  }
}
