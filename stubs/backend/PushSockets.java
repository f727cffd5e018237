// Stand-in for the app's server: the Socket.IO push server (netty-socketio) that the app joins with ?token=.
package backend;

import com.corundumstudio.socketio.Configuration;
import com.corundumstudio.socketio.SocketIOClient;
import com.corundumstudio.socketio.SocketIOServer;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Accepts the app's Socket.IO connections and keeps each one under the account its token names. */
public class PushSockets {

    private final SocketIOServer server;
    /** Account id -> its connection. */
    final Map<String, SocketIOClient> clients = new ConcurrentHashMap<>();

    PushSockets(Server backend, String host, int port) {
        Configuration config = new Configuration();
        config.setHostname(host);
        config.setPort(port);
        config.getSocketConfig().setReuseAddress(true);
        server = new SocketIOServer(config);
        server.addConnectListener(client -> {
            String token = client.getHandshakeData().getSingleUrlParam("token");
            Account account = token == null ? null : backend.sessions.get(token);
            if (account == null) {
                client.disconnect();
            } else {
                clients.put(account.id, client);
            }
        });
        server.addDisconnectListener(client -> clients.values().remove(client));
        server.start();
    }

    void stop() {
        server.stop();
    }
}
