/*
 * Wraps an OkHttp WebSocket with automatic reconnect and a state code: -1 after finding no
 * network, 0 while opening, 1 once open, 2 while a reconnect is pending. connect opens a socket
 * unless the state is 0 or 1. A failure calls scheduleReconnect, which posts ReconnectRunnable on
 * the main-thread handler after ten seconds, and that task calls connect again. RetryCallback
 * forwards OkHttp's events to the SocketCallback on the main thread.
 */
package app.notify;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReentrantLock;

import app.log.Logger;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okio.ByteString;

public final class RetryingConnection  {
    public WebSocket webSocket;
    public OkHttpClient httpClient;
    /**
     * While true, scheduleReconnect returns without doing anything.
     */
    public boolean reconnecting = false;
    public Request request;
    public Context context;
    public int state = -1;
    /**
     * Incremented on each scheduled reconnect and reset to 0 when a socket opens.
     */
    public int retryCount = 0;
    public boolean autoReconnect;
    public boolean manualClose;
    public String url;
    /**
     * Serialises newWebSocket calls in openSocket.
     */
    public ReentrantLock lock;
    public SocketCallback listener;
    /**
     * Main-looper handler used both to forward events and to run the delayed reconnect.
     */
    public Handler handler = new Handler(Looper.getMainLooper());
    /**
     * A single shared task instance, so removeCallbacks in onOpen cancels every queued reconnect
     * at once.
     */
    public ReconnectRunnable reconnectTask = new ReconnectRunnable(this);
    public RetryCallback callback = new RetryCallback();

    // Forwards socket events to the listener on the main thread.
    public final class RetryCallback extends WebSocketListener {
        /**
         * Exposes the outer connection so the posted runnables can reach its listener.
         */
        public final RetryingConnection connection = RetryingConnection.this;

        @Override
        public final void onOpen(WebSocket websocket, Response response) {
            // Stores the live socket, marks state 1 and drops any queued reconnect, because no
            // retry is needed once open.
            webSocket = websocket;
            setState(1);
            handler.removeCallbacks(reconnectTask);
            retryCount = 0;
            if (listener != null) {
                // Calls arriving off the main thread are posted to the handler; on the main thread
                // the listener is called directly. Every event below follows the same pattern.
                if (Looper.myLooper() != Looper.getMainLooper()) {
                    handler.post(new Runnable() {
                        @Override
                        public final void run() {
                            listener.onConnected();
                        }
                    });
                } else {
                    listener.onConnected();
                }
            }
        }

        @Override
        public final void onMessage(WebSocket websocket, String text) {
            if (listener != null) {
                if (Looper.myLooper() != Looper.getMainLooper()) {
                    handler.post(new TextMessageRunnable(this, text));
                } else {
                    listener.onMessage(text);
                }
            }
        }

        @Override
        public final void onMessage(WebSocket websocket, ByteString bytes) {
            if (listener != null) {
                if (Looper.myLooper() != Looper.getMainLooper()) {
                    // Binary frames are reported to the listener through onOpen.
                    handler.post(new PingRunnable(this, bytes));
                } else {
                    listener.onOpen();
                }
            }
        }

        @Override
        public final void onClosing(WebSocket websocket, int code, String reason) {
            if (listener != null) {
                if (Looper.myLooper() != Looper.getMainLooper()) {
                    // Closing maps to onClose here, and closed maps to onDisconnect below.
                    handler.post(new CloseRunnable(this, code, reason));
                } else {
                    listener.onClose();
                }
            }
        }

        @Override
        public final void onClosed(WebSocket websocket, int code, String reason) {
            if (listener != null) {
                if (Looper.myLooper() != Looper.getMainLooper()) {
                    handler.post(new OpenRunnable(this, code, reason));
                } else {
                    listener.onDisconnect();
                }
            }
        }

        @Override
        public final void onFailure(WebSocket websocket, Throwable t, Response response) {
            t.printStackTrace();
            // Only a failure schedules a reconnect, and it does so before the listener hears of
            // the error; a normal close does not.
            scheduleReconnect();
            if (listener != null) {
                if (Looper.myLooper() != Looper.getMainLooper()) {
                    handler.post(new FailureRunnable(this, t, response));
                } else {
                    listener.onError(t);
                }
            }
        }
    }

    public final void openSocket() {
        // Built lazily when the config supplied no client. It pings every 20 s and uses 20 s read
        // and write timeouts.
        if (this.httpClient == null) {
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            builder.pingInterval(20L, TimeUnit.SECONDS);
            builder.writeTimeout(20L, TimeUnit.SECONDS);
            builder.readTimeout(20L, TimeUnit.SECONDS);
            builder.retryOnConnectionFailure(true);
            this.httpClient = builder.build();
        }
        if (this.request == null) {
            Request.Builder builder2 = new Request.Builder();
            // url must be set by now. The request is built once and reused for every reconnect.
            builder2.url(this.url);
            this.request = builder2.build();
        }
        // Cancels all calls queued or running on this client's dispatcher before a new socket is
        // opened.
        this.httpClient.dispatcher().cancelAll();

        try {
            // If the thread is interrupted while waiting for the lock, no socket is opened.
            this.lock.lockInterruptibly();
            try {
                this.httpClient.newWebSocket(this.request, this.callback);
            } finally {
                this.lock.unlock();
            }
        } catch (InterruptedException e) {
        }
    }

    public final boolean isNetworkAvailable(Context context) {
        if (context != null) {
            // Returns false when the context is null or there is no active network.
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService("connectivity");
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            if (networkInfo != null) {
                return networkInfo.isAvailable();
            }
        }

        return false;
    }

    public final void scheduleReconnect() {
        // Uses the non-short-circuit |, so both flags are read, and either one stops scheduling.
        if (!this.autoReconnect | this.reconnecting) {
            return;
        }

        // Without a network the state drops to -1 and nothing is posted, so retries stop until
        // something calls connect again.
        if (!this.isNetworkAvailable(this.context)) {
            this.setState(-1);
            Logger.log("请检查应用是否联网");
            return;
        }
        this.setState(2);
        // Each call posts another delayed attempt. For example, failures at 0 s and 3 s queue
        // attempts at 10 s and 13 s; the second one finds state 0 and skips, unless the first
        // attempt has already failed by then.
        this.handler.postDelayed(this.reconnectTask, 10000L);
        ++this.retryCount;
        Logger.log(new StringBuilder("开始重连 重连次数=").append(this.retryCount).toString());
    }

    public final void connect() {
        synchronized (this) {
            // Runs under the instance monitor, so two callers cannot both pass the state check and
            // open two sockets.
            if (!this.isNetworkAvailable(this.context)) {
                this.setState(-1);
                return;
            }
            // Opens only from state -1 or 2. Setting 0 before openSocket makes any later call skip
            // while the socket is opening.
            if (this.state != 0 && this.state != 1) {
                this.setState(0);
                this.openSocket();
            }
        }
    }

    public final synchronized void setState(int state) {
        this.state = state;
    }

    /**
     * Copies the config. A null httpClient there makes openSocket build its own client.
     */
    public RetryingConnection(ConnectionConfig config) {
        this.context = config.context;
        this.url = config.url;
        this.autoReconnect = config.autoReconnect;
        this.httpClient = config.httpClient;
        this.lock = new ReentrantLock();
    }

    /**
     * Settings for the constructor; autoReconnect defaults to true.
     */
    public static final class ConnectionConfig {
        public Context context;
        public String url;
        public boolean autoReconnect = true;
        public OkHttpClient httpClient;

        public ConnectionConfig(Context context) {
            this.context = context;
        }
    }
}
