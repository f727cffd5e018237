package app.login;

import android.view.View;

import app.view.helper.GuardedClickListener;
import event.EventBusHelper;

/**
 * Holds no state. Each click creates its own EventBusHelper.
 */
public final class EventClickListener extends GuardedClickListener {
    @Override
    public final void onGuardedClick(View v) {
        android.support.v4.media.c_2.o(74, new EventBusHelper());
    }
}
