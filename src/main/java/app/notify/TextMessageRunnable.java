/*
 * Main-thread task that hands one text frame from RetryCallback to the listener's onMessage,
 * reading the listener at the moment it runs.
 */
package app.notify;

public final class TextMessageRunnable implements Runnable {
    public final RetryingConnection.RetryCallback callback;
    public final String text;

    @Override
    public final void run() {
        callback.connection.listener.onMessage(text);
    }

    public TextMessageRunnable(RetryingConnection.RetryCallback callback, String text) {
        this.callback = callback;
        this.text = text;
    }
}
