/*
 * Main-thread task posted when the socket reports it is closing. It calls the listener's onClose,
 * and only that; the stored code and reason are kept but not forwarded.
 */
package app.notify;

public final class CloseRunnable implements Runnable {
    public final RetryingConnection.RetryCallback callback;
    public final int code;
    public final String reason;

    @Override
    public final void run() {
        callback.connection.listener.onClose();
    }

    public CloseRunnable(RetryingConnection.RetryCallback callback, int code, String reason) {
        this.callback = callback;
        this.code = code;
        this.reason = reason;
    }
}
