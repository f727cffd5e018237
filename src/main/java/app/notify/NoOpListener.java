/*
 * Socket event listener that ignores every event and all of its arguments.
 */
package app.notify;

import io.socket.emitter.Emitter;

public final class NoOpListener implements Emitter.Listener {
    @Override
    public final void call(Object... objects) {
    }
}
