// Stand-in for the app's backend server, written from the app's calls: the pages its web views open, the purchase notify, the COS credentials and plain icons.
package standin.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import javax.imageio.ImageIO;

import standin.backend.Store.Order;
import standin.backend.Store.User;

/**
 * GET h5/agreement, h5/privacy, h5/share?uid: plain pages. GET h5/recharge, h5/vip, h5/wallet: for
 * the user of the X-Access-Token header (or of the cookie set when a page was loaded with it), with
 * buy links in the form PayWebActivity parses:
 * google_pay://order_no=NO&amp;google_pay_product_sku=SKU&amp;notify_url=URL, and web://URL links
 * to the other pages. POST h5/withdraw (goods): a cash-out request. POST h5/notify (data, order_no,
 * paymode): answers {code, msg}; credits the order only for a purchase token Google Play issued
 * (Store.playPurchases). GET cos/sts?ticket: COS temporary credentials for a ticket of setCosToken.
 * GET h5/img/NAME.png: a plain disc, coloured from NAME.
 */
class Pages {
    private static final String SKU_KEY = "google_pay_product_sku=";
    private final BackendServer server;
    private final Store store;
    private final Map<String, byte[]> images = new HashMap<>();
    private int orderCount;

    Pages(BackendServer server) {
        this.server = server;
        this.store = server.store();
    }

    void page(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().substring("/h5/".length());
        if (path.startsWith("img/") && path.endsWith(".png")) {
            image(ex, path.substring(4, path.length() - 4));
            return;
        }
        Map<String, String> p = BackendServer.params(ex);
        String base = server.base(ex);
        String header = ex.getRequestHeaders().getFirst("X-Access-Token");
        String html;
        synchronized (store) {
            User me = store.byToken(header != null ? header : cookie(ex));
            if (me != null && me.banned) me = null;
            if (me != null && header != null) ex.getResponseHeaders().add("Set-Cookie", "token=" + header + "; Path=/h5");
            switch (path) {
                case "notify":
                    BackendServer.send(ex, 200, "application/json; charset=utf-8", notify(p).getBytes(StandardCharsets.UTF_8));
                    return;
                case "agreement":
                    html = html("User Agreement", "<p>By using Brivetra you agree to treat other members with respect, to share only "
                            + "content you own, and not to use the service for fraud, spam or anything unlawful. Coins and VIP bought in "
                            + "the app are not refundable. Accounts that break these rules may be banned.</p>");
                    break;
                case "privacy":
                    html = html("Privacy Policy", "<p>Brivetra keeps the profile you fill in, the photos, videos and posts you publish, "
                            + "and your messages so that other members can find and talk to you. We do not sell your data. You can delete "
                            + "your content at any time, and contact customer service to close your account.</p>");
                    break;
                case "share":
                    User u = store.users.get(parse(p.get("uid")));
                    html = u == null || u.banned ? html("Brivetra", "<p>This user does not exist.</p>")
                            : html(esc(u.nickname), "<p>" + esc(u.signText) + "</p><p>Meet " + esc(u.nickname) + " on Brivetra.</p>");
                    break;
                case "recharge":
                case "vip":
                    html = me == null ? loginFirst() : shop(me, path, base);
                    break;
                case "wallet":
                    html = me == null ? loginFirst() : wallet(me, base, "");
                    break;
                case "withdraw":
                    html = me == null ? loginFirst() : wallet(me, base, withdraw(me, p.get("goods")));
                    break;
                default:
                    BackendServer.send(ex, 404, "text/plain", "no such page".getBytes(StandardCharsets.UTF_8));
                    return;
            }
        }
        BackendServer.send(ex, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    private static String html(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\">"
                + "<title>" + title + "</title><style>body{font-family:sans-serif;margin:16px}li{margin:10px 0}</style></head>"
                + "<body><h2>" + title + "</h2>" + body + "</body></html>";
    }

    private static String loginFirst() {
        return html("Brivetra", "<p>Please log in to the app first.</p>");
    }

    /** The recharge (coins) or VIP page; each buy link carries a new order of me. */
    private String shop(User me, String kind, String base) {
        StringBuilder b = new StringBuilder(kind.equals("vip")
                ? "<p>" + (me.vip() ? "VIP until " + Store.time(me.vipUntil) : "You are not VIP yet.") + "</p>"
                : "<p>Balance: " + me.gold + " coins</p>");
        b.append("<ul>");
        for (Map.Entry<String, Object[]> e : Store.PRODUCTS.entrySet()) {
            Object[] product = e.getValue();
            boolean vip = product[0].equals("vip");
            if (vip != kind.equals("vip")) continue;
            Order o = new Order();
            o.no = "BT" + System.currentTimeMillis() + String.format("%04d", ++orderCount % 10000);
            o.sku = e.getKey();
            o.userId = me.id;
            store.orders.put(o.no, o);
            b.append("<li><a href=\"google_pay://order_no=").append(o.no).append("&amp;").append(SKU_KEY).append(o.sku)
                    .append("&amp;notify_url=").append(base).append("h5/notify\">")
                    .append(vip ? product[1] + " days VIP" : product[1] + " coins").append(" — ").append(product[2]).append("</a></li>");
        }
        b.append("</ul><p><a href=\"web://").append(base).append(kind.equals("vip") ? "h5/recharge\">Buy coins" : "h5/vip\">Become VIP")
                .append("</a></p>");
        return html(kind.equals("vip") ? "VIP" : "Recharge", b.toString());
    }

    private static String wallet(User me, String base, String message) {
        StringBuilder b = new StringBuilder("<p>" + message + "</p><p>Credits: " + me.credits + "</p><ul>");
        for (Map.Entry<String, Object[]> e : Store.GOODS.entrySet()) {
            b.append("<li><form method=\"post\" action=\"").append(base).append("h5/withdraw\"><input type=\"hidden\" name=\"goods\" value=\"")
                    .append(e.getKey()).append("\">").append(e.getValue()[0]).append(" (").append(e.getValue()[1])
                    .append(" credits) <button type=\"submit\">Cash out</button></form></li>");
        }
        return html("Wallet", b.append("</ul>").toString());
    }

    private String withdraw(User me, String goods) {
        Object[] g = goods == null ? null : Store.GOODS.get(goods);
        if (g == null) return "Choose what to cash out.";
        long credits = (long) g[1];
        if (me.credits < credits) return "Not enough credits.";
        me.credits -= credits;
        Store.Withdrawal w = new Store.Withdrawal();
        w.userId = me.id;
        w.goods = (String) g[0];
        w.credits = credits;
        w.time = System.currentTimeMillis();
        store.withdrawals.add(w);
        return "Your request was sent.";
    }

    /** The purchase notify of PayWebActivity: credits the order if its purchase token is one Google Play issued for its sku. */
    private String notify(Map<String, String> p) {
        Order o = store.orders.get(p.get("order_no"));
        String token = null;
        try {
            token = purchaseToken(JsonParser.parseString(p.getOrDefault("data", "")));
        } catch (RuntimeException ignored) {
        }
        int code = 1;
        String msg;
        if (o == null) msg = "Unknown order";
        else if (o.paid) msg = "This order is already paid";
        else if (token == null || !o.sku.equals(store.playPurchases.get(token)) || store.usedPurchases.contains(token)) {
            msg = "The purchase could not be verified";
        } else {
            Object[] product = Store.PRODUCTS.get(o.sku);
            User u = store.users.get(o.userId);
            if (product[0].equals("vip")) u.vipUntil = Math.max(u.vipUntil, System.currentTimeMillis()) + (long) product[1] * 86_400_000L;
            else u.gold += (long) product[1];
            o.paid = true;
            store.usedPurchases.add(token);
            code = 0;
            msg = "ok";
        }
        JsonObject out = new JsonObject();
        out.addProperty("code", code);
        out.addProperty("msg", msg);
        return out.toString();
    }

    /** The value of a "purchaseToken" key anywhere in the serialized Purchase, including JSON held in strings. */
    private static String purchaseToken(JsonElement e) {
        if (e.isJsonPrimitive() && e.getAsString().trim().startsWith("{")) return purchaseToken(JsonParser.parseString(e.getAsString()));
        if (e.isJsonArray()) {
            for (JsonElement c : e.getAsJsonArray()) {
                String t = purchaseToken(c);
                if (t != null) return t;
            }
        }
        if (e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> c : e.getAsJsonObject().entrySet()) {
                if (c.getKey().toLowerCase().endsWith("purchasetoken") && c.getValue().isJsonPrimitive()) return c.getValue().getAsString();
                String t = purchaseToken(c.getValue());
                if (t != null) return t;
            }
        }
        return null;
    }

    /** GET cos/sts?ticket: the COS STS answer for a ticket setCosToken gave out in the last 30 minutes. */
    void sts(HttpExchange ex) throws IOException {
        String ticket = BackendServer.params(ex).get("ticket");
        long now = System.currentTimeMillis();
        Long until;
        synchronized (store) {
            until = ticket == null ? null : store.cosTickets.get(ticket);
        }
        if (!ex.getRequestURI().getPath().equals("/cos/sts") || until == null || until < now) {
            BackendServer.send(ex, 403, "text/plain", "no valid ticket".getBytes(StandardCharsets.UTF_8));
            return;
        }
        JsonObject credentials = new JsonObject();
        // Unlike the temporary keys that Tencent Cloud's STS issues, these are built from the
        // ticket itself, so the real COS service would not accept them.
        credentials.addProperty("tmpSecretId", "AKID" + ticket.substring(0, 16));
        credentials.addProperty("tmpSecretKey", ticket);
        credentials.addProperty("sessionToken", Integer.toHexString(ticket.hashCode()) + ticket);
        JsonObject out = new JsonObject();
        out.add("credentials", credentials);
        out.addProperty("startTime", now / 1000);
        out.addProperty("expiredTime", until / 1000);
        BackendServer.send(ex, 200, "application/json", out.toString().getBytes(StandardCharsets.UTF_8));
    }

    private synchronized void image(HttpExchange ex, String name) throws IOException {
        byte[] png = images.get(name);
        if (png == null) {
            BufferedImage img = new BufferedImage(96, 96, BufferedImage.TYPE_INT_ARGB);
            Graphics2D g = img.createGraphics();
            g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
            g.setColor(Color.getHSBColor((name.hashCode() & 0xff) / 255f, 0.55f, 0.95f));
            g.fillOval(4, 4, 88, 88);
            g.dispose();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(img, "png", out);
            images.put(name, png = out.toByteArray());
        }
        BackendServer.send(ex, 200, "image/png", png);
    }

    private static String cookie(HttpExchange ex) {
        String c = ex.getRequestHeaders().getFirst("Cookie");
        if (c == null) return null;
        for (String part : c.split(";")) {
            if (part.trim().startsWith("token=")) return part.trim().substring(6);
        }
        return null;
    }

    private static int parse(String s) {
        try {
            return Integer.parseInt(s);
        } catch (RuntimeException e) {
            return -1;
        }
    }

    private static String esc(String s) {
        return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
