/*
 * Socket event listener that clears the hub's paused and stopped flags. Five seconds later, on the
 * hub's handler, it reconnects only if neither flag was set again in the meantime and a user is
 * logged in.
 */
package app.notify;

import io.socket.emitter.Emitter;
import app.common.RemindUtils;

public final class ReconnectScheduler implements Emitter.Listener {
    public final ConnectionHub hub;

    @Override
    public final void call(Object... objects) {
        this.hub.paused = false;
        this.hub.stopped = false;
        this.hub.handler.postDelayed(new Runnable() {
            @Override
            public final void run() {
                if (!hub.stopped && !hub.paused && RemindUtils.currentLogin != null) {
                    hub.connect();
                }
            }
        }, 5000L);
    }

    public ReconnectScheduler(ConnectionHub hub) {
        this.hub = hub;
    }
}
