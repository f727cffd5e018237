/*
 * Closes the black hole readme popup on a guarded click, unlike the hide variant leaving the saved
 * readme preference untouched.
 */
package app.popup.listeners;

import android.view.View;

import app.view.helper.GuardedClickListener;
import com.caltarel.remind.popup.BlackHoleReadmePopup;

public final class DismissBlackHoleReadmeClickListener extends GuardedClickListener {

  public final BlackHoleReadmePopup popup;

  public DismissBlackHoleReadmeClickListener(BlackHoleReadmePopup blackHoleReadmePopup) {
    popup = blackHoleReadmePopup;
  }

  @Override
  public final void onGuardedClick(View view) {
    popup.dismiss();
  }
}
