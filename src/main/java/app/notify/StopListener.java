/*
 * Socket event listener that sets the hub's stopped flag, so a reconnect already scheduled by
 * ReconnectScheduler skips its connect.
 */
package app.notify;

import io.socket.emitter.Emitter;

public final class StopListener implements Emitter.Listener {
    public final ConnectionHub hub;

    @Override
    public final void call(Object... objects) {
        this.hub.stopped = true;
    }

    public StopListener(ConnectionHub hub) {
        this.hub = hub;
    }
}
