/*
 * On a click on the account-security screen, opens the password editor and tells it, through
 * SetPwd, which mode to use.
 */
package app.settings;

import android.content.Intent;
import android.view.View;

import com.caltarel.remind.activity.mine.AccountSafeActivity;
import com.caltarel.remind.activity.mine.EditPasswordActivity;

import app.common.AppContext;
import app.view.helper.GuardedClickListener;

public final class PasswordClickListener extends GuardedClickListener {
    public final AccountSafeActivity activity;

    public PasswordClickListener(AccountSafeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onGuardedClick(View view) {
        Intent intent = new Intent(AppContext.getCurrentActivity(), EditPasswordActivity.class);
        // SetPwd is true exactly when getPwdSet() returns 0. Any other value sends false.
        intent.putExtra("SetPwd", activity.loginInfo.getPwdSet() == 0);
        activity.startActivity(intent);
    }
}
