package app.cell;

import java.security.MessageDigest;

/**
 * Adds the MD5 of the body to the address as "sign", so the server can check the body arrived
 * whole, then sends it on.
 */
public final class RequestSigner {
    public final HttpTransport transport;

    public RequestSigner(HttpTransport transport) {
        this.transport = transport;
    }

    public boolean send(String url, byte[] body) {
        try {
            StringBuilder sign = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(body)) {
                sign.append(String.format("%02x", b));
            }
            return transport.send(url + (url.contains("?") ? "&" : "?") + "sign=" + sign, body);
        } catch (Exception e) {
            return false;
        }
    }
}
