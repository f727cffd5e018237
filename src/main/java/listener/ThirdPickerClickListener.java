/*
 * Switches the settings screen to page 1 on a tap, through TomatoSettingActivity.showPage.
 */
package listener;

import android.view.View;

import com.caltarel.remind.activity.timer.TomatoSettingActivity;

/**
 * Opens the page of the short rest setting.
 */
public final class ThirdPickerClickListener implements View.OnClickListener {
    public final TomatoSettingActivity activity;

    public ThirdPickerClickListener(TomatoSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Index 1 belongs to this row; the first, second and fourth rows use 3, 2 and 0.
        TomatoSettingActivity.showPage(activity, 1);
    }
}
