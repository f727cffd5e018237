/*
 * Switches the settings screen to page 0 on a tap, through TomatoSettingActivity.showPage.
 */
package listener;

import android.view.View;

import com.caltarel.remind.activity.timer.TomatoSettingActivity;

/**
 * Opens the page of the focus time setting.
 */
public final class FourthPickerClickListener implements View.OnClickListener {
    public final TomatoSettingActivity activity;

    public FourthPickerClickListener(TomatoSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Index 0 belongs to this row; the first, second and third rows use 3, 2 and 1.
        TomatoSettingActivity.showPage(activity, 0);
    }
}
