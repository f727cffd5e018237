/*
 * Opens the user's own QR code screen from the profile fragment when the guarded-click base class
 * passes a click through.
 */
package app.friends;

import android.content.Intent;
import android.view.View;

import com.caltarel.remind.activity.qrcode.MyQrCodeActivity;

import app.view.helper.GuardedClickListener;

public final class QrCodeClickListener extends GuardedClickListener {
    public final MineFragment fragment;

    public QrCodeClickListener(MineFragment mineFragment) {
        this.fragment = mineFragment;
    }

    @Override
    public final void onGuardedClick(View view) {
        Intent intent = new Intent(this.fragment.getActivity(), MyQrCodeActivity.class);
        this.fragment.startActivity(intent);
    }
}
