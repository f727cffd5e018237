package app.notify;

import zd.b0_2;

public final class FailureRunnable implements Runnable {
    public final RetryingConnection.RetryCallback callback;
    public final Throwable error;
    public final b0_2 response;

    @Override
    public final void run() {
        callback.connection.listener.onError(error);
    }

    public FailureRunnable(RetryingConnection.RetryCallback callback, Throwable error, b0_2 response) {
        this.callback = callback;
        this.error = error;
        this.response = response;
    }
}
