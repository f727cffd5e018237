/*
 * Click listener that forwards any click on its view to MainActivity.switchTab with index 3; the
 * clicked view is ignored.
 */
package app.remind.listener2;

import android.view.View;

import com.caltarel.remind.activity.MainActivity;

public final class MainTabFourthClickListener implements View.OnClickListener {

    private final MainActivity activity;

    public MainTabFourthClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.switchTab(3);
    }
}
