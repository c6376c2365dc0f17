// Stand-in for the app's backend server, written from the app's calls: the HTTP server on loopback, the API routes of the contract and their handlers.
package standin.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Function;
import java.util.stream.Collectors;

import standin.backend.Store.Gift;
import standin.backend.Store.GiftSent;
import standin.backend.Store.Photo;
import standin.backend.Store.Post;
import standin.backend.Store.User;
import standin.backend.Store.Video;

/**
 * Answers POST (form) or GET api/&lt;method&gt; with {code, msg, data} as the app's ApiService and
 * BaseObserver read them: 0 ok, 1 unknown third-party account, 3 coins too low (msg = MoneyBean
 * JSON), 401 token unknown, 403 banned (msg = ProhibitBean JSON), other codes errors whose msg is
 * shown. Also serves the H5 pages and the COS credentials (Pages) and, through Messaging, the IM
 * inbox and files.
 */
public class BackendServer {
    static final String WECHAT = "brivetra_service", WHATSAPP = "https://wa.me/6620000000", LINE = "@brivetra";
    static final String BUCKET = "brivetra-media", REGION = "ap-bangkok";
    static final List<String> SCENES = List.of("avatar", "sign", "photo", "report", "dynamic", "push_video", "face");
    static final List<String> PLATFORMS = List.of("facebook", "google", "line", "twitter");
    static final String[] REASONS = {"Pornography or nudity", "Harassment or insults", "Fraud or scam",
            "Spam or advertising", "Fake profile", "Other"};
    static final List<String> SAY_HI = List.of("Hi, nice to meet you!", "Hello, how is your day?",
            "You look great, can we chat?", "Hey, what are you up to?");

    private final HttpServer server;
    private final ExecutorService pool = Executors.newCachedThreadPool();
    private final Store store = new Store();
    private final Map<String, Route> routes = new HashMap<>();
    private final Map<Integer, Call> calls = new HashMap<>();
    private final Messaging messaging;
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();

    interface Handler {
        Object handle(Req r);
    }

    private static class Route {
        final boolean auth;
        final Handler handler;

        Route(boolean auth, Handler handler) {
            this.auth = auth;
            this.handler = handler;
        }
    }

    /** An answer with a non-zero code. */
    static class Fail extends RuntimeException {
        final int code;

        Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** A call setCallCheck let through, by room: the caller pays the callee's price a minute for each started minute. */
    private static class Call {
        final User caller, callee;
        final long price;
        long minutes, beats;
        boolean warned;

        Call(User caller, User callee, long price) {
            this.caller = caller;
            this.callee = callee;
            this.price = price;
        }
    }

    /** One call: its fields (query and form), the base URL it came in on, and the token's user. */
    static class Req {
        final Map<String, String> p;
        final String base;
        User me;

        Req(Map<String, String> p, String base) {
            this.p = p;
            this.base = base;
        }

        boolean has(String k) {
            return p.containsKey(k);
        }

        String str(String k) {
            return p.get(k);
        }

        String need(String k) {
            String v = p.get(k);
            if (Store.empty(v)) throw new Fail(400, "Missing " + k);
            return v.trim();
        }

        int num(String k) {
            try {
                return Integer.parseInt(need(k));
            } catch (NumberFormatException e) {
                throw new Fail(400, "Invalid " + k);
            }
        }

        Integer opt(String k) {
            return Store.empty(p.get(k)) ? null : num(k);
        }
    }

    private BackendServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.setExecutor(pool);
        Pages pages = new Pages(this);
        server.createContext("/api/", this::api);
        server.createContext("/h5/", pages::page);
        server.createContext("/cos/", pages::sts);
        messaging = Messaging.register(server, this::bill);
        routes();
    }

    /** Starts on 127.0.0.1:port (0 = a free port). */
    public static BackendServer start(int port) throws IOException {
        BackendServer s = new BackendServer(port);
        s.server.start();
        return s;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
        pool.shutdownNow();
    }

    /** The store, for Java callers in this process (tests): the only way to give coins or VIP outside a verified purchase. */
    public Store store() {
        return store;
    }

    public static void main(String[] args) throws IOException {
        BackendServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8090);
        System.out.println("[backend] listening on http://127.0.0.1:" + s.port() + "/");
    }

    // ---- HTTP ----

    private void api(HttpExchange ex) throws IOException {
        Route route = routes.get(ex.getRequestURI().getPath().substring("/api/".length()));
        if (route == null) {
            send(ex, 404, "text/plain", "no such endpoint".getBytes(StandardCharsets.UTF_8));
            return;
        }
        Req r = new Req(params(ex), base(ex));
        Map<String, Object> out = new LinkedHashMap<>();
        synchronized (store) {
            try {
                r.me = store.byToken(ex.getRequestHeaders().getFirst("X-Access-Token"));
                if (route.auth && r.me == null) throw new Fail(401, "Your login has expired, please log in again");
                if (route.auth && r.me.banned) throw new Fail(403, prohibit());
                if (r.me != null) r.me.lastSeen = System.currentTimeMillis();
                Object data = route.handler.handle(r);
                out.put("code", 0);
                out.put("msg", "ok");
                out.put("data", data);
            } catch (Fail f) {
                out.put("code", f.code);
                out.put("msg", f.getMessage());
            } catch (RuntimeException e) {
                e.printStackTrace();
                out.put("code", 500);
                out.put("msg", "Server error: " + e);
            }
        }
        send(ex, 200, "application/json; charset=utf-8", gson.toJson(out).getBytes(StandardCharsets.UTF_8));
    }

    /** Query fields, then form fields of the body. */
    static Map<String, String> params(HttpExchange ex) throws IOException {
        Map<String, String> p = new HashMap<>();
        decode(ex.getRequestURI().getRawQuery(), p);
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        byte[] body = ex.getRequestBody().readAllBytes();
        if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
            decode(new String(body, StandardCharsets.UTF_8), p);
        }
        return p;
    }

    private static void decode(String raw, Map<String, String> p) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            int i = pair.indexOf('=');
            if (i > 0) {
                p.put(URLDecoder.decode(pair.substring(0, i), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(i + 1), StandardCharsets.UTF_8));
            }
        }
    }

    /** The base URL the caller reached this server by, ending with "/". */
    String base(HttpExchange ex) {
        String host = ex.getRequestHeaders().getFirst("Host");
        return "http://" + (host == null ? "127.0.0.1:" + port() : host) + "/";
    }

    static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    private void on(String name, boolean auth, Handler handler) {
        routes.put(name, new Route(auth, handler));
    }

    // ---- shared answers ----

    static Map<String, Object> m(Object... kv) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) map.put((String) kv[i], kv[i + 1]);
        return map;
    }

    private static <T> List<Object> map(List<T> list, Function<T, Object> f) {
        return list.stream().map(f).collect(Collectors.toList());
    }

    String prohibit() {
        return gson.toJson(m("content", "Your account has been banned for breaking the community rules.",
                "line", LINE, "wechat", WECHAT, "whatsapp", WHATSAPP, "service_id", String.valueOf(Store.SERVICE_ID)));
    }

    /** A code 3 answer: msg is the MoneyBean JSON, url the recharge page. */
    private Fail needCoins(Req r, String content) {
        return new Fail(3, gson.toJson(m("content", content, "url", r.base + "h5/recharge")));
    }

    /**
     * Bills answered calls from their IM signalling: the caller's call_listen comes every 10 s of the call (the first at
     * 0 s) and status 6 ends it with its length in ms. When the coins left after a minute cover only the next one, the
     * caller gets one lack_of_balance notice.
     */
    private void bill(JsonObject msg, HttpExchange ex) {
        JsonObject elem = msg.getAsJsonArray("elems").get(0).getAsJsonObject();
        String ext = elem.has("ext") ? elem.get("ext").getAsString() : "";
        if (!ext.equals("call_listen") && !ext.equals("voice") && !ext.equals("video")) return;
        JsonObject bean;
        try {
            bean = JsonParser.parseString(elem.get("data").getAsString()).getAsJsonObject();
        } catch (RuntimeException e) {
            return;
        }
        synchronized (store) {
            Call c = bean.has("room_id") ? calls.get(bean.get("room_id").getAsInt()) : null;
            if (c == null) return;
            String from = msg.get("from").getAsString();
            boolean end = bean.has("status") && bean.get("status").getAsString().equals("6")
                    && (from.equals(c.caller.id + "") || from.equals(c.callee.id + ""));
            long minutes;
            if (end) {
                minutes = ((bean.has("time") ? bean.get("time").getAsLong() : 0) + 59_999) / 60_000;
                calls.remove(bean.get("room_id").getAsInt());
            } else if (ext.equals("call_listen") && from.equals(c.caller.id + "")) {
                minutes = (c.beats++ * 10 + 59) / 60;
            } else {
                return;
            }
            minutes = Math.max(1, minutes);
            if (minutes <= c.minutes) return;
            long cost = Math.min((minutes - c.minutes) * c.price, c.caller.gold);
            c.minutes = minutes;
            c.caller.gold -= cost;
            c.caller.spent += cost;
            c.callee.credits += cost;
            if (!end && !c.warned && c.price > 0 && c.caller.gold < 2 * c.price) {
                c.warned = true;
                JsonObject notice = new JsonObject();
                notice.addProperty("msgId", UUID.randomUUID().toString());
                notice.addProperty("from", c.callee.id + "");
                notice.addProperty("to", c.caller.id + "");
                notice.addProperty("time", System.currentTimeMillis() / 1000);
                JsonObject e = new JsonObject();
                e.addProperty("type", "Custom");
                e.addProperty("ext", "lack_of_balance");
                e.addProperty("data", gson.toJson(m("content", "Your coins cover only one more minute of this call. Please recharge.",
                        "url", base(ex) + "h5/recharge")));
                JsonArray elems = new JsonArray();
                elems.add(e);
                notice.add("elems", elems);
                messaging.deliver(notice);
            }
        }
    }

    private Map<String, Object> login(User u) {
        if (u.banned) throw new Fail(403, prohibit());
        store.login(u);
        return m("user_id", u.id, "usersig", u.usersig, "email", u.email, "sex", u.sex, "nickname", u.nickname,
                "avatar", u.avatar, "token", u.token, "language", u.language, "is_ok_profile", u.profileOk() ? 1 : 0);
    }

    private User user(String id) {
        User u;
        try {
            u = store.users.get(Integer.parseInt(id == null ? "" : id.trim()));
        } catch (NumberFormatException e) {
            u = null;
        }
        if (u == null || u.banned) throw new Fail(404, "This user does not exist");
        return u;
    }

    private static String lang(String language) {
        return language != null && Store.LANGUAGES.contains(language) ? language : "en";
    }

    private static String money(long v) {
        return v + ".00";
    }

    /** The account field, checked against the channel ("tel" or "email"). */
    private static String account(Req r) {
        String a = r.need("account");
        String channel = r.need("channel");
        if (channel.equals("email") ? !a.contains("@") : !(channel.equals("tel") && a.matches("\\d{5,15}"))) {
            throw new Fail(400, channel.equals("email") ? "Invalid email address" : "Invalid phone number");
        }
        return a;
    }

    private static String password(Req r, String key, String confirmKey) {
        String p = r.str(key);
        if (Store.empty(p)) throw new Fail(400, "Enter a password");
        if (!p.equals(r.str(confirmKey))) throw new Fail(400, "The passwords do not match");
        return p;
    }

    private void code(String account, String code, boolean consume) {
        if (!store.checkCode(account, code, consume)) throw new Fail(400, "Wrong or expired verification code");
    }

    private boolean usedByOther(String account, User me) {
        User o = store.findAccount(account);
        return o != null && o != me;
    }

    private List<User> linked(User me) {
        List<User> l = new ArrayList<>();
        for (User u : store.users.values()) {
            if (u != me && !u.banned && !Store.empty(me.imei) && me.imei.equals(u.imei)) l.add(u);
        }
        return l;
    }

    /** Users me discovers: the other sex, visible both ways. */
    private List<User> discover(User me) {
        List<User> l = new ArrayList<>();
        for (User u : store.users.values()) if (store.visible(me, u) && u.sex != me.sex) l.add(u);
        return l;
    }

    private static Comparator<User> byOnlineCharmNew() {
        return Comparator.comparing((User u) -> !u.online()).thenComparing(u -> -u.charm).thenComparing(u -> -u.created);
    }

    private Map<String, Object> card(User u) {
        return m("item_type", 1, "user_id", u.id, "avatar", u.avatar, "nickname", u.nickname, "country_name", store.countryName(u),
                "sign_text", u.signText, "sign_sound", u.signSound, "sex", u.sex, "is_verify", u.verified ? 1 : 0,
                "is_online", u.online() ? 1 : 0, "age", u.age() + "");
    }

    private Map<String, Object> share(User u, String base) {
        return m("title", u.nickname + " on Brivetra", "content", Store.empty(u.signText) ? "Come and chat with me" : u.signText,
                "url", base + "h5/share?uid=" + u.id, "image", "mipmap/app_ico");
    }

    private Map<String, Object> details(User me, User u, String base) {
        String[] colors = {"#FF6B8B", "#6B9BFF", "#FFB36B", "#7BD389"};
        List<Object> label = new ArrayList<>();
        if (!Store.empty(u.interest)) {
            for (String s : u.interest.split("[,，]")) {
                if (!s.trim().isEmpty()) label.add(m("color", colors[label.size() % colors.length], "content", s.trim()));
            }
        }
        List<Object> gifts = map(received(u.id), e -> m("image", giftImage(base, (Gift) e[0]), "name", ((Gift) e[0]).name, "count", e[1] + ""));
        Map<Integer, Long> totals = new HashMap<>();
        for (GiftSent s : store.giftsSent) {
            if (s.to == u.id && store.users.containsKey(s.from)) totals.merge(s.from, store.gift(s.giftId).price * s.num, Long::sum);
        }
        List<Map.Entry<Integer, Long>> top = new ArrayList<>(totals.entrySet());
        top.sort(Map.Entry.<Integer, Long>comparingByValue().reversed());
        List<Object> guardians = new ArrayList<>();
        for (int i = 0; i < Math.min(2, top.size()); i++) {
            User g = store.users.get(top.get(i).getKey());
            long total = top.get(i).getValue();
            guardians.add(m("left_avatar", g.avatar, "right_avatar", u.avatar, "title", g.nickname + " · " + total + " coins",
                    "next_tips", i == 0 ? "Top guardian" : "Send " + (top.get(0).getValue() - total + 1) + " coins more to become the top guardian",
                    "kick", m()));
        }
        return m("user_id", u.id, "sex", u.sex, "area", Store.last(store.names("area", u.area, me.language)), "avatar", u.avatar,
                "sign_text", u.signText, "sign_sound", u.signSound, "nickname", u.nickname, "video_price", u.videoPrice,
                "sound_price", u.soundPrice, "can_video", u.canVideo, "can_voice", u.canVoice, "can_xxoo", u.canXxoo,
                "work", Store.last(store.names("work", u.work, me.language)), "wc", u.wc, "interest", u.interest, "height", u.height,
                "married", u.married, "birthday", u.birthday, "is_verify", u.verified ? 1 : 0, "age", u.age(),
                "plute_value", money(u.spent), "charm_value", money(u.charm), "call_rate", ((u.canVoice + u.canVideo) * 50) + "",
                "is_vip", u.vip() ? 1 : 0, "is_followed", me.following.containsKey(u.id) ? 1 : 0,
                "is_blacklist", me.blocked.containsKey(u.id) ? 1 : 0, "label", label, "guardian_list", guardians, "gift", gifts,
                "google_nickname", u.thirdNames.get("google"), "line_nickname", u.thirdNames.get("line"),
                "twitter_nickname", u.thirdNames.get("twitter"), "facebook_nickname", u.thirdNames.get("facebook"),
                "share_info", share(u, base), "country_name", store.countryName(u));
    }

    /** Gifts user id received: {Gift, count}, dearest first. */
    private List<Object[]> received(int id) {
        Map<Integer, Integer> counts = new LinkedHashMap<>();
        for (GiftSent s : store.giftsSent) if (s.to == id) counts.merge(s.giftId, s.num, Integer::sum);
        List<Object[]> l = new ArrayList<>();
        counts.forEach((g, n) -> l.add(new Object[]{store.gift(g), n}));
        l.sort(Comparator.comparing(e -> -((Gift) e[0]).price));
        return l;
    }

    static String giftImage(String base, Gift g) {
        return base + "h5/img/gift" + g.id + ".png";
    }

    private Map<String, Object> video(User me, Video v) {
        User a = store.users.get(v.userId);
        return m("id", v.id, "user_id", a.id, "url", v.url, "avatar", a.avatar, "nickname", a.nickname, "sex", a.sex,
                "age", a.age() + "", "country", store.countryName(a), "is_online", a.online() ? 1 : 0, "content", v.content,
                "praise", v.likes.size(), "is_praise", v.likes.contains(me.id) ? 1 : 0, "status", v.status);
    }

    private Video findVideo(Req r) {
        int id = r.num("video_id");
        for (Video v : store.videos) if (v.id == id) return v;
        throw new Fail(404, "This video does not exist");
    }

    private boolean canSee(User me, Post p) {
        User a = store.users.get(p.userId);
        if (a == null || a.banned) return false;
        if (a == me) return true;
        return !me.blocked.containsKey(a.id) && !a.blocked.containsKey(me.id)
                && (p.permission == 0 || p.permission == 1 && store.friends(me, a));
    }

    private Post findPost(Req r) {
        int id = r.num("blog_id");
        for (Post p : store.posts) if (p.id == id && canSee(r.me, p)) return p;
        throw new Fail(404, "This post does not exist");
    }

    private Map<String, Object> post(User me, Post p, String base) {
        User a = store.users.get(p.userId);
        int n = p.images.size();
        int type = p.video != null ? 3 : n == 1 ? 1 : n == 0 || n == 2 || n == 4 ? 6 : 2;
        return m("item_type", type, "user_id", a.id, "blog_id", p.id, "created_at", Store.time(p.created), "status", p.status,
                "avatar", a.avatar, "nickname", a.nickname, "sex", a.sex, "age", a.age() + "", "content", p.content,
                "praise", p.likes.size(), "is_like", p.likes.contains(me.id) ? 1 : 0, "is_followed", me.following.containsKey(a.id) ? 1 : 0,
                "video_url", p.video, "list", map(p.images, u -> m("url", u)), "share_info", share(a, base));
    }

    private Map<String, Object> feed(User me, List<Post> posts, int page, String base) {
        posts.sort(Comparator.comparing((Post p) -> -p.created).thenComparing(p -> -p.id));
        return m("say_hi", SAY_HI, "list", map(Store.page(posts, page), p -> post(me, p, base)));
    }

    private Photo findPhoto(Req r) {
        int id = r.num("photo_id");
        for (Photo p : store.photos) if (p.id == id) return p;
        throw new Fail(404, "This photo does not exist");
    }

    private Map<String, Object> photo(User me, Photo p) {
        return m("photo_id", p.id, "user_id", p.userId, "url", p.url, "sort", p.sort, "status", p.status,
                "praise", p.likes.size(), "is_praise", p.likes.contains(me.id) ? 1 : 0);
    }

    /** The JSON array of PhotoBean the app sends: {url, sort} objects, in sort order. */
    private static List<JsonObject> photoItems(String json) {
        List<JsonObject> l = new ArrayList<>();
        try {
            for (JsonElement e : JsonParser.parseString(json).getAsJsonArray()) {
                JsonObject o = e.getAsJsonObject();
                if (o.has("url") && !Store.empty(o.get("url").getAsString())) l.add(o);
            }
        } catch (RuntimeException e) {
            throw new Fail(400, "Invalid photo list");
        }
        l.sort(Comparator.comparing(o -> o.has("sort") ? o.get("sort").getAsInt() : 0));
        return l;
    }

    private static void like(java.util.Set<Integer> likes, int me, String flag) {
        if ("Y".equals(flag) || "add".equals(flag)) likes.add(me);
        else if ("N".equals(flag) || "cancel".equals(flag)) likes.remove(me);
        else throw new Fail(400, "Invalid action");
    }

    /** During the callee's quiet hours only people the callee follows get through, and only if so set. */
    private static boolean quiet(User callee, User caller) {
        if (!"1".equals(callee.notice.get("not_disturb_enable"))) return false;
        if ("1".equals(callee.notice.get("not_disturb_user")) && callee.following.containsKey(caller.id)) return false;
        int s = hour(callee.notice.get("not_disturb_starttime")), e = hour(callee.notice.get("not_disturb_endtime"));
        int h = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        return s == e || (s < e ? h >= s && h < e : h >= s || h < e);
    }

    private static int hour(String hhmm) {
        try {
            return Integer.parseInt(hhmm.substring(0, 2));
        } catch (RuntimeException e) {
            return 0;
        }
    }

    private static Map<String, Object> menu(String title, String key, String tips) {
        return m("title", title, "key", key, "empty_tips", tips);
    }

    private static Map<String, Object> relation(long points) {
        int lv = Store.level(points);
        Object[] cur = Store.LEVELS[lv], next = lv + 1 < Store.LEVELS.length ? Store.LEVELS[lv + 1] : null;
        return m("current_name", cur[1], "next_name", next == null ? cur[1] : next[1],
                "diff_intimacy", next == null ? 0 : (long) next[0] - points, "relieve_need_gold", cur[2]);
    }

    private static void unfollow(User a, User b) {
        a.following.remove(b.id);
        b.following.remove(a.id);
    }

    // ---- the endpoints of ApiService ----

    private void routes() {
        // Start / login / register / password / account
        on("setInit", false, r -> {
            String lang = r.me != null ? r.me.language : lang(r.str("language"));
            String[] c = Store.country(r.str("country"));
            if (c == null) c = Store.country(lang.equals("th") ? "TH" : "US");
            return m("is_ok_profile", r.me == null || r.me.profileOk() ? 1 : 0, "language", lang, "show_invite", 1,
                    "country_phone_code", Integer.parseInt(c[2]), "default_country_id", c[1],
                    "privacy_policy", m("url", r.base + "h5/privacy?lang=" + lang, "no_btn", "Disagree", "ok_btn", "Agree"));
        });
        on("setLogins", false, r -> {
            User u = store.findAccount(r.need("account"));
            if (u == null || u.password == null || !u.password.equals(r.str("password"))) throw new Fail(400, "Wrong account or password");
            return login(u);
        });
        on("setThirdLogin", false, r -> {
            User u = store.byOpenid(r.need("platform"), r.need("openid"));
            if (u == null) throw new Fail(1, "This account is not registered yet");
            return login(u);
        });
        on("sendRegisterCode", false, r -> {
            String a = account(r);
            if (store.findAccount(a) != null) throw new Fail(400, "This account is already registered");
            store.sendCode(a);
            return null;
        });
        on("checkRegisterCode", false, r -> {
            String a = account(r);
            String p = password(r, "password", "password_confirm");
            if (store.findAccount(a) != null) throw new Fail(400, "This account is already registered");
            code(a, r.str("code"), true);
            store.verified.put(Store.key(a), p);
            return null;
        });
        on("sendForgetPwdCode", false, r -> {
            String a = account(r);
            if (store.findAccount(a) == null) throw new Fail(404, "This account is not registered");
            store.sendCode(a);
            return null;
        });
        on("checkForgetPwdCode", false, r -> {
            User u = store.findAccount(account(r));
            if (u == null) throw new Fail(404, "This account is not registered");
            String p = password(r, "password", "password_confirm");
            code(r.need("account"), r.str("code"), true);
            u.password = p;
            return null;
        });
        on("setBindCode", true, r -> {
            String a = r.need("account");
            if (usedByOther(a, r.me)) throw new Fail(400, "This account is used by another user");
            store.sendCode(a);
            return List.of();
        });
        on("setBindPass", true, r -> {
            String a = r.need("account");
            if (usedByOther(a, r.me)) throw new Fail(400, "This account is used by another user");
            String p = password(r, "password", "password_confirm");
            code(a, r.str("code"), true);
            if (a.contains("@")) r.me.email = a;
            else r.me.phone = a;
            r.me.password = p;
            return List.of();
        });
        on("setFGPass", true, r -> {
            User u = store.findAccount(r.need("account"));
            if (u == null) throw new Fail(404, "This account is not registered");
            String p = password(r, "password", "password_confirm");
            code(r.need("account"), r.str("code"), true);
            u.password = p;
            return List.of();
        });
        on("checkRegisterPwd", true, r -> {
            code(r.need("account"), r.str("code"), false);
            return null;
        });
        on("modifyPwd", true, r -> {
            String a = r.need("account");
            if (store.findAccount(a) != r.me) throw new Fail(400, "This is not your account");
            code(a, r.str("code"), true);
            if (r.me.password != null && !r.me.password.equals(r.str("old_password"))) throw new Fail(400, "The old password is wrong");
            r.me.password = r.need("new_password");
            return null;
        });
        on("setRegistSub", false, this::register);
        on("setSwitch", true, r -> {
            List<Object> list = map(linked(r.me), u -> m("user_id", u.id, "avatar", u.avatar, "nickname", u.nickname));
            if (r.me.email == null && r.me.phone == null) {
                return m("status", 1, "msg", "Bind a phone number or email to this account before switching", "list", list);
            }
            if (list.isEmpty()) return m("status", 3, "msg", "There is no other account on this device", "list", list);
            return m("status", 2, "msg", "", "list", list);
        });
        on("setSwitchSubmit", true, r -> {
            User u = store.users.get(r.num("user_id"));
            if (!linked(r.me).contains(u)) throw new Fail(400, "You cannot switch to this account");
            return login(u);
        });
        on("getPhoneOrEmail", true, r -> m("email", r.me.email, "phone", r.me.phone));

        // Profile
        on("setLookOther", true, r -> {
            Integer id = r.opt("user_id");
            User u = id == null ? r.me : user(id + "");
            if (u != r.me) {
                u.visitors.remove(r.me.id);
                u.visitors.put(r.me.id, System.currentTimeMillis());
            }
            return details(r.me, u, r.base);
        });
        on("setPrice", true, r -> m("video_price_list", Store.VIDEO_PRICES, "voice_price_list", Store.VOICE_PRICES));
        on("setEditUser", true, this::editUser);
        on("setBindThird", true, r -> {
            String platform = r.need("platform"), openid = r.need("openid");
            if (!PLATFORMS.contains(platform)) throw new Fail(400, "Unknown platform");
            User o = store.byOpenid(platform, openid);
            if (o != null && o != r.me) throw new Fail(400, "This account is already bound to another user");
            r.me.openids.put(platform, openid);
            r.me.thirdNames.put(platform, r.str("nickname"));
            return m("type", platform, "nickname", r.str("nickname"));
        });
        on("setMy", true, r -> {
            User me = r.me;
            int friends = 0, fans = 0;
            for (User u : store.users.values()) {
                if (u.banned || !u.following.containsKey(me.id)) continue;
                fans++;
                if (me.following.containsKey(u.id)) friends++;
            }
            String b = r.base;
            return m("user_info", m("user_id", me.id, "nickname", me.nickname, "avatar", me.avatar, "email", me.email,
                            "is_verify", me.verified ? 1 : 0, "is_vip", me.vip() ? 1 : 0, "friend", friends, "follow", me.following.size(),
                            "fans", fans, "sex", me.sex, "gold", me.gold + "", "credits", me.credits + ""),
                    "top_list", List.of(m("url", b + "h5/vip"), m("url", b + "h5/recharge"), m("url", b + "h5/wallet")),
                    "menu", List.of(m("icon", b + "h5/img/recharge.png", "name", "Recharge", "url", "web://" + b + "h5/recharge"),
                            m("icon", b + "h5/img/visitor.png", "name", "Visitors", "url", "in://visitor"),
                            m("icon", b + "h5/img/service.png", "name", "Customer service", "url", "chat://c2c?userid=" + Store.SERVICE_ID),
                            m("icon", b + "h5/img/feedback.png", "name", "Feedback", "url", "in://feedback"),
                            m("icon", b + "h5/img/setting.png", "name", "Settings", "url", "in://setting")));
        });
        on("setUser", true, r -> {
            User u = user(r.str("user_id"));
            long points = store.intimacy(r.me.id, u.id);
            List<Object> bubbles = new ArrayList<>();
            for (int i = store.giftsSent.size() - 1; i >= 0 && bubbles.size() < 10; i--) {
                GiftSent s = store.giftsSent.get(i);
                if (s.from == r.me.id && s.to == u.id || s.from == u.id && s.to == r.me.id) {
                    bubbles.add(m("send", store.users.get(s.from).nickname, "receive", store.users.get(s.to).nickname,
                            "gift_name", store.gift(s.giftId).name, "gift_num", s.num));
                }
            }
            return m("user_id", u.id, "nickname", u.nickname, "avatar", u.avatar, "sign_text", u.signText,
                    "is_blacklist", r.me.blocked.containsKey(u.id) ? 1 : 0, "is_followed", r.me.following.containsKey(u.id) ? 1 : 0,
                    "intimacy", points, "intimacy_title", Store.LEVELS[Store.level(points)][1], "gift_bubble", bubbles);
        });

        // Home / discovery / video
        on("setParams", true, r -> {
            User me = r.me, service = store.users.get(Store.SERVICE_ID);
            List<Object> home = new ArrayList<>(List.of(menu("Recommend", "recommend", "No one here yet"),
                    menu("Online", "online", "Nobody is online right now"), menu("New", "new", "No new members yet")));
            if (me.sex == 1) home.add(menu("Video", "video", "No videos yet"));
            Map<String, Object> notice = new LinkedHashMap<>();
            me.notice.forEach((k, v) -> notice.put(k, k.endsWith("time") ? v : (Object) Integer.parseInt(v)));
            List<Object> reasons = new ArrayList<>();
            for (int i = 0; i < REASONS.length; i++) reasons.add(m("id", i + 1, "value", REASONS[i]));
            return m("can_voice", me.canVoice, "can_video", me.canVideo,
                    "home_top_menu", List.of(m("title", "VIP", "icon", r.base + "h5/img/vip.png", "is_new", "0", "url", r.base + "h5/vip"),
                            m("title", "Recharge", "icon", r.base + "h5/img/recharge.png", "is_new", "0", "url", r.base + "h5/recharge")),
                    "home_recommend_menu", home,
                    "dynamic_menu", List.of(menu("Recommend", "recommend", "No posts yet"),
                            menu("Following", "follow", "Follow people to see their posts here")),
                    "top_user_list", List.of(m("user_id", service.id, "nickname", service.nickname, "avatar", service.avatar, "sign_text", service.signText)),
                    "report_reason_list", reasons,
                    "contact_way", m("service_id", Store.SERVICE_ID, "wechat", WECHAT, "whatsapp", WHATSAPP, "line", LINE),
                    "notice_config", notice, "user_auth_config", m("wxx_fc", "1", "face_compare_dif", 80));
        });
        on("setSudoku", true, r -> {
            List<User> l = discover(r.me);
            Collections.shuffle(l);
            l.sort(Comparator.comparing(u -> !u.online()));
            return m("data", map(l.subList(0, Math.min(9, l.size())), u -> m("user_id", u.id, "avatar", u.avatar)),
                    "say_hi_list", SAY_HI, "say_hi_default", SAY_HI.get(0));
        });
        on("setHoney", true, r -> {
            List<User> l = discover(r.me);
            switch (r.need("type")) {
                case "recommend":
                    l.sort(byOnlineCharmNew());
                    break;
                case "online":
                    l.removeIf(u -> !u.online());
                    l.sort(Comparator.comparing(u -> -u.lastSeen));
                    break;
                case "new":
                    l.sort(Comparator.comparing(u -> -u.created));
                    break;
                default:
                    throw new Fail(400, "Unknown list");
            }
            return map(Store.page(l, r.num("page")), this::card);
        });
        on("SearchTop", true, r -> {
            List<User> l = discover(r.me);
            l.sort(Comparator.comparing((User u) -> -u.charm).thenComparing(u -> -u.created));
            return map(Store.page(l, 0), u -> m("user_id", u.id, "avatar", u.avatar, "nickname", u.nickname,
                    "is_online", u.online() ? 1 : 0, "sex", u.sex, "age", u.age() + "", "area", store.countryName(u)));
        });
        on("setVideoList", true, r -> {
            List<Video> l = new ArrayList<>();
            for (Video v : store.videos) {
                User a = store.users.get(v.userId);
                if (v.status == 1 && store.visible(r.me, a) && a.sex != r.me.sex) l.add(v);
            }
            Collections.reverse(l);
            return map(Store.page(l, r.num("page")), v -> video(r.me, v));
        });
        on("setVideoMy", true, r -> {
            User a = user(r.need("user_id"));
            List<Video> l = new ArrayList<>();
            if (a == r.me || store.visible(r.me, a)) {
                for (Video v : store.videos) if (v.userId == a.id && (v.status == 1 || a == r.me)) l.add(v);
            }
            Collections.reverse(l);
            return map(Store.page(l, r.num("page")), v -> video(r.me, v));
        });
        on("setVideoPraise", true, r -> {
            like(findVideo(r).likes, r.me.id, r.str("action"));
            return List.of();
        });
        on("setDeleteVideo", true, r -> {
            Video v = findVideo(r);
            if (v.userId != r.me.id) throw new Fail(400, "You can only delete your own videos");
            store.videos.remove(v);
            return List.of();
        });
        on("AddVideo", true, r -> {
            Video v = new Video();
            v.id = store.nextContent++;
            v.userId = r.me.id;
            v.url = r.need("url");
            v.content = r.str("content");
            v.created = System.currentTimeMillis();
            store.videos.add(v);
            return List.of();
        });

        // Dynamics / photos
        on("setDynamicFollow", true, r -> {
            String type = r.need("type");
            if (!type.equals("recommend") && !type.equals("follow")) throw new Fail(400, "Unknown list");
            int page = r.num("page");
            List<Post> l = new ArrayList<>();
            for (Post p : store.posts) {
                if (canSee(r.me, p) && (type.equals("recommend") || r.me.following.containsKey(p.userId))) l.add(p);
            }
            Map<String, Object> feed = feed(r.me, l, page, r.base);
            List<User> suggest = discover(r.me);
            suggest.removeIf(u -> r.me.following.containsKey(u.id));
            if (type.equals("recommend") && page == 0 && !suggest.isEmpty()) {
                suggest.sort(byOnlineCharmNew());
                @SuppressWarnings("unchecked") List<Object> items = (List<Object>) feed.get("list");
                items.add(Math.min(3, items.size()), m("item_type", 4, "list", map(suggest.subList(0, Math.min(10, suggest.size())),
                        u -> m("user_id", u.id, "avatar", u.avatar, "nickname", u.nickname))));
            }
            return feed;
        });
        on("setUserDynamic", true, r -> {
            User a = user(r.need("user_id"));
            List<Post> l = new ArrayList<>();
            for (Post p : store.posts) if (p.userId == a.id && canSee(r.me, p)) l.add(p);
            return feed(r.me, l, r.num("page"), r.base);
        });
        on("setLikes", true, r -> {
            like(findPost(r).likes, r.me.id, r.str("like"));
            return List.of();
        });
        on("sendShare", true, r -> {
            user(r.need("user_id")).shares++;
            return List.of();
        });
        on("setDeleteDynamic", true, r -> {
            Post p = findPost(r);
            if (p.userId != r.me.id) throw new Fail(400, "You can only delete your own posts");
            store.posts.remove(p);
            return List.of();
        });
        on("setAddDynamic", true, r -> {
            Post p = new Post();
            String type = r.need("type");
            p.permission = r.num("permission");
            if (p.permission < 0 || p.permission > 2) throw new Fail(400, "Invalid permission");
            p.content = r.str("content");
            if (type.equals("video")) p.video = r.need("media");
            else if (type.equals("image")) {
                if (!Store.empty(r.str("media"))) for (JsonObject o : photoItems(r.str("media"))) p.images.add(o.get("url").getAsString());
            } else throw new Fail(400, "Invalid type");
            if (Store.empty(p.content) && p.video == null && p.images.isEmpty()) throw new Fail(400, "Write something first");
            p.id = store.nextContent++;
            p.userId = r.me.id;
            p.created = System.currentTimeMillis();
            store.posts.add(p);
            return List.of();
        });
        on("setPhotoList", true, r -> {
            Integer id = r.opt("user_id");
            User owner = id == null ? r.me : user(id + "");
            List<Photo> l = new ArrayList<>();
            if (owner == r.me || store.visible(r.me, owner)) {
                for (Photo p : store.photos) if (p.userId == owner.id) l.add(p);
            }
            l.sort(Comparator.comparing((Photo p) -> p.sort).thenComparing(p -> p.id));
            return map(Store.page(l, r.num("page")), p -> photo(r.me, p));
        });
        on("setAddPhoto", true, r -> {
            List<Object> added = new ArrayList<>();
            for (JsonObject o : photoItems(r.need("photos"))) {
                Photo p = new Photo();
                p.id = store.nextContent++;
                p.userId = r.me.id;
                p.url = o.get("url").getAsString();
                p.sort = o.has("sort") ? o.get("sort").getAsInt() : 0;
                store.photos.add(p);
                added.add(photo(r.me, p));
            }
            if (added.isEmpty()) throw new Fail(400, "No photos");
            return added;
        });
        on("getAlbumLikes", true, r -> {
            like(findPhoto(r).likes, r.me.id, r.str("like"));
            return List.of();
        });
        on("setDeletPhoto", true, r -> {
            Photo p = findPhoto(r);
            if (p.userId != r.me.id) throw new Fail(400, "You can only delete your own photos");
            store.photos.remove(p);
            return List.of();
        });

        // Chat / call / gift / money
        on("setCallCheck", true, r -> {
            User peer = user(r.need("user_id"));
            String type = r.need("call_type");
            if (!type.equals("voice") && !type.equals("video")) throw new Fail(400, "Invalid call type");
            if (peer == r.me) throw new Fail(400, "You cannot call yourself");
            if (r.me.blocked.containsKey(peer.id) || peer.blocked.containsKey(r.me.id)) throw new Fail(400, "You cannot call this user");
            if ((type.equals("video") ? peer.canVideo : peer.canVoice) == 0) throw new Fail(400, "This user does not take " + type + " calls now");
            if (quiet(peer, r.me)) throw new Fail(400, "This user does not want to be disturbed now");
            long price = type.equals("video") ? peer.videoPrice : peer.soundPrice;
            if (r.me.gold < price) {
                throw needCoins(r, "Not enough coins: a " + type + " call with " + peer.nickname + " costs " + price + " coins a minute. Please recharge.");
            }
            int room = store.nextRoom++;
            calls.put(room, new Call(r.me, peer, price));
            return m("room_id", room, "max_call_time", price == 0 ? 60 : (int) Math.min(r.me.gold / price, 24 * 60));
        });
        on("setGift", true, r -> {
            String scene = r.need("scene");
            if (!scene.equals("chat") && !scene.equals("call")) throw new Fail(400, "Invalid scene");
            user(r.need("user_id"));
            Map<String, List<Object>> cats = new LinkedHashMap<>();
            for (Gift g : store.gifts) {
                cats.computeIfAbsent(g.category, k -> new ArrayList<>()).add(m("gift_id", g.id, "image", giftImage(r.base, g),
                        "name", g.name, "price", g.price + "", "hint", "+" + g.price + " intimacy"));
            }
            List<Object> list = new ArrayList<>();
            cats.forEach((c, gifts) -> list.add(m("category_name", c, "list", gifts)));
            return m("list", list, "top_up_url", r.base + "h5/recharge", "balance", r.me.gold + "", "show_more", scene.equals("chat") ? 1 : 0);
        });
        on("setSendGift", true, r -> {
            Gift g = store.gift(r.num("gift_id"));
            if (g == null) throw new Fail(404, "This gift does not exist");
            int n;
            try {
                n = Integer.parseInt(r.need("num"));
            } catch (NumberFormatException e) {
                n = 0;
            }
            if (n < 1) throw new Fail(400, "Invalid number of gifts");
            User peer = user(r.need("user_id"));
            if (peer == r.me) throw new Fail(400, "You cannot send gifts to yourself");
            if (r.me.blocked.containsKey(peer.id) || peer.blocked.containsKey(r.me.id)) throw new Fail(400, "You cannot send gifts to this user");
            long cost = g.price * n;
            if (r.me.gold < cost) throw needCoins(r, "Not enough coins: " + n + " × " + g.name + " costs " + cost + " coins. Please recharge.");
            r.me.gold -= cost;
            r.me.spent += cost;
            peer.credits += cost;
            peer.charm += cost;
            store.addIntimacy(r.me.id, peer.id, cost);
            GiftSent s = new GiftSent();
            s.from = r.me.id;
            s.to = peer.id;
            s.giftId = g.id;
            s.num = n;
            s.time = System.currentTimeMillis();
            store.giftsSent.add(s);
            return m("content", "", "url", "", "gift_name", g.name);
        });
        on("setMinGift", true, r -> map(Store.page(received(user(r.need("user_id")).id), r.num("page")), e -> {
            Gift g = (Gift) e[0];
            return m("gift_id", g.id, "image", giftImage(r.base, g), "name", g.name, "price", g.price + "", "count", e[1] + "");
        }));
        on("setOnVoice", true, r -> {
            r.me.canVoice = accept(r);
            return List.of();
        });
        on("setOnVideo", true, r -> {
            r.me.canVideo = accept(r);
            return List.of();
        });
        on("getWdList", true, r -> {
            List<Store.Withdrawal> l = new ArrayList<>();
            for (Store.Withdrawal w : store.withdrawals) if (w.userId == r.me.id) l.add(0, w);
            return m("history", map(Store.page(l, r.num("page")), w -> m("goods_name", w.goods, "product_credits", w.credits + "",
                    "failed_reason", w.failedReason, "submit_time", Store.time(w.time), "status", w.status)));
        });

        // Relations
        on("setAction", true, r -> {
            User u = user(r.need("user_id"));
            if (u == r.me) throw new Fail(400, "You cannot follow yourself");
            String action = r.need("action");
            if (action.equals("add")) {
                if (u.blocked.containsKey(r.me.id)) throw new Fail(400, "You cannot follow this user");
                r.me.following.putIfAbsent(u.id, System.currentTimeMillis());
            } else if (action.equals("cancel")) {
                r.me.following.remove(u.id);
            } else throw new Fail(400, "Invalid action");
            return List.of();
        });
        on("setAddBlack", true, r -> {
            User u = user(r.need("user_id"));
            if (u == r.me) throw new Fail(400, "You cannot block yourself");
            String action = r.need("action");
            if (action.equals("add")) {
                r.me.blocked.remove(u.id);
                r.me.blocked.put(u.id, System.currentTimeMillis());
                unfollow(r.me, u);
            } else if (action.equals("cancel")) {
                r.me.blocked.remove(u.id);
            } else throw new Fail(400, "Invalid action");
            return List.of();
        });
        on("setBlack", true, r -> {
            List<Map.Entry<Integer, Long>> l = new ArrayList<>(r.me.blocked.entrySet());
            Collections.reverse(l);
            return map(Store.page(l, r.num("page")), e -> {
                User u = store.users.get(e.getKey());
                return m("user_id", u.id, "avatar", u.avatar, "nickname", u.nickname, "sex", u.sex, "age", u.age() + "", "wc", u.wc,
                        "charm_value", money(u.charm), "sign_text", u.signText, "created_at", Store.time(e.getValue()));
            });
        });
        on("setRelation", true, r -> {
            String type = r.need("type");
            if (!List.of("friend", "list", "fans").contains(type)) throw new Fail(400, "Unknown list");
            List<Object[]> rows = new ArrayList<>();
            for (User u : store.users.values()) {
                if (u.banned || u == r.me) continue;
                Long mine = r.me.following.get(u.id), theirs = u.following.get(r.me.id);
                if (type.equals("friend") && mine != null && theirs != null) rows.add(new Object[]{u, Math.max(mine, theirs)});
                else if (type.equals("list") && mine != null) rows.add(new Object[]{u, mine});
                else if (type.equals("fans") && theirs != null) rows.add(new Object[]{u, theirs});
            }
            rows.sort(Comparator.comparing(e -> -(long) e[1]));
            return map(Store.page(rows, r.num("page")), e -> {
                User u = (User) e[0];
                long points = store.intimacy(r.me.id, u.id);
                return m("user_id", u.id, "nickname", u.nickname, "sex", u.sex, "avatar", u.avatar, "wc", u.wc, "sign_text", u.signText,
                        "intimacy", points, "age", u.age() + "", "plute_value", money(u.spent), "charm_value", money(u.charm),
                        "relation", type.equals("friend") ? relation(points) : null, "is_verify", u.verified ? 1 : 0,
                        "created_at", Store.time((long) e[1]));
            });
        });
        on("setUnFriend", true, r -> {
            User u = user(r.need("user_id"));
            if (!store.friends(r.me, u)) throw new Fail(400, "You are not friends");
            String name = (String) Store.LEVELS[Store.level(store.intimacy(r.me.id, u.id))][1];
            long cost = (long) Store.LEVELS[Store.level(store.intimacy(r.me.id, u.id))][2];
            if (r.me.gold < cost) throw needCoins(r, "Ending your relation (" + name + ") costs " + cost + " coins. Please recharge.");
            r.me.gold -= cost;
            r.me.spent += cost;
            unfollow(r.me, u);
            store.resetIntimacy(r.me.id, u.id);
            return m("content", "You are no longer friends with " + u.nickname, "url", "");
        });
        on("setVisitor", true, r -> {
            List<Map.Entry<Integer, Long>> l = new ArrayList<>(r.me.visitors.entrySet());
            l.removeIf(e -> store.users.get(e.getKey()).banned);
            Collections.reverse(l);
            boolean vip = r.me.vip();
            return m("count", l.size(), "is_vip", vip ? 1 : 0, "vip_tips", vip ? "" : "Become VIP to see who visited you",
                    "vip_btn", "Become VIP", "vip_page_url", r.base + "h5/vip", "list", map(Store.page(l, r.num("page")), e -> {
                        User u = store.users.get(e.getKey());
                        return m("user_id", u.id, "nickname", u.nickname, "avatar", u.avatar, "sex", u.sex, "age", u.age() + "",
                                "charm_value", money(u.charm), "plute_value", money(u.spent), "sign_text", u.signText, "wc", u.wc,
                                "dateline", Store.time(e.getValue()));
                    }));
        });

        // Settings / report / upload
        on("setLanguageList", false, r -> {
            String current = r.me == null ? "en" : r.me.language;
            return List.of(m("title", "English", "default", current.equals("en") ? 1 : 0, "language", "en"),
                    m("title", "ไทย", "default", current.equals("th") ? 1 : 0, "language", "th"));
        });
        on("setLanguage", true, r -> {
            String l = r.need("language");
            if (!Store.LANGUAGES.contains(l)) throw new Fail(400, "Unsupported language");
            r.me.language = l;
            return List.of();
        });
        on("setNotice", true, r -> {
            String key = r.need("key"), value = r.need("value");
            if (!Arrays.asList(Store.NOTICE_KEYS).contains(key)) throw new Fail(400, "Unknown setting");
            if (!value.equals("on") && !value.equals("off")) throw new Fail(400, "Invalid value");
            r.me.notice.put(key, value.equals("on") ? "1" : "0");
            if (key.equals("not_disturb_enable")) {
                for (String t : new String[]{"start_time", "end_time"}) {
                    String v = r.str(t);
                    if (v == null) continue;
                    if (!v.matches("\\d{2}:\\d{2}")) throw new Fail(400, "Invalid time");
                    r.me.notice.put(t.equals("start_time") ? "not_disturb_starttime" : "not_disturb_endtime", v);
                }
            }
            return List.of();
        });
        on("setReport", true, r -> {
            User u = user(r.need("user_id"));
            Integer reason = r.opt("reason_id");
            if (reason != null && (reason < 1 || reason > REASONS.length)) throw new Fail(400, "Unknown reason");
            store.reports.add(m("from", r.me.id, "user_id", u.id, "reason_id", reason, "content", r.str("content"),
                    "image", r.str("image"), "time", System.currentTimeMillis()));
            return List.of();
        });
        on("setFeedBack", true, r -> {
            if (Store.empty(r.str("content")) && Store.empty(r.str("img"))) throw new Fail(400, "Write your feedback first");
            store.feedback.add(m("from", r.me.id, "type", r.str("type"), "url", r.str("url"), "content", r.str("content"),
                    "img", r.str("img"), "time", System.currentTimeMillis()));
            return List.of();
        });
        on("setCosToken", false, r -> {
            String scene = r.need("scene"), fileType = r.need("file_type");
            if (!SCENES.contains(scene) || !List.of("image", "voice", "video").contains(fileType)) throw new Fail(400, "Invalid upload");
            String ticket = UUID.randomUUID().toString().replace("-", "");
            store.cosTickets.put(ticket, System.currentTimeMillis() + 30 * 60_000L);
            return m("region", REGION, "bucket", BUCKET, "path", scene + "/" + (r.me == null ? "guest" : r.me.id + "") + "/",
                    "url", r.base + "cos/sts?ticket=" + ticket);
        });
    }

    private int accept(Req r) {
        if (r.num("user_id") != r.me.id) throw new Fail(400, "You can only change your own settings");
        int v = r.num("is_accept");
        if (v != 0 && v != 1) throw new Fail(400, "Invalid value");
        return v;
    }

    /** setRegistSub: creates the account (phone or email checked by code before, or a third-party id) and logs it in. */
    private Object register(Req r) {
        String from = r.need("come_from");
        String account = null, password = null, openid = r.str("openid");
        if (from.equals("tel") || from.equals("email")) {
            account = from.equals("tel") ? r.str("phone") : r.str("email");
            if (Store.empty(account)) throw new Fail(400, "Missing account");
            password = store.verified.get(Store.key(account));
            if (password == null || !password.equals(r.str("password"))) throw new Fail(400, "Verify your account with the code first");
            if (store.findAccount(account) != null) throw new Fail(400, "This account is already registered");
        } else if (PLATFORMS.contains(from)) {
            if (Store.empty(openid)) throw new Fail(400, "Missing openid");
            if (store.byOpenid(from, openid) != null) throw new Fail(400, "This account is already registered");
        } else throw new Fail(400, "Unknown come_from");
        int sex = r.num("sex");
        if (sex != 1 && sex != 2) throw new Fail(400, "Choose male or female");
        String nickname = r.need("nickname");
        Integer inviter = null;
        if (!Store.empty(r.str("invite_code"))) {
            try {
                inviter = Integer.valueOf(r.str("invite_code").trim());
            } catch (NumberFormatException ignored) {
            }
            if (inviter == null || !store.users.containsKey(inviter)) throw new Fail(400, "Invalid invite code");
        }
        User u = store.newUser();
        if (account != null) {
            if (from.equals("tel")) u.phone = account;
            else u.email = account;
            u.password = password;
            store.verified.remove(Store.key(account));
        } else {
            u.openids.put(from, openid);
            u.thirdNames.put(from, r.str("third_nickname"));
        }
        u.sex = sex;
        u.nickname = nickname;
        u.avatar = r.str("avatar");
        u.invitedBy = inviter;
        u.language = lang(r.str("language"));
        u.country = r.str("country") == null ? "" : r.str("country");
        u.imei = r.str("imei");
        if (sex == 2) {
            u.videoPrice = Integer.parseInt(Store.VIDEO_PRICES.get(0));
            u.soundPrice = Integer.parseInt(Store.VOICE_PRICES.get(0));
        }
        return login(u);
    }

    /** setEditUser: changes the fields that were sent (Retrofit leaves null ones out). */
    private Object editUser(Req r) {
        User me = r.me;
        Integer video = r.opt("video_price"), sound = r.opt("sound_price");
        if (video != null && video != me.videoPrice && !Store.VIDEO_PRICES.contains(video + "")) throw new Fail(400, "Invalid video price");
        if (sound != null && sound != me.soundPrice && !Store.VOICE_PRICES.contains(sound + "")) throw new Fail(400, "Invalid voice price");
        if (r.has("birthday")) {
            SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
            f.setLenient(false);
            try {
                f.parse(r.need("birthday"));
            } catch (Exception e) {
                throw new Fail(400, "Invalid birthday");
            }
        }
        if (r.has("nickname")) me.nickname = r.need("nickname");
        if (r.has("birthday")) me.birthday = r.str("birthday");
        if (r.has("avatar")) me.avatar = r.str("avatar");
        if (r.has("sign_text")) me.signText = r.str("sign_text");
        if (r.has("sign_sound")) me.signSound = r.str("sign_sound");
        if (r.has("area")) me.area = r.str("area");
        if (r.has("work")) me.work = r.str("work");
        if (r.has("wc")) me.wc = r.str("wc");
        if (r.has("interest")) me.interest = r.str("interest");
        if (r.has("height")) me.height = r.str("height");
        if (r.opt("can_xxoo") != null) me.canXxoo = r.num("can_xxoo") == 0 ? 0 : 1;
        if (r.opt("married") != null) me.married = r.num("married");
        if (video != null) me.videoPrice = video;
        if (sound != null) me.soundPrice = sound;
        return List.of();
    }
}
