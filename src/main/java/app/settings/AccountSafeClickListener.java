/*
 * On a click on the user-info screen, opens the account-security screen.
 */
package app.settings;

import android.content.Intent;
import android.view.View;

import com.caltarel.remind.activity.mine.AccountSafeActivity;
import com.caltarel.remind.activity.mine.UserInfoActivity;

import app.view.helper.GuardedClickListener;

public final class AccountSafeClickListener extends GuardedClickListener {
    public final UserInfoActivity activity;

    public AccountSafeClickListener(UserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onGuardedClick(View view) {
        // The stored activity serves as the intent's context and also starts the new screen.
        activity.startActivity(new Intent(activity, AccountSafeActivity.class));
    }
}
