/*
 * Main-thread task posted for a binary WebSocket frame. It calls the listener's onOpen, and the
 * stored bytes are not forwarded.
 */
package app.notify;

public final class PingRunnable implements Runnable {
    public final RetryingConnection.RetryCallback callback;
    public final okio.ByteString message;

    @Override
    public final void run() {
        callback.connection.listener.onOpen();
    }

    public PingRunnable(RetryingConnection.RetryCallback callback, okio.ByteString message) {
        this.callback = callback;
        this.message = message;
    }
}
