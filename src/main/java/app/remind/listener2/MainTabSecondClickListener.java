/*
 * Click listener that forwards any click on its view to MainActivity.switchTab with index 1; the
 * clicked view is ignored.
 */
package app.remind.listener2;

import android.view.View;

import com.caltarel.remind.activity.MainActivity;

public final class MainTabSecondClickListener implements View.OnClickListener {

    private final MainActivity activity;

    public MainTabSecondClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.switchTab(1);
    }
}
