/*
 * Single shared holder for one Socket.IO client and the paused and stopped flags. The pause, stop
 * and reconnect listeners set those flags, and the reconnect listener runs its delayed reconnect
 * on this handler.
 */
package app.notify;

import android.os.Handler;

import java.util.Objects;

public final class ConnectionHub {
    public static final ConnectionHub instance = new ConnectionHub();

    public io.socket.client.Socket connection;
    public LocationEventHandler locationHandler = new LocationEventHandler();
    public Handler handler = new Handler();
    public boolean paused = false;
    public boolean stopped = false;

    /**
     * Does nothing while paused or while no socket has been assigned.
     */
    public final void connect() {
        if (this.connection != null && !this.paused) {
            io.socket.client.Socket socket = this.connection;
            Objects.requireNonNull(socket);
            socket.connect();
        }
    }

    /**
     * Acts only after a pause. Clearing the field afterwards keeps connect a no-op until a new
     * socket is assigned.
     */
    public final void disconnect() {
        if (this.paused && this.connection != null) {
            io.socket.client.Socket socket = this.connection;
            Objects.requireNonNull(socket);
            socket.disconnect();
            this.connection = null;
        }
    }
}
