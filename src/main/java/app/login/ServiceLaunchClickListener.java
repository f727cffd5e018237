package app.login;

import android.view.View;

import app.bus.EventBusHelper;
import app.view.helper.GuardedClickListener;

/**
 * Same c_2.o(74, ...) call as the other two launch listeners.
 */
public final class ServiceLaunchClickListener extends GuardedClickListener {

    @Override
    public final void onGuardedClick(View view) {
        android.support.v4.media.c_2.o(74, new EventBusHelper());
    }
}
