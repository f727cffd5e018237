/*
 * Switches the settings screen to page 2 on a tap, through TomatoSettingActivity.showPage.
 */
package listener;

import android.view.View;

import com.caltarel.remind.activity.timer.TomatoSettingActivity;

/**
 * Opens the page of the long-rest interval setting.
 */
public final class SecondPickerClickListener implements View.OnClickListener {
    public final TomatoSettingActivity activity;

    public SecondPickerClickListener(TomatoSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Index 2 belongs to this row; the first, third and fourth rows use 3, 1 and 0.
        TomatoSettingActivity.showPage(activity, 2);
    }
}
