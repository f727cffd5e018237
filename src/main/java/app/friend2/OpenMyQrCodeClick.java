/*
 * Guarded click that opens MyQrCodeActivity from the add-friend screen, using the activity as both
 * the intent's context and the caller.
 */
package app.friend2;

import android.content.Intent;
import android.view.View;

import app.view.helper.GuardedClickListener;

import com.caltarel.remind.activity.friend.AddFriendActivity;
import com.caltarel.remind.activity.qrcode.MyQrCodeActivity;

public final class OpenMyQrCodeClick extends GuardedClickListener {

    public final AddFriendActivity activity;

    public OpenMyQrCodeClick(AddFriendActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onGuardedClick(View view) {
        activity.startActivity(new Intent(activity, MyQrCodeActivity.class));
    }
}
