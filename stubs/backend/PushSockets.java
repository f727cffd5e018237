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

    /** Emits a Socket.IO event with a JSON string to the account; false when it is not connected. */
    public boolean send(String accountId, String event, String json) {
        SocketIOClient client = clients.get(accountId);
        if (client == null) {
            return false;
        }
        client.sendEvent(event, json);
        return true;
    }

    void stop() {
        server.stop();
    }
}
