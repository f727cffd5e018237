/*
 * On each guarded click, starts TransparentActivity from the phone login activity with the extras
 * LoginOtherMode 2 and PopupType 1.
 */
package app.login;

import android.content.Intent;
import android.view.View;

import com.caltarel.remind.activity.login.PhoneLoginActivity;
import com.caltarel.remind.activity.login.TransparentActivity;

import app.common.AppContext;
import app.common.RemindUtils;
import app.view.helper.GuardedClickListener;

public final class OtherLoginIntentClickListener extends GuardedClickListener {

    public final PhoneLoginActivity activity;

    public OtherLoginIntentClickListener(PhoneLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onGuardedClick(View view) {
        boolean isChecked = this.activity.agreementChecked;
        boolean isCurrentActivity = RemindUtils.hasLaunched;
        // The intent is built with the current activity from AppContext but launched through the
        // stored activity.
        Intent intent = new Intent(AppContext.getCurrentActivity(), TransparentActivity.class);
        // Both extras are stored as ints, so the receiver has to read them as int extras.
        intent.putExtra("LoginOtherMode", 2);
        intent.putExtra("PopupType", 1);
        this.activity.startActivity(intent);
    }
}
