/*
 * On a click on the user-info screen, opens the family account list.
 */
package app.settings;

import android.content.Intent;
import android.view.View;

import com.caltarel.remind.activity.mine.FamilyAccountListActivity;
import com.caltarel.remind.activity.mine.UserInfoActivity;

import app.view.helper.GuardedClickListener;

public final class FamilyAccountListClickListener extends GuardedClickListener {
    public final UserInfoActivity activity;

    public FamilyAccountListClickListener(UserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onGuardedClick(View view) {
        // The user-info activity serves as both the intent's context and the launcher.
        activity.startActivity(new Intent(activity, FamilyAccountListActivity.class));
    }
}
