/*
 * Main-thread task posted on a socket failure. It hands the stored error to the listener's
 * onError; only the error is forwarded, not the response kept alongside it.
 */
package app.notify;

import okhttp3.Response;

public final class FailureRunnable implements Runnable {
    public final RetryingConnection.RetryCallback callback;
    public final Throwable error;
    public final Response response;

    @Override
    public final void run() {
        callback.connection.listener.onError(error);
    }

    public FailureRunnable(RetryingConnection.RetryCallback callback, Throwable error, Response response) {
        this.callback = callback;
        this.error = error;
        this.response = response;
    }
}
