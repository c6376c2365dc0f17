// Stand-in for the app's backend server, written from the app's calls: its in-memory store (accounts, profiles, content, relations, coins).
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;

/**
 * Everything the backend knows, in memory. BackendServer locks this object while it answers a
 * call; Java callers in the same process (tests) use the synchronized methods below, e.g. to give
 * coins, which nothing reachable over HTTP can do.
 */
public class Store {
    /** The customer service account: contact_way.service_id and ProhibitBean.service_id. */
    public static final int SERVICE_ID = 10000;
    public static final int PAGE_SIZE = 20;
    public static final List<String> LANGUAGES = List.of("en", "th");
    public static final String[] NOTICE_KEYS = {"msg_notice_sound", "msg_notice_shock", "call_notice_sound",
            "call_notice_shock", "not_disturb_enable", "not_disturb_user"};
    public static final List<String> VIDEO_PRICES = List.of("30", "60", "90", "120", "150");
    public static final List<String> VOICE_PRICES = List.of("20", "40", "60", "80", "100");
    /** ISO code, country id of area_<lang>.json, phone code, name. */
    static final String[][] COUNTRIES = {{"TH", "1", "66", "Thailand"}, {"US", "2", "1", "United States"},
            {"GB", "3", "44", "United Kingdom"}, {"JP", "4", "81", "Japan"}, {"KR", "5", "82", "South Korea"},
            {"CN", "6", "86", "China"}, {"HK", "7", "852", "Hong Kong"}, {"TW", "8", "886", "Taiwan"},
            {"SG", "9", "65", "Singapore"}, {"MY", "10", "60", "Malaysia"}, {"VN", "11", "84", "Vietnam"},
            {"ID", "12", "62", "Indonesia"}, {"PH", "13", "63", "Philippines"}, {"IN", "14", "91", "India"},
            {"AU", "15", "61", "Australia"}, {"CA", "16", "1", "Canada"}, {"DE", "17", "49", "Germany"},
            {"FR", "18", "33", "France"}};
    /** Intimacy levels: points needed, name, coins it costs to end the relation. */
    static final Object[][] LEVELS = {{0L, "Acquaintance", 0L}, {100L, "Friend", 50L}, {500L, "Close friend", 200L},
            {2000L, "Sweetheart", 800L}, {10000L, "Soulmate", 2000L}};
    /** Play Billing products sold by the recharge and VIP pages: sku -> {kind, amount (coins or days), price}. */
    public static final Map<String, Object[]> PRODUCTS = new LinkedHashMap<>();
    /** Cash-out goods of the wallet page: id -> {name, credits}. */
    static final Map<String, Object[]> GOODS = new LinkedHashMap<>();
    final List<Gift> gifts = new ArrayList<>();

    static {
        PRODUCTS.put("coins_100", new Object[]{"coins", 100L, "$0.99"});
        PRODUCTS.put("coins_600", new Object[]{"coins", 600L, "$4.99"});
        PRODUCTS.put("coins_1300", new Object[]{"coins", 1300L, "$9.99"});
        PRODUCTS.put("vip_30", new Object[]{"vip", 30L, "$9.99"});
        PRODUCTS.put("vip_90", new Object[]{"vip", 90L, "$24.99"});
        GOODS.put("cash_10", new Object[]{"Cash $10", 1000L});
        GOODS.put("cash_50", new Object[]{"Cash $50", 5000L});
    }

    public static class User {
        public int id, sex, canXxoo, married, videoPrice, soundPrice, canVoice = 1, canVideo = 1;
        public String email, phone, password, nickname, avatar, language = "en", country = "", imei, token, usersig;
        public String birthday, signText, signSound, area, work, wc, interest, height;
        /** gold = coins to spend; credits = earned by gifts, cashed out on the wallet page. */
        public long gold, credits, charm, spent, vipUntil, created, lastSeen;
        public boolean banned, verified;
        public Integer invitedBy;
        public final Map<String, String> openids = new HashMap<>(), thirdNames = new HashMap<>();
        public final Map<String, String> notice = new LinkedHashMap<>();
        /** user id -> since (ms); visitors: visitor id -> last visit. */
        public final Map<Integer, Long> following = new LinkedHashMap<>(), blocked = new LinkedHashMap<>(), visitors = new LinkedHashMap<>();
        public int shares;

        public boolean vip() {
            return vipUntil > System.currentTimeMillis();
        }

        public boolean online() {
            return System.currentTimeMillis() - lastSeen < 5 * 60_000L;
        }

        /** What the "complete your profile" screen asks for. */
        public boolean profileOk() {
            return !empty(nickname) && !empty(avatar) && !empty(birthday);
        }

        public int age() {
            if (empty(birthday)) return 0;
            try {
                Calendar b = Calendar.getInstance();
                b.setTime(new SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(birthday));
                Calendar now = Calendar.getInstance();
                int age = now.get(Calendar.YEAR) - b.get(Calendar.YEAR);
                return now.get(Calendar.DAY_OF_YEAR) < b.get(Calendar.DAY_OF_YEAR) ? age - 1 : age;
            } catch (Exception e) {
                return 0;
            }
        }
    }

    public static class Video {
        public int id, userId, status = 1;
        public String url, content;
        public long created;
        public final Set<Integer> likes = new HashSet<>();
    }

    /** A post ("dynamic"): text with images or one video; permission 0 public, 1 friends, 2 only me. */
    public static class Post {
        public int id, userId, permission, status = 1;
        public String content, video;
        public List<String> images = new ArrayList<>();
        public long created;
        public final Set<Integer> likes = new HashSet<>();
    }

    public static class Photo {
        public int id, userId, sort, status = 1;
        public String url;
        public final Set<Integer> likes = new HashSet<>();
    }

    public static class Gift {
        public int id;
        public String category, name;
        public long price;

        Gift(int id, String category, String name, long price) {
            this.id = id;
            this.category = category;
            this.name = name;
            this.price = price;
        }
    }

    public static class GiftSent {
        public int from, to, giftId, num;
        public long time;
    }

    public static class Order {
        public String no, sku;
        public int userId;
        public boolean paid;
    }

    public static class Withdrawal {
        public int userId, status;
        public String goods, failedReason = "";
        public long credits, time;
    }

    public final Map<Integer, User> users = new LinkedHashMap<>();
    final Map<String, Integer> tokens = new HashMap<>();
    public final List<Video> videos = new ArrayList<>();
    public final List<Post> posts = new ArrayList<>();
    public final List<Photo> photos = new ArrayList<>();
    public final List<GiftSent> giftsSent = new ArrayList<>();
    public final Map<String, Order> orders = new LinkedHashMap<>();
    public final List<Withdrawal> withdrawals = new ArrayList<>();
    public final List<Map<String, Object>> reports = new ArrayList<>(), feedback = new ArrayList<>();
    /** Purchase tokens Google Play issued, with their sku. Nothing here adds any: only in-process code can. */
    public final Map<String, String> playPurchases = new HashMap<>();
    final Set<String> usedPurchases = new HashSet<>();
    final Map<Long, Long> intimacy = new HashMap<>();
    /** account -> {code, valid until}; accounts whose register code was checked -> password. */
    final Map<String, Object[]> codes = new HashMap<>();
    final Map<String, String> verified = new HashMap<>();
    final Map<String, Long> cosTickets = new HashMap<>();
    private final Map<String, List<JsonObject>> assets = new HashMap<>();
    private final Random random = new Random();
    int nextId = SERVICE_ID, nextRoom = 100000, nextContent = 1;

    public Store() {
        User service = newUser();
        service.nickname = "Customer Service";
        service.sex = 2;
        service.signText = "Ask us anything";
        String[][] g = {{"Popular", "Rose", "10"}, {"Popular", "Heart", "20"}, {"Popular", "Kiss", "50"},
                {"Popular", "Teddy bear", "99"}, {"Luxury", "Ring", "520"}, {"Luxury", "Sports car", "1314"},
                {"Luxury", "Castle", "5200"}};
        for (int i = 0; i < g.length; i++) gifts.add(new Gift(i + 1, g[i][0], g[i][1], Long.parseLong(g[i][2])));
    }

    // ---- for Java callers in the same process (tests); none of this is reachable over HTTP ----

    public synchronized User user(int id) {
        return users.get(id);
    }

    public synchronized void addCoins(int userId, long coins) {
        users.get(userId).gold += coins;
    }

    public synchronized void setVip(int userId, int days) {
        User u = users.get(userId);
        u.vipUntil = Math.max(u.vipUntil, System.currentTimeMillis()) + days * 86_400_000L;
    }

    public synchronized void setBanned(int userId, boolean banned) {
        users.get(userId).banned = banned;
    }

    /** The last verification code printed for account, or null. */
    public synchronized String lastCode(String account) {
        Object[] c = codes.get(key(account));
        return c == null ? null : (String) c[0];
    }

    public synchronized void addPlayPurchase(String purchaseToken, String sku) {
        playPurchases.put(purchaseToken, sku);
    }

    // ---- accounts ----

    User newUser() {
        User u = new User();
        u.id = nextId++;
        u.created = u.lastSeen = System.currentTimeMillis();
        u.usersig = UUID.randomUUID().toString().replace("-", "");
        for (String k : NOTICE_KEYS) u.notice.put(k, k.equals("not_disturb_enable") ? "0" : "1");
        u.notice.put("not_disturb_starttime", "22:00");
        u.notice.put("not_disturb_endtime", "08:00");
        users.put(u.id, u);
        return u;
    }

    public synchronized User findAccount(String account) {
        if (empty(account)) return null;
        for (User u : users.values()) {
            if (account.equalsIgnoreCase(u.email) || account.equals(u.phone)) return u;
        }
        return null;
    }

    User byToken(String token) {
        Integer id = token == null ? null : tokens.get(token);
        return id == null ? null : users.get(id);
    }

    User byOpenid(String platform, String openid) {
        for (User u : users.values()) {
            if (openid != null && openid.equals(u.openids.get(platform))) return u;
        }
        return null;
    }

    /** A new token for u; the one of its previous login stops working. */
    String login(User u) {
        if (u.token != null) tokens.remove(u.token);
        u.token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(u.token, u.id);
        u.lastSeen = System.currentTimeMillis();
        return u.token;
    }

    /** Makes a 6-digit code for account and prints it, since no SMS or mail gateway is here. */
    String sendCode(String account) {
        String code = String.format("%06d", random.nextInt(1_000_000));
        codes.put(key(account), new Object[]{code, System.currentTimeMillis() + 10 * 60_000L});
        System.out.println("[backend] verification code for " + account + ": " + code);
        return code;
    }

    boolean checkCode(String account, String code, boolean consume) {
        Object[] c = codes.get(key(account));
        boolean ok = c != null && c[0].equals(code) && (long) c[1] > System.currentTimeMillis();
        if (ok && consume) codes.remove(key(account));
        return ok;
    }

    static String key(String account) {
        return account == null ? "" : account.trim().toLowerCase(Locale.ROOT);
    }

    // ---- relations ----

    boolean friends(User a, User b) {
        return a.following.containsKey(b.id) && b.following.containsKey(a.id);
    }

    /** Whether viewer may see other in lists: not banned, not the service account, no block either way. */
    boolean visible(User viewer, User other) {
        return other != null && !other.banned && other.id != SERVICE_ID && other.id != viewer.id
                && !viewer.blocked.containsKey(other.id) && !other.blocked.containsKey(viewer.id);
    }

    long intimacy(int a, int b) {
        return intimacy.getOrDefault(pair(a, b), 0L);
    }

    public void addIntimacy(int a, int b, long points) {
        intimacy.merge(pair(a, b), points, Long::sum);
    }

    void resetIntimacy(int a, int b) {
        intimacy.remove(pair(a, b));
    }

    private static long pair(int a, int b) {
        return ((long) Math.min(a, b) << 32) | Math.max(a, b);
    }

    static int level(long points) {
        int i = 0;
        while (i + 1 < LEVELS.length && points >= (long) LEVELS[i + 1][0]) i++;
        return i;
    }

    Gift gift(int id) {
        for (Gift g : gifts) if (g.id == id) return g;
        return null;
    }

    // ---- places and jobs, named from the app's own lists (src/main/assets) when they are at hand ----

    static String[] country(String iso) {
        for (String[] c : COUNTRIES) if (c[0].equalsIgnoreCase(iso)) return c;
        return null;
    }

    /** The names along "id[,id[,id]]" in area_<lang>.json ("area") or work_<lang>.json ("work"). */
    List<String> names(String kind, String ids, String lang) {
        List<String> out = new ArrayList<>();
        if (empty(ids)) return out;
        List<JsonObject> level = assets(kind, lang);
        for (String id : ids.split(",")) {
            JsonObject hit = null;
            for (JsonObject o : level) if (o.get("id").getAsString().equals(id.trim())) hit = o;
            if (hit == null) {
                if (out.isEmpty() && kind.equals("area")) {
                    for (String[] c : COUNTRIES) if (c[1].equals(id.trim())) out.add(c[3]);
                }
                break;
            }
            out.add(hit.get("name").getAsString());
            level = new ArrayList<>();
            for (String child : new String[]{"province", "city", "industry"}) {
                if (hit.has(child)) for (JsonElement e : hit.getAsJsonArray(child)) level.add(e.getAsJsonObject());
            }
        }
        return out;
    }

    private List<JsonObject> assets(String kind, String lang) {
        return assets.computeIfAbsent(kind + "_" + lang, k -> {
            List<JsonObject> list = new ArrayList<>();
            File f = new File("src/main/assets/" + k + ".json");
            if (!f.exists()) f = new File("src/main/assets/" + kind + "_en.json");
            try {
                JsonArray a = JsonParser.parseString(new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8)).getAsJsonArray();
                for (JsonElement e : a) list.add(e.getAsJsonObject());
            } catch (Exception e) {
                // no list at hand: places fall back to the country table, jobs to nothing
            }
            return list;
        });
    }

    String countryName(User u) {
        List<String> area = names("area", u.area, u.language);
        if (!area.isEmpty()) return area.get(0);
        String[] c = country(u.country);
        return c == null ? "" : c[3];
    }

    static String last(List<String> names) {
        return names.isEmpty() ? null : names.get(names.size() - 1);
    }

    static boolean empty(String s) {
        return s == null || s.trim().isEmpty();
    }

    static String time(long ms) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(ms);
    }

    static <T> List<T> page(List<T> all, int page) {
        int from = Math.max(page, 0) * PAGE_SIZE;
        return from >= all.size() ? new ArrayList<>() : new ArrayList<>(all.subList(from, Math.min(all.size(), from + PAGE_SIZE)));
    }
}
