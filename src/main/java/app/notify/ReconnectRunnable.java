/*
 * Delayed reconnect attempt: it notifies the listener, if one is set, then calls connect, which
 * skips when the connection is already opening or open.
 */
package app.notify;

public final class ReconnectRunnable implements Runnable {
    public final RetryingConnection connection;

    @Override
    public final void run() {
        SocketCallback listener = connection.listener;
        if (listener != null) {
            listener.onReconnecting();
        }
        connection.connect();
    }

    public ReconnectRunnable(RetryingConnection connection) {
        this.connection = connection;
    }
}
