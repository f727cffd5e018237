// Stand-in for the app's server: the chat WebSocket (Java-WebSocket) at /ws?token=.
package backend;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;

/** Accepts the app's chat connections on /ws and keeps each one under the account its token names. */
public class ChatSockets extends WebSocketServer {

    private final Server backend;
    private final CountDownLatch started = new CountDownLatch(1);
    private volatile Exception failure;
    /** Account id -> its connection. */
    final Map<String, WebSocket> clients = new ConcurrentHashMap<>();

    ChatSockets(Server backend, InetSocketAddress address) {
        super(address);
        this.backend = backend;
        setReuseAddr(true);
    }

    /** Starts the server thread and waits until it listens; throws when it cannot. */
    @Override
    public void start() {
        super.start();
        try {
            started.await();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        if (failure != null) {
            throw new IllegalStateException("chat WebSocket did not start", failure);
        }
    }

    @Override
    public void onStart() {
        started.countDown();
    }

    @Override
    public void onOpen(WebSocket conn, ClientHandshake handshake) {
        String resource = handshake.getResourceDescriptor();
        String path = resource.contains("?") ? resource.substring(0, resource.indexOf('?')) : resource;
        String token = null;
        if (resource.contains("?")) {
            for (String pair : resource.substring(resource.indexOf('?') + 1).split("&")) {
                if (pair.startsWith("token=")) {
                    token = URLDecoder.decode(pair.substring(6), StandardCharsets.UTF_8);
                }
            }
        }
        Account account = token == null ? null : backend.sessions.get(token);
        if (!path.equals("/ws") || account == null) {
            conn.close(1008, "not signed in");
            return;
        }
        conn.setAttachment(account.id);
        clients.put(account.id, conn);
    }

    /**
     * A message frame (ChatMessageBean) from the signed-in sender to receiverId: relayed at once
     * when the receiver is connected (ack "10" to the sender), otherwise kept as an offline
     * message for /chat/un_singed (ack "12"). Frames of another type are ignored.
     */
    @Override
    public void onMessage(WebSocket conn, String message) {
        JsonObject frame;
        try {
            frame = JsonParser.parseString(message).getAsJsonObject();
        } catch (RuntimeException e) {
            return;
        }
        String type = frame.has("type") ? frame.get("type").getAsString() : "";
        if (!ChatApi.MESSAGE_TYPES.contains(type) || !frame.has("msgId") || !frame.has("receiverId")) {
            return;
        }
        frame.addProperty("senderId", (String) conn.getAttachment());
        if (!frame.has("sendDate")) {
            frame.addProperty("sendDate", System.currentTimeMillis());
        }
        boolean online = backend.chatApi.deliver(frame);
        JsonObject ack = new JsonObject();
        ack.addProperty("type", online ? "10" : "12");
        ack.addProperty("msgId", frame.get("msgId").getAsString());
        conn.send(ack.toString());
    }

    /** Sends a frame to the account's connection; false when it has none. */
    boolean send(String accountId, String frame) {
        WebSocket conn = clients.get(accountId);
        if (conn == null || !conn.isOpen()) {
            return false;
        }
        conn.send(frame);
        return true;
    }

    @Override
    public void onClose(WebSocket conn, int code, String reason, boolean remote) {
        clients.values().remove(conn);
    }

    @Override
    public void onError(WebSocket conn, Exception ex) {
        if (conn == null) {
            // the server itself failed (e.g. the port is taken): do not leave start() waiting
            failure = ex;
            started.countDown();
        }
    }
}
