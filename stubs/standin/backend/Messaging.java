// Stand-in for the Tencent IM and COS clouds on the backend side: per-user IM inboxes (login, send, poll, read receipts, revoke) and file storage, in memory.
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.BiConsumer;

/**
 * POST /im/login {user, sig} -> {session}; a newer login of the same user kicks the older one.
 * POST /im/send {msgId, from, to, time, elems} -> {} (into the inboxes of to and from, then handed to the server's onSend).
 * POST /im/read {from, to, time} -> {}: from has read to's messages up to time (s).
 * POST /im/revoke {from, to, msgId} -> {}.
 * GET /im/poll?user&session&after -> {kicked} or {events: inbox events after index `after`, next}.
 * Each event is the posted body plus kind = send | read | revoke.
 * PUT or POST /files/<bucket>/<key> stores the body; GET /files/<bucket>/<key> returns it.
 */
public class Messaging {
    private final Map<String, List<JsonObject>> inboxes = new HashMap<>();
    private final Map<String, String> sessions = new HashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private final BiConsumer<JsonObject, HttpExchange> onSend;

    private Messaging(BiConsumer<JsonObject, HttpExchange> onSend) {
        this.onSend = onSend;
    }

    public static Messaging register(HttpServer server, BiConsumer<JsonObject, HttpExchange> onSend) {
        Messaging m = new Messaging(onSend);
        server.createContext("/im/", m::im);
        server.createContext("/files/", m::files);
        return m;
    }

    /** A message of the server's own: into the inbox of its `to` alone. */
    synchronized void deliver(JsonObject msg) {
        msg.addProperty("kind", "send");
        inbox(text(msg, "to")).add(msg);
    }

    private synchronized void im(HttpExchange ex) throws IOException {
        String op = ex.getRequestURI().getPath().substring("/im/".length());
        JsonObject in = "GET".equals(ex.getRequestMethod()) ? query(ex.getRequestURI().getRawQuery())
                : JsonParser.parseString(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        JsonObject out = new JsonObject();
        switch (op) {
            case "login":
                String session = UUID.randomUUID().toString();
                sessions.put(text(in, "user"), session);
                out.addProperty("session", session);
                break;
            case "send":
            case "read":
            case "revoke":
                in.addProperty("kind", op);
                inbox(text(in, "to")).add(in);
                if (op.equals("send") && !text(in, "from").equals(text(in, "to"))) inbox(text(in, "from")).add(in);
                if (op.equals("send")) onSend.accept(in, ex);
                break;
            case "poll":
                String user = text(in, "user");
                if (!text(in, "session").equals(sessions.get(user))) {
                    out.addProperty("kicked", true);
                    break;
                }
                List<JsonObject> box = inbox(user);
                int after = Integer.parseInt(text(in, "after"));
                JsonArray events = new JsonArray();
                for (int i = after > box.size() ? 0 : after; i < box.size(); i++) events.add(box.get(i));
                out.add("events", events);
                out.addProperty("next", box.size());
                break;
            default:
                reply(ex, 404, new byte[0], "text/plain");
                return;
        }
        reply(ex, 200, out.toString().getBytes(StandardCharsets.UTF_8), "application/json");
    }

    private synchronized void files(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        if ("GET".equals(ex.getRequestMethod())) {
            byte[] data = files.get(path);
            if (data == null) reply(ex, 404, new byte[0], "text/plain");
            else reply(ex, 200, data, URLConnection.guessContentTypeFromName(path));
        } else {
            files.put(path, ex.getRequestBody().readAllBytes());
            reply(ex, 200, new byte[0], "text/plain");
        }
    }

    private List<JsonObject> inbox(String user) {
        return inboxes.computeIfAbsent(user, k -> new ArrayList<>());
    }

    private static String text(JsonObject o, String key) {
        return o.has(key) ? o.get(key).getAsString() : "";
    }

    private static JsonObject query(String raw) throws IOException {
        JsonObject o = new JsonObject();
        if (raw == null) return o;
        for (String pair : raw.split("&")) {
            int i = pair.indexOf('=');
            if (i > 0) o.addProperty(pair.substring(0, i), URLDecoder.decode(pair.substring(i + 1), "UTF-8"));
        }
        return o;
    }

    private static void reply(HttpExchange ex, int code, byte[] body, String type) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type == null ? "application/octet-stream" : type);
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }
}
