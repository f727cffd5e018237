/*
 * Guarded click handler that copies the activity's qrContent to the clipboard, passing the current
 * foreground activity from AppContext as the context.
 */
package app.qrcode.ui;

import android.view.View;

import app.common.AppContext;
import app.util.AppUtils;
import app.view.helper.GuardedClickListener;

import com.caltarel.remind.activity.qrcode.MyQrCodeActivity;

public final class InviteClickListener extends GuardedClickListener {
    private final MyQrCodeActivity activity;

    public InviteClickListener(MyQrCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGuardedClick(View v) {
        AppUtils.copyToClipboard(AppContext.getCurrentActivity(), this.activity.qrContent);
    }

}
