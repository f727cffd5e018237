/*
 * On a click on the user-info screen, opens the screen for editing the user name.
 */
package app.settings;

import android.content.Intent;
import android.view.View;

import com.caltarel.remind.activity.mine.EditUserNameActivity;
import com.caltarel.remind.activity.mine.UserInfoActivity;

import app.view.helper.GuardedClickListener;

public final class EditUserNameClickListener extends GuardedClickListener {
    public final UserInfoActivity activity;

    public EditUserNameClickListener(UserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onGuardedClick(View view) {
        // The user-info activity serves as both the intent's context and the launcher.
        activity.startActivity(new Intent(activity, EditUserNameActivity.class));
    }
}
