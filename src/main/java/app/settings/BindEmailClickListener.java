/*
 * On a click, opens the account editor for the email flow, with a flag that depends on whether the
 * logged-in user already has an email.
 */
package app.settings;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.caltarel.remind.activity.mine.EditAccountActivity;
import com.caltarel.remind.activity.mine.UserInfoActivity;

import app.common.AppContext;
import app.view.helper.GuardedClickListener;

public final class BindEmailClickListener extends GuardedClickListener {
    public final UserInfoActivity activity;

    public BindEmailClickListener(UserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onGuardedClick(View view) {
        Intent intent = new Intent(AppContext.getCurrentActivity(), EditAccountActivity.class);
        // The value false selects the email flow, while BindPhoneClickListener sends true.
        intent.putExtra("IsPhoneNumber", false);
        // IsBindAccount is added only when the email is null or empty. Otherwise the extra is left
        // out altogether.
        if (TextUtils.isEmpty(activity.loginInfo.getEmail())) {
            intent.putExtra("IsBindAccount", true);
        }
        activity.startActivity(intent);
    }
}
