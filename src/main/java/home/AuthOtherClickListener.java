/*
 * Wires a custom view on the one-key login screen: once the view exists, a click starts
 * TransparentActivity from the held MainActivity with a PopupType extra of 1.
 */
package home;

import android.content.Intent;
import android.view.View;

import com.caltarel.remind.activity.MainActivity;
import com.caltarel.remind.activity.login.TransparentActivity;
import com.umeng.umverify.view.UMAbstractPnsViewDelegate;

/**
 * "Other login methods" on the one-key login page: opens the login-method popup (PopupType 1).
 */
public final class AuthOtherClickListener extends UMAbstractPnsViewDelegate {

    public final MainActivity activity;

    public AuthOtherClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onViewCreated(View view) {
        // The listener is set once, when the view is reported created; each tap then launches a
        // fresh TransparentActivity.
        view.setOnClickListener(v -> {
            Intent intent = new Intent(activity, TransparentActivity.class);
            intent.putExtra("PopupType", 1);
            activity.startActivity(intent);
        });
    }
}
