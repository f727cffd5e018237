/*
 * Posts raw bytes to a URL over HttpURLConnection and reports whether the server accepted them.
 */
package app.cell;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Posts a request body to an address; true when the server answers 2xx.
 */
public class HttpTransport {
    public boolean send(String url, byte[] body) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            // Connect and read timeouts are 10 s each, so one attempt can block for around 20 s.
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            connection.setRequestProperty("Content-Type", "application/octet-stream");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body);
            }
            // getResponseCode completes the request; only codes 200 to 299 count as success.
            int code = connection.getResponseCode();
            connection.disconnect();
            return code >= 200 && code < 300;
        } catch (Exception e) {
            if (connection != null) {
                connection.disconnect();
            }
            return false;
        }
    }
}
