// Stand-in for the app's server: one REST call as a handler sees it.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/** The JSON body of a call (an object, or a list) and the session that the token header names. */
public class Call {

    public final Server server;
    public final JsonObject body;
    /** The body of a call that sends a list (a JSON array), or null; body is then empty. */
    public final JsonArray list;
    /** The session token from the header, or null. */
    public final String token;

    Call(Server server, JsonElement body, String token) {
        this.server = server;
        this.body = body.isJsonObject() ? body.getAsJsonObject() : new JsonObject();
        this.list = body.isJsonArray() ? body.getAsJsonArray() : null;
        this.token = token;
    }

    /** A string field of the body; null when absent or empty. */
    public String str(String name) {
        JsonElement e = body.get(name);
        if (e == null || e.isJsonNull()) {
            return null;
        }
        String s = e.getAsString().trim();
        return s.isEmpty() ? null : s;
    }

    /** An integer field of the body, or the fallback when absent. */
    public int integer(String name, int fallback) {
        String s = str(name);
        return s == null ? fallback : Integer.parseInt(s);
    }

    /** The signed-in account; "401" when the token names no session. */
    public Account user() throws ApiError {
        return user(token);
    }

    /** The account of a session token that a call carries in its body; "401" when it names none. */
    public Account user(String token) throws ApiError {
        Account account = token == null ? null : server.sessions.get(token);
        if (account == null) {
            throw new ApiError("401", "登录超时，请重新登录");
        }
        return account;
    }
}
