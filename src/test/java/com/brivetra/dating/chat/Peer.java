/*
 * Plays the other side of a chat by talking to the test backend over HTTP, as the IM cloud would.
 * send posts a message with one element to im/send, and read marks messages as read. receive logs
 * in once, then polls im/poll and keeps incoming elements in an inbox until one with the wanted
 * ext or type appears. The constructor creates the account and looks up its id by email in the
 * store, so a Peer must exist before its id is used. The static helpers build elements and search
 * the view tree; every request goes to the base URL in the api.base.url system property.
 */
package com.brivetra.dating.chat;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brivetra.dating.Backend;
import com.brivetra.dating.R;
import com.brivetra.dating.activity.MainActivity;
import com.brivetra.dating.chatframe.activity.ChatTextActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.robolectric.shadows.ShadowDialog;

import standin.backend.Store;

/** The second user of a chat, driven over the backend stand-in's IM endpoints as the IM cloud would carry its messages. */
final class Peer {
    /**
     * Store id of this account; it stays 0 if no user with the email is found.
     */
    final int id;
    /**
     * Session from im/login, fetched on the first receive and reused after that.
     */
    private String session;
    /**
     * Poll cursor: each poll asks for events after it and moves it to the returned next, so each
     * event is read once.
     */
    private int after;
    /**
     * Elements polled for this user but not yet taken, so a later receive for another ext can
     * still find them.
     */
    private final List<JsonObject> inbox = new ArrayList<>();

    Peer(String email, int sex) {
        Backend.start();
        Backend.account(email, "secret1", sex);
        int found = 0;
        // If several users share the email, the last one seen wins.
        for (Store.User u : Backend.start().store().users.values()) if (email.equals(u.email)) found = u.id;
        id = found;
    }

    /** Sends one element (Text {text} or Custom {ext, data}) to user `to`. */
    void send(int to, JsonObject elem) {
        // The time goes in whole seconds.
        send(id, to, System.currentTimeMillis() / 1000, elem);
    }

    /** A message as the IM cloud records it: from, to, time (s). */
    static void send(int from, int to, long time, JsonObject elem) {
        JsonObject m = new JsonObject();
        m.addProperty("msgId", UUID.randomUUID().toString());
        m.addProperty("from", from + "");
        m.addProperty("to", to + "");
        m.addProperty("time", time);
        JsonArray elems = new JsonArray();
        elems.add(elem);
        m.add("elems", elems);
        post("im/send", m);
    }

    /** This user has read the messages of user `of` up to now. */
    void read(int of) {
        JsonObject r = new JsonObject();
        r.addProperty("from", id + "");
        r.addProperty("to", of + "");
        // The read mark is one second past now, so messages stamped within the current second fall
        // before it.
        r.addProperty("time", System.currentTimeMillis() / 1000 + 1);
        post("im/read", r);
    }

    /** The list row (a direct child of list) that shows this text, or null. */
    static View rowOf(View list, String text) {
        // Throws ClassCastException when list is not a ViewGroup.
        ViewGroup g = (ViewGroup) list;
        for (int i = 0; i < g.getChildCount(); i++) if (shown(g.getChildAt(i), text) != null) return g.getChildAt(i);
        return null;
    }

    static JsonObject text(String text) {
        JsonObject e = new JsonObject();
        e.addProperty("type", "Text");
        e.addProperty("text", text);
        return e;
    }

    static JsonObject custom(String ext, String data) {
        JsonObject e = new JsonObject();
        e.addProperty("type", "Custom");
        e.addProperty("ext", ext);
        e.addProperty("data", data);
        e.addProperty("desc", ext);
        return e;
    }

    /** Waits for the next custom element with this ext the app sent this user; returns its data. */
    String receive(String ext) {
        if (session == null) {
            JsonObject login = new JsonObject();
            login.addProperty("user", id + "");
            session = post("im/login", login).get("session").getAsString();
        }
        String[] got = new String[1];
        Backend.until(() -> {
            JsonObject r = call("GET", "im/poll?user=" + id + "&session=" + session + "&after=" + after, null);
            after = r.get("next").getAsInt();
            for (var ev : r.getAsJsonArray("events")) {
                JsonObject e = ev.getAsJsonObject();
                // Only send events from someone else are kept, so this user's own messages are
                // skipped; only the first element of each message is taken.
                if ("send".equals(e.get("kind").getAsString()) && !e.get("from").getAsString().equals(id + "")) {
                    inbox.add(e.getAsJsonArray("elems").get(0).getAsJsonObject());
                }
            }
            for (JsonObject el : inbox) {
                // A custom element matches on its ext and yields its data; an element without ext
                // matches on its type, such as "Text", and yields the whole element as JSON.
                if (el.has("ext") ? ext.equals(el.get("ext").getAsString()) : ext.equals(el.get("type").getAsString())) {
                    got[0] = el.has("ext") ? el.get("data").getAsString() : el.toString();
                    // Returning right after the removal means the loop never goes on over the
                    // changed list.
                    inbox.remove(el);
                    return true;
                }
            }
            return false;
        });
        return got[0];
    }

    /** From the main screen: the chat tab, then this user's conversation row. */
    ChatTextActivity openChat(MainActivity main) {
        row(main).performClick();
        return Backend.next(ChatTextActivity.class);
    }

    /** This user's row in the chat tab of the main screen. */
    View row(MainActivity main) {
        // The chat tab is opened first; the row is then found by the nickname the store holds for
        // this user.
        Backend.until(() -> main.findViewById(R.id.main_btn3) != null);
        main.findViewById(R.id.main_btn3).performClick();
        String name = Backend.start().store().user(id).nickname;
        View[] row = new View[1];
        Backend.until(() -> (row[0] = find(main.findViewById(R.id.chat_rv), name)) != null);
        return row[0];
    }

    /** Picks entry i of the open SelectDialog. */
    static void choose(int i) {
        RecyclerView rv = ShadowDialog.getLatestDialog().findViewById(R.id.dialog_select_rv);
        // Waits until the list has laid out more than i rows, for example at least two for i = 1.
        Backend.until(() -> rv.getChildCount() > i);
        rv.getChildAt(i).performClick();
    }

    /** The shown TextView of the tree with this text, or null. */
    static TextView shown(View v, String text) {
        // Depth-first; a TextView counts only if it is shown and its text equals the given one
        // exactly.
        if (v instanceof TextView && v.isShown() && text.equals(((TextView) v).getText().toString())) return (TextView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView t = shown(((ViewGroup) v).getChildAt(i), text);
                if (t != null) return t;
            }
        }
        return null;
    }

    private static View find(View v, String name) {
        if (v == null) return null;
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View c = g.getChildAt(i);
                // Each direct child is checked for a chat_name TextView equal to the nickname.
                TextView t = c.findViewById(R.id.chat_name);
                if (t != null && name.equals(t.getText().toString())) return c;
            }
        }
        return null;
    }

    private static JsonObject post(String path, JsonObject body) {
        return call("POST", path, body.toString());
    }

    private static JsonObject call(String method, String path, String body) {
        try {
            // Any IOException, including the one getInputStream throws on an HTTP error status,
            // becomes an unchecked IllegalStateException, so callers inside lambdas need no throws
            // clause.
            HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty("api.base.url") + path).openConnection();
            c.setRequestMethod(method);
            if (body != null) {
                // Output has to be enabled before getOutputStream, and the body is written before
                // the response is read.
                c.setDoOutput(true);
                try (OutputStream out = c.getOutputStream()) {
                    out.write(body.getBytes(StandardCharsets.UTF_8));
                }
            }
            try (InputStream in = c.getInputStream()) {
                return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
