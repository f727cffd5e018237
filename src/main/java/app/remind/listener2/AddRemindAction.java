/*
 * Handles a click that starts adding a reminder. When RemindUtils.currentLogin is null it shows
 * the login page instead. Otherwise it launches AddRemindActivity from the held MainActivity with
 * the HideLocation extra set to true.
 */
package app.remind.listener2;

import android.content.Intent;
import android.view.View;

import app.view.helper.GuardedClickListener;
import com.caltarel.remind.activity.MainActivity;
import com.caltarel.remind.activity.remind.AddRemindActivity;
import app.common.RemindUtils;

/**
 * 添加提醒
 */
public final class AddRemindAction extends GuardedClickListener {

    private final MainActivity activity;

    public AddRemindAction(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGuardedClick(View view) {
        if (RemindUtils.currentLogin == null) {
            activity.showLoginPage(false);
        } else {
            Intent addRemindIntent = new Intent(activity, AddRemindActivity.class);
            addRemindIntent.putExtra("HideLocation", true);
            activity.startActivity(addRemindIntent);
        }
    }
}
