/*
 * Click handler that calls TomatoSettingActivity.showPage for its activity with page index 3; the
 * other preset listeners differ only in that index.
 */
package app.timer.listeners;

import android.view.View;

import com.caltarel.remind.activity.timer.TomatoSettingActivity;

public final class PresetClickListener3 implements View.OnClickListener {
  public final TomatoSettingActivity activity;

  public PresetClickListener3(TomatoSettingActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    TomatoSettingActivity.showPage(activity, 3);
  }
}
