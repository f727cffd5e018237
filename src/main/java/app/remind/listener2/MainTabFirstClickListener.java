/*
 * Click listener that forwards any click on its view to MainActivity.switchTab with index 0; the
 * clicked view is ignored.
 */
package app.remind.listener2;

import android.view.View;

import com.caltarel.remind.activity.MainActivity;

public final class MainTabFirstClickListener implements View.OnClickListener {

    private final MainActivity activity;

    public MainTabFirstClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.switchTab(0);
    }
}
