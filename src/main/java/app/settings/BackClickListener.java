/*
 * Click handler bound to one UserInfoActivity; a click on any view it is set on finishes that
 * activity.
 */
package app.settings;

import android.view.View;

import com.caltarel.remind.activity.mine.UserInfoActivity;

/**
 * Closes the user info screen.
 */
public final class BackClickListener implements View.OnClickListener {

    public final UserInfoActivity activity;

    public BackClickListener(UserInfoActivity ac) {
        activity = ac;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();
    }
}
