/*
 * Repeating job on the main thread that calls owner.socket.connect every 5 seconds while running
 * is true. ChatSocketManager.onReconnecting sets running and posts the first run; stop clears the
 * flag and removes any queued run, which ends the loop.
 */
package app.notify;

import android.os.Handler;
import android.os.Looper;

import app.log.Logger;

public final class ReconnectTask implements Runnable {
    public boolean running;
    public Handler handler;
    public ChatSocketManager owner;

    public ReconnectTask(ChatSocketManager owner) {
        this.running = false;
        // Bound to the main looper, so each connect attempt runs on the main thread.
        this.handler = new Handler(Looper.getMainLooper());
        this.owner = owner;
    }

    public synchronized void stop() {
        if (this.running) {
            Logger.debug("[重连任务]关闭");
            this.running = false;
            this.handler.removeCallbacks(this);
        }
    }

    @Override
    public void run() {
        if (!running) {
            Logger.error("【停止重连】");
            return;
        }
        owner.socket.connect();
        // Reschedules only if nothing stopped the task during connect.
        if (running) {
            handler.postDelayed(this, 5000);
        }
    }

}
