/*
 * On a click, opens the account editor for the phone flow, with a flag that depends on whether the
 * logged-in user already has a mobile number.
 */
package app.settings;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.caltarel.remind.activity.mine.EditAccountActivity;
import com.caltarel.remind.activity.mine.UserInfoActivity;

import app.common.AppContext;
import app.view.helper.GuardedClickListener;

public final class BindPhoneClickListener extends GuardedClickListener {
    public final UserInfoActivity activity;

    public BindPhoneClickListener(UserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onGuardedClick(View view) {
        Intent intent = new Intent(AppContext.getCurrentActivity(), EditAccountActivity.class);
        // The value true selects the phone flow, while BindEmailClickListener sends false.
        intent.putExtra("IsPhoneNumber", true);
        // IsBindAccount is added only when the mobile number is null or empty. Otherwise the extra
        // is left out.
        if (TextUtils.isEmpty(activity.loginInfo.getMobile())) {
            intent.putExtra("IsBindAccount", true);
        }
        activity.startActivity(intent);
    }
}
