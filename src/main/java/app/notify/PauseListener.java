/*
 * Socket event listener that sets the hub's paused flag. This blocks connect, allows disconnect
 * and makes any pending delayed reconnect skip.
 */
package app.notify;

import io.socket.emitter.Emitter;

public final class PauseListener implements Emitter.Listener {
    public final ConnectionHub hub;

    @Override
    public final void call(Object... objects) {
        this.hub.paused = true;
    }

    public PauseListener(ConnectionHub hub) {
        this.hub = hub;
    }
}
