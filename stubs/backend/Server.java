// Stand-in for the app's server: REST, the Socket.IO push server and the chat WebSocket, in memory.
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicLong;

/**
 * The app's server. Every REST call is a POST with a JSON body (an object, or an array for a
 * list), answered with the envelope the app reads (BaseData): reCode "0000" and the result in
 * data ({} when a handler has none), or another reCode and reMsg. The session token comes in the header TOKEN_HEADER. Other
 * methods go to the upload host (see serveObject). Endpoints are handlers kept in a map from path
 * to handler; each API class adds its own with post(path, handler).
 * Start it with start(restPort, socketIoPort, wsPort) and point the app at it with the system
 * property remind.server=http://127.0.0.1:restPort (the app uses the same host for the sockets).
 */
public class Server {

    /** The header that carries the session token (RemindUtils.tokenHeaderKey in the app). */
    public static final String TOKEN_HEADER = "Cicadasing-User-Token";
    public static final int SOCKET_IO_PORT = 18888;
    public static final int WEB_SOCKET_PORT = 8088;

    /** One endpoint: takes the call, returns what goes into data, or throws ApiError. */
    public interface Handler {
        Object handle(Call call) throws ApiError;
    }

    /** What the SMS and mail gateway delivered: the last message sent to each number or address. */
    private static final Map<String, String> OUTBOX = new ConcurrentHashMap<>();

    final Gson gson = new Gson();
    /** Session token -> account. */
    final Map<String, Account> sessions = new ConcurrentHashMap<>();
    final Accounts accounts = new Accounts();
    /** The friendships, for the endpoints that list or check friends. */
    public final FriendApi friends;
    /** The app's releases; a test publishes a newer one with release(...). */
    public final AppApi releases;
    /** The Mine tab's settings; a test sends a notice with notice(...) and reads feedback. */
    public final MineApi mine;
    /** Positions, shares and safe zones; a test reads who asked whom to turn location on. */
    public final LocationApi locations;
    /** Labels, for a friend's detail (the labels the friend is in). */
    final LabelApi labels;
    private final Map<String, Handler> routes = new HashMap<>();
    /** What the app uploaded to the upload host (OSS): object key (with a leading /) -> bytes. */
    public final Map<String, byte[]> objects = new ConcurrentHashMap<>();
    /** The security tokens that /oss_config gave out; an upload must carry one. */
    final java.util.Set<String> uploadTokens = ConcurrentHashMap.newKeySet();
    private final AtomicLong reqSeq = new AtomicLong();
    private HttpServer http;
    private ExecutorService executor;
    PushSockets push;
    ChatSockets chat;
    final ChatApi chatApi;
    /** Pushes to a device by its uploaded token, and the logs and reminders the phone uploads. */
    public final PushApi pushes;

    public Server() {
        new AccountApi(this);
        releases = new AppApi(this);
        chatApi = new ChatApi(this);
        labels = new LabelApi(this);
        new EventApi(this);
        friends = new FriendApi(this);
        locations = new LocationApi(this);
        mine = new MineApi(this);
        new RemindApi(this);
        pushes = new PushApi(this);
    }

    public void post(String path, Handler handler) {
        routes.put(path, handler);
    }

    /**
     * Binds the REST server (0 picks a free port, see port()), the Socket.IO server and the chat
     * WebSocket on the loopback address.
     */
    public void start(int restPort, int socketIoPort, int wsPort) throws IOException {
        InetAddress host = InetAddress.getLoopbackAddress();
        http = HttpServer.create(new InetSocketAddress(host, restPort), 0);
        http.createContext("/", this::serve);
        executor = Executors.newCachedThreadPool();
        http.setExecutor(executor);
        http.start();
        try {
            push = new PushSockets(this, host.getHostAddress(), socketIoPort);
            chat = new ChatSockets(this, new InetSocketAddress(host, wsPort));
            chat.start();
        } catch (RuntimeException e) {
            stop();
            throw e;
        }
    }

    public void start(int restPort) throws IOException {
        start(restPort, SOCKET_IO_PORT, WEB_SOCKET_PORT);
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The REST address, the value for the app's remind.server property. */
    public String url() {
        return "http://" + http.getAddress().getAddress().getHostAddress() + ":" + port();
    }

    public void stop() {
        if (http != null) {
            http.stop(0);
            executor.shutdownNow();
            http = null;
        }
        if (push != null) {
            push.stop();
            push = null;
        }
        if (chat != null) {
            try {
                chat.stop(1000);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            chat = null;
        }
    }

    /** Reads what the gateway delivered to a phone number or e-mail address (null if nothing). */
    public static String lastCode(String to) {
        return OUTBOX.get(to);
    }

    static void deliver(String to, String message) {
        OUTBOX.put(to, message);
    }

    private void serve(HttpExchange exchange) throws IOException {
        int status = 200;
        JsonObject reply = new JsonObject();
        reply.addProperty("reqSeq", String.valueOf(reqSeq.incrementAndGet()));
        Handler handler = routes.get(exchange.getRequestURI().getPath());
        try {
            if (!"POST".equals(exchange.getRequestMethod())) {
                serveObject(exchange);
                return;
            }
            if (handler == null) {
                status = 404;
                throw new ApiError("404", "no such endpoint");
            }
            JsonElement body = readBody(exchange.getRequestBody());
            Object data = handler.handle(new Call(this, body, exchange.getRequestHeaders().getFirst(TOKEN_HEADER)));
            reply.addProperty("reCode", "0000");
            reply.addProperty("reMsg", "success");
            // A success always carries data: the app's Rx chain takes a null one for an error.
            reply.add("data", data == null ? new JsonObject() : gson.toJsonTree(data));
        } catch (ApiError e) {
            reply.addProperty("reCode", e.code);
            reply.addProperty("reMsg", e.getMessage());
        } catch (RuntimeException e) {
            status = 500;
            reply.addProperty("reCode", "500");
            reply.addProperty("reMsg", String.valueOf(e));
        }
        byte[] bytes = gson.toJson(reply).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** A JSON object or, for calls that send a list, a JSON array. */
    private JsonElement readBody(InputStream in) throws ApiError, IOException {
        String text = new String(in.readAllBytes(), StandardCharsets.UTF_8).trim();
        if (text.isEmpty()) {
            return new JsonObject();
        }
        try {
            JsonElement body = JsonParser.parseString(text);
            if (body.isJsonObject() || body.isJsonArray()) {
                return body;
            }
        } catch (RuntimeException e) {
            // answered below
        }
        throw new ApiError("400", "bad request body");
    }

    /**
     * The upload host (OSS): PUT /bucket/key stores the bytes of an object, GET /key serves them
     * back, as the app's public URLs (upload host + key) name them.
     */
    private void serveObject(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        byte[] bytes = null;
        int status = 200;
        if ("PUT".equals(exchange.getRequestMethod()) && path.indexOf('/', 1) > 0
                && uploadTokens.contains(String.valueOf(exchange.getRequestHeaders().getFirst("x-oss-security-token")))) {
            bytes = exchange.getRequestBody().readAllBytes();
            objects.put(path.substring(path.indexOf('/', 1)), bytes);
            exchange.getResponseHeaders().set("ETag", "\"" + Integer.toHexString(java.util.Arrays.hashCode(bytes)) + "\"");
            bytes = new byte[0];
        } else if ("GET".equals(exchange.getRequestMethod()) && objects.containsKey(path)) {
            bytes = objects.get(path);
        } else {
            status = "PUT".equals(exchange.getRequestMethod()) ? 403 : 404;
        }
        exchange.sendResponseHeaders(status, bytes == null || bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            if (bytes != null) {
                out.write(bytes);
            }
        }
    }

    public static void main(String[] args) throws IOException {
        Server server = new Server();
        server.start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        Runtime.getRuntime().addShutdownHook(new Thread(server::stop));
        System.out.println("remind.server=" + server.url()
                + " (Socket.IO :" + SOCKET_IO_PORT + ", WebSocket :" + WEB_SOCKET_PORT + "/ws)");
    }
}
