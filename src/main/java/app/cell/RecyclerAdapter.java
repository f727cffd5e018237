/*
 * Gatekeeper in the send chain that passes a request to the retryer only when the active network
 * is connected.
 */
package app.cell;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Sends a request only while the device has a network.
 */
public final class RecyclerAdapter {
    public final Context context;
    public final RequestRetryer retryer;

    public RecyclerAdapter(Context context, RequestRetryer retryer) {
        this.context = context;
        this.retryer = retryer;
    }

    public boolean send(String url, byte[] body) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager or no active network means false, with nothing sent.
        NetworkInfo network = manager == null ? null : manager.getActiveNetworkInfo();
        // Short-circuit order means the retryer is never called offline, and the false result
        // makes FileWriter.start keep the stored files.
        return network != null && network.isConnected() && retryer.send(url, body);
    }
}
