package app.notify;

public final class PingRunnable implements Runnable {
    public final RetryingConnection.RetryCallback callback;
    public final le.h_2 message;

    @Override
    public final void run() {
        callback.connection.listener.onOpen();
    }

    public PingRunnable(RetryingConnection.RetryCallback callback, le.h_2 message) {
        this.callback = callback;
        this.message = message;
    }
}
