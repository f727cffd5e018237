/*
 * Click handler that calls TomatoSettingActivity.showPage for its activity with page index 2; the
 * other preset listeners differ only in that index.
 */
package app.timer.listeners;

import android.view.View;

import com.caltarel.remind.activity.timer.TomatoSettingActivity;

public final class PresetClickListener2 implements View.OnClickListener {
  public final TomatoSettingActivity activity;

  public PresetClickListener2(TomatoSettingActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    TomatoSettingActivity.showPage(activity, 2);
  }
}
