package home;

import com.caltarel.remind.activity.MainActivity;

import app.notify.ConnectionHub;

/**
 * Connects the location socket once its event handlers are attached.
 */
public final class SocketConnectRunnable implements Runnable {

    public final MainActivity activity;

    public SocketConnectRunnable(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        ConnectionHub.instance.connect();
    }
}
