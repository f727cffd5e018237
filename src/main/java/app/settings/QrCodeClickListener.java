/*
 * On a click on the user-info screen, opens the screen that shows the user's own QR code.
 */
package app.settings;

import android.content.Intent;
import android.view.View;

import com.caltarel.remind.activity.mine.UserInfoActivity;
import com.caltarel.remind.activity.qrcode.MyQrCodeActivity;

import app.view.helper.GuardedClickListener;

public final class QrCodeClickListener extends GuardedClickListener {
    public final UserInfoActivity activity;

    public QrCodeClickListener(UserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onGuardedClick(View view) {
        // The user-info activity serves as both the intent's context and the launcher.
        activity.startActivity(new Intent(activity, MyQrCodeActivity.class));
    }
}
