// Stand-in for Tencent IM SDK 4.x TIMManager, written from this app's calls: login, conversations and message delivery through the backend stand-in (standin.backend.Messaging).
package com.tencent.imsdk;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.tencent.imsdk.conversation.ProgressInfo;
import com.tencent.imsdk.ext.message.TIMMessageLocator;
import com.tencent.imsdk.ext.message.TIMMessageReceipt;
import com.tencent.standin.Net;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Type;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * The logged-in user's conversations live on the main thread and are saved in the app's files
 * (timsdk/<user>.json). A background thread polls the user's inbox on the backend and hands what
 * arrives to the main thread.
 */
public class TIMManager {
    /** Messages on the wire and on disk: elements carry their type and are read back as that class. */
    static final Gson GSON = new GsonBuilder().registerTypeAdapter(TIMElem.class, new ElemAdapter()).create();
    private static final TIMManager instance = new TIMManager();

    private Context context;
    private TIMUserConfig userConfig = new TIMUserConfig();
    private final List<TIMMessageListener> listeners = new ArrayList<>();
    private String loginUser = "";
    private volatile String session;
    private Store store = new Store();

    static class Store {
        int after;
        List<TIMConversation> convs = new ArrayList<>();
    }

    public static TIMManager getInstance() {
        return instance;
    }

    /** Starts from scratch, as a new process would: no user, no listeners. */
    public boolean init(Context context, TIMSdkConfig config) {
        // The SDK config is ignored in this stub; the real init reads the app id from it.
        this.context = context.getApplicationContext();
        listeners.clear();
        userConfig = new TIMUserConfig();
        session = null;
        loginUser = "";
        store = new Store();
        return true;
    }

    public boolean setUserConfig(TIMUserConfig config) {
        userConfig = config;
        return true;
    }

    public void addMessageListener(TIMMessageListener listener) {
        listeners.add(listener);
    }

    public String getLoginUser() {
        return loginUser;
    }

    /** A new login on this device replaces the current one; on another device it kicks it. */
    public void login(final String identifier, String userSig, final TIMCallBack callBack) {
        session = null;
        final JsonObject body = new JsonObject();
        body.addProperty("user", identifier);
        body.addProperty("sig", userSig);
        Net.bg(() -> {
            try {
                final String s = post("im/login", body).get("session").getAsString();
                Net.main(() -> {
                    start(identifier, s);
                    callBack.onSuccess();
                });
            } catch (Exception e) {
                // Any failure, including a rejected signature, is reported as 6012 here; the real
                // SDK returns the server's own error code.
                Net.main(() -> callBack.onError(6012, e.toString()));
            }
        });
    }

    public void logout(final TIMCallBack callBack) {
        // Ends the session only on this device, without telling the backend; the real logout signs
        // the user out on the server as well.
        session = null;
        loginUser = "";
        store = new Store();
        Net.main(callBack::onSuccess);
    }

    public TIMConversation getConversation(TIMConversationType type, String peer) {
        for (TIMConversation c : store.convs) {
            if (c.peer.equals(peer)) return c;
        }
        TIMConversation c = new TIMConversation(peer);
        store.convs.add(c);
        return c;
    }

    /** Conversations that hold a message or a draft and were not deleted since. */
    public List<TIMConversation> getConversationList() {
        List<TIMConversation> list = new ArrayList<>();
        for (TIMConversation c : store.convs) {
            if (!c.hidden && (c.getLastMsg() != null || c.hasDraft())) list.add(c);
        }
        return list;
    }

    /** Takes the conversation off the list; its local messages stay. */
    public boolean deleteConversation(TIMConversationType type, String peer) {
        getConversation(type, peer).hidden = true;
        save();
        return true;
    }

    public boolean deleteConversationAndLocalMsgs(TIMConversationType type, String peer) {
        TIMConversation c = getConversation(type, peer);
        c.msgs.clear();
        c.draft = null;
        c.hidden = true;
        save();
        return true;
    }

    private void start(String user, String s) {
        loginUser = user;
        session = s;
        store = new Store();
        File f = file();
        if (f != null && f.exists()) {
            try {
                store = GSON.fromJson(new String(Net.readFile(f.getPath()), StandardCharsets.UTF_8), Store.class);
                for (TIMConversation c : store.convs) {
                    for (TIMMessage m : c.msgs) m.conversation = c;
                }
            } catch (IOException e) {
                store = new Store();
            }
        }
        final int from = store.after;
        // Polls the inbox every 300 ms over plain HTTP instead of the real SDK's long-lived
        // connection, so messages arrive with up to that delay plus the request time.
        Net.bg(() -> {
            int after = from;
            while (s == session) {
                try {
                    JsonObject r = get("im/poll?user=" + enc(user) + "&session=" + enc(s) + "&after=" + after);
                    if (r.has("kicked") && r.get("kicked").getAsBoolean()) {
                        Net.main(() -> kicked(s));
                        return;
                    }
                    final JsonArray events = r.getAsJsonArray("events");
                    final int next = r.get("next").getAsInt();
                    if (events.size() > 0) Net.main(() -> deliver(s, events, next));
                    after = next;
                } catch (Exception ignored) {
                }
                try {
                    Thread.sleep(300);
                } catch (InterruptedException e) {
                    return;
                }
            }
        });
    }

    private void kicked(String s) {
        if (s != session) return;
        session = null;
        loginUser = "";
        store = new Store();
        if (userConfig.userStatusListener != null) userConfig.userStatusListener.onForceOffline();
    }

    /** Runs on the main thread: new messages, read receipts and revokes from the inbox. */
    private void deliver(String s, JsonArray events, int next) {
        if (s != session) return;
        List<TIMMessage> news = new ArrayList<>();
        List<TIMConversation> changed = new ArrayList<>();
        List<TIMMessageReceipt> receipts = new ArrayList<>();
        List<TIMMessageLocator> revoked = new ArrayList<>();
        for (JsonElement e : events) {
            JsonObject ev = e.getAsJsonObject();
            String kind = ev.get("kind").getAsString();
            String from = ev.get("from").getAsString();
            if ("send".equals(kind)) {
                TIMMessage m = GSON.fromJson(ev, TIMMessage.class);
                boolean self = loginUser.equals(from);
                TIMConversation c = getConversation(TIMConversationType.C2C, self ? m.to : from);
                if (c.find(m.msgId) != null) continue;
                m.status = TIMMessageStatus.SendSucc;
                m.read = self;
                c.add(m);
                if (!self) news.add(m);
                if (!changed.contains(c)) changed.add(c);
            } else if ("read".equals(kind)) {
                TIMConversation c = getConversation(TIMConversationType.C2C, from);
                c.peerReadTime = Math.max(c.peerReadTime, ev.get("time").getAsLong());
                receipts.add(new TIMMessageReceipt(c));
            } else if ("revoke".equals(kind)) {
                TIMMessage m = getConversation(TIMConversationType.C2C, from).find(ev.get("msgId").getAsString());
                if (m != null) {
                    m.status = TIMMessageStatus.HasRevoked;
                    revoked.add(new TIMMessageLocator(from, m.msgId));
                }
            }
        }
        store.after = next;
        save();
        if (!news.isEmpty()) {
            for (TIMMessageListener l : new ArrayList<>(listeners)) l.onNewMessages(news);
        }
        if (!changed.isEmpty()) refreshed(changed);
        if (!receipts.isEmpty() && userConfig.messageReceiptListener != null) {
            userConfig.messageReceiptListener.onRecvReceipt(receipts);
        }
        for (TIMMessageLocator l : revoked) {
            if (userConfig.messageRevokedListener != null) userConfig.messageRevokedListener.onMessageRevoked(l);
        }
    }

    void refreshed(List<TIMConversation> changed) {
        if (userConfig.refreshListener != null) userConfig.refreshListener.onRefreshConversation(changed);
    }

    boolean loggedIn() {
        return session != null;
    }

    void save() {
        File f = file();
        if (f == null) return;
        f.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(GSON.toJson(store).getBytes(StandardCharsets.UTF_8));
        } catch (IOException ignored) {
        }
    }

    private File file() {
        return context == null || loginUser.isEmpty() ? null : new File(context.getFilesDir(), "timsdk/" + loginUser + ".json");
    }

    JsonObject post(String path, JsonElement body) throws IOException {
        return parse(Net.call("POST", Net.base(context) + path, GSON.toJson(body).getBytes(StandardCharsets.UTF_8)));
    }

    private JsonObject get(String path) throws IOException {
        return parse(Net.call("GET", Net.base(context) + path, null));
    }

    private static JsonObject parse(byte[] b) {
        return JsonParser.parseString(new String(b, StandardCharsets.UTF_8)).getAsJsonObject();
    }

    private static String enc(String s) throws IOException {
        return URLEncoder.encode(s, "UTF-8");
    }

    /** Stores a media file on the backend stand-in; returns the URL that serves it. */
    String upload(String path) throws IOException {
        String name = new File(path).getName();
        String url = Net.base(context) + "files/im/" + UUID.randomUUID() + name.substring(Math.max(0, name.lastIndexOf('.')));
        Net.call("PUT", url, Net.readFile(path));
        return url;
    }

    /** Downloads src to path off the main thread, then reports there: progress once, then the result. */
    static void download(String src, String path, TIMValueCallBack<ProgressInfo> progress, TIMCallBack callBack) {
        Net.bg(() -> {
            try {
                long n = Net.fetch(src, path);
                Net.main(() -> {
                    // Progress is reported once, after the whole file is saved; the real SDK
                    // reports it as the download proceeds.
                    if (progress != null) progress.onSuccess(new ProgressInfo(n, n));
                    callBack.onSuccess();
                });
            } catch (IOException e) {
                Net.main(() -> callBack.onError(6012, e.toString()));
            }
        });
    }

    private static class ElemAdapter implements JsonSerializer<TIMElem>, JsonDeserializer<TIMElem> {
        @Override
        public JsonElement serialize(TIMElem src, Type t, JsonSerializationContext ctx) {
            return ctx.serialize(src, src.getClass());
        }

        @Override
        public TIMElem deserialize(JsonElement json, Type t, JsonDeserializationContext ctx) {
            String type = json.getAsJsonObject().get("type").getAsString();
            try {
                return ctx.deserialize(json, Class.forName("com.tencent.imsdk.TIM" + type + "Elem"));
            } catch (ClassNotFoundException e) {
                return null;
            }
        }
    }
}
