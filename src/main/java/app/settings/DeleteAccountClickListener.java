/*
 * On a click on the account-security screen, opens the delete-account screen.
 */
package app.settings;

import android.content.Intent;
import android.view.View;

import com.caltarel.remind.activity.mine.AccountSafeActivity;
import com.caltarel.remind.activity.mine.DeleteAccountActivity;

import app.view.helper.GuardedClickListener;

public final class DeleteAccountClickListener extends GuardedClickListener {
    public final AccountSafeActivity activity;
    public DeleteAccountClickListener(AccountSafeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onGuardedClick(View view) {
        // The stored security activity serves as both the intent's context and the launcher.
        activity.startActivity(new Intent(activity, DeleteAccountActivity.class));
    }
}
