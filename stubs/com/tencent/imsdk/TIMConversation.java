// Stand-in for Tencent IM SDK 4.x TIMConversation (C2C), written from this app's calls: local history, drafts, unread counts, sending, read receipts and revoke.
package com.tencent.imsdk;

import com.google.gson.JsonObject;
import com.tencent.imsdk.ext.message.TIMMessageDraft;
import com.tencent.standin.Net;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class TIMConversation {
    String peer;
    /** Oldest first. */
    List<TIMMessage> msgs = new ArrayList<>();
    TIMMessageDraft draft;
    boolean hidden;
    /** Timestamp (s) up to which the peer has read this user's messages. */
    long peerReadTime;

    TIMConversation(String peer) {
        this.peer = peer;
    }

    public String getPeer() {
        return peer;
    }

    public TIMMessage getLastMsg() {
        return msgs.isEmpty() ? null : msgs.get(msgs.size() - 1);
    }

    public boolean hasDraft() {
        return draft != null;
    }

    public TIMMessageDraft getDraft() {
        return draft;
    }

    public void setDraft(TIMMessageDraft draft) {
        this.draft = draft;
        if (draft != null) hidden = false;
        TIMManager.getInstance().save();
    }

    public long getUnreadMessageNum() {
        long n = 0;
        for (TIMMessage m : msgs) {
            if (!m.isSelf() && !m.read) n++;
        }
        return n;
    }

    TIMMessage find(String msgId) {
        for (TIMMessage m : msgs) {
            if (m.msgId.equals(msgId)) return m;
        }
        return null;
    }

    void add(TIMMessage m) {
        m.conversation = this;
        msgs.add(m);
        hidden = false;
    }

    public void sendMessage(final TIMMessage msg, final TIMValueCallBack<TIMMessage> callBack) {
        final TIMManager manager = TIMManager.getInstance();
        msg.from = manager.getLoginUser();
        msg.to = peer;
        msg.time = System.currentTimeMillis() / 1000;
        msg.status = TIMMessageStatus.Sending;
        if (find(msg.msgId) == null) add(msg);
        manager.save();
        final boolean online = manager.loggedIn();
        Net.bg(() -> {
            String error = null;
            try {
                if (!online) throw new IllegalStateException("not logged in");
                for (TIMElem e : msg.elems) e.upload(manager);
                manager.post("im/send", TIMManager.GSON.toJsonTree(msg));
            } catch (Exception e) {
                error = e.toString();
            }
            final String desc = error;
            Net.main(() -> {
                msg.status = desc == null ? TIMMessageStatus.SendSucc : TIMMessageStatus.SendFail;
                manager.save();
                if (desc != null) {
                    // Every failure while logged in gets 6012 here, whatever its cause; the real
                    // SDK gives a code for each cause.
                    callBack.onError(online ? 6012 : 6014, desc);
                } else {
                    callBack.onSuccess(msg);
                    manager.refreshed(new ArrayList<>(Collections.singletonList(this)));
                }
            });
        });
    }

    /** Up to count messages older than lastMsg (or the newest, when null), newest first. */
    public void getLocalMessage(int count, TIMMessage lastMsg, final TIMValueCallBack<List<TIMMessage>> callBack) {
        int end = msgs.size();
        if (lastMsg != null) {
            end = msgs.indexOf(find(lastMsg.msgId));
            if (end < 0) {
                end = 0;
                while (end < msgs.size() && msgs.get(end).time < lastMsg.time) end++;
            }
        }
        final List<TIMMessage> list = new ArrayList<>();
        for (int i = end - 1; i >= 0 && list.size() < count; i--) list.add(msgs.get(i));
        Net.main(() -> callBack.onSuccess(list));
    }

    public void deleteLocalMessage(TIMCallBack callBack) {
        msgs.clear();
        TIMManager.getInstance().save();
        Net.main(callBack::onSuccess);
    }

    /** Marks msg and every earlier message from the peer read; the peer gets a receipt when that changed anything. */
    public void setReadMessage(TIMMessage msg, TIMCallBack callBack) {
        long upTo = 0;
        for (TIMMessage m : msgs) {
            if (!m.isSelf() && !m.read && (msg == null || m.time <= msg.time)) {
                m.read = true;
                upTo = Math.max(upTo, m.time);
            }
        }
        if (upTo > 0) {
            TIMManager.getInstance().save();
            JsonObject body = new JsonObject();
            body.addProperty("from", TIMManager.getInstance().getLoginUser());
            body.addProperty("to", peer);
            body.addProperty("time", upTo);
            call("im/read", body, null);
        }
        Net.main(callBack::onSuccess);
    }

    /**
     * No age limit is checked here; the real service refuses to revoke a message older than its
     * revoke window, two minutes by default.
     */
    public void revokeMessage(final TIMMessage msg, final TIMCallBack callBack) {
        JsonObject body = new JsonObject();
        body.addProperty("from", TIMManager.getInstance().getLoginUser());
        body.addProperty("to", peer);
        body.addProperty("msgId", msg.msgId);
        call("im/revoke", body, new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                callBack.onError(code, desc);
            }

            @Override
            public void onSuccess() {
                msg.status = TIMMessageStatus.HasRevoked;
                TIMMessage stored = find(msg.msgId);
                if (stored != null) stored.status = TIMMessageStatus.HasRevoked;
                TIMManager.getInstance().save();
                callBack.onSuccess();
            }
        });
    }

    private static void call(final String path, final JsonObject body, final TIMCallBack callBack) {
        Net.bg(() -> {
            try {
                TIMManager.getInstance().post(path, body);
                if (callBack != null) Net.main(callBack::onSuccess);
            } catch (Exception e) {
                // Any failure, server refusal or network error, is reported as 6012 here, unlike
                // the real SDK's per-cause codes.
                if (callBack != null) Net.main(() -> callBack.onError(6012, e.toString()));
            }
        });
    }
}
