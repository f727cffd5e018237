/*
 * Bottom sheet callback that finishes the activity once the sheet reaches state 4, the state
 * SaveSettingsListener sets. Other states and slide progress are ignored.
 */
package app.timer.listeners;

import android.view.View;

import com.caltarel.remind.activity.timer.TomatoSettingActivity;
import com.caltarel.remind.view.ViewBottomSheetBehavior;

public final class SheetStateListener extends ViewBottomSheetBehavior.BottomSheetCallback {
  public final TomatoSettingActivity activity;

  public SheetStateListener(TomatoSettingActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onStateChanged(View bottomSheet, int newState) {
    if (newState == 4) {
      activity.finish();
    }
  }

  @Override
  public final void onSlide(View bottomSheet, float slideOffset) {
  }
}
