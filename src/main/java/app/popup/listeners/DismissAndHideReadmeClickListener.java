/*
 * Closes the black hole readme popup on a guarded click and stores false under the readme
 * preference key for the popup's activity.
 */
package app.popup.listeners;

import android.view.View;

import app.common.RemindUtils;
import app.util.PrefUtils;
import app.view.helper.GuardedClickListener;
import com.caltarel.remind.popup.BlackHoleReadmePopup;

public final class DismissAndHideReadmeClickListener extends GuardedClickListener {

  public final BlackHoleReadmePopup popup;

  public DismissAndHideReadmeClickListener(BlackHoleReadmePopup blackHoleReadmePopup) {
    popup = blackHoleReadmePopup;
  }

  @Override
  public final void onGuardedClick(View view) {
    popup.dismiss();
    // The flag is written on the same tap that dismisses the popup.
    PrefUtils.putBoolean(popup.activity, RemindUtils.blackHoleReadmeKey, false);
  }
}
