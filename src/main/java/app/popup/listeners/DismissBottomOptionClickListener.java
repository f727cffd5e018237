/*
 * Closes the bottom option popup when its view is clicked, going through the guarded click base
 * class rather than a plain click listener.
 */
package app.popup.listeners;

import android.view.View;

import app.view.helper.GuardedClickListener;
import com.caltarel.remind.popup.BottomOptionPopup;

public final class DismissBottomOptionClickListener extends GuardedClickListener {

  public final BottomOptionPopup popup;

  public DismissBottomOptionClickListener(BottomOptionPopup bottomOptionPopup) {
    popup = bottomOptionPopup;
  }

  @Override
  public final void onGuardedClick(View view) {
    popup.dismiss();
  }
}
