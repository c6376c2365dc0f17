// Stand-in for Tencent IM SDK 4.x TIMMessage, written from this app's calls; it is also the JSON record of a message on the wire and on disk.
package com.tencent.imsdk;

import com.tencent.imsdk.ext.message.TIMMessageLocator;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class TIMMessage {
    String msgId = UUID.randomUUID().toString();
    String from = TIMManager.getInstance().getLoginUser();
    String to;
    /** Seconds. */
    long time = System.currentTimeMillis() / 1000;
    List<TIMElem> elems = new ArrayList<>();
    TIMMessageStatus status = TIMMessageStatus.Sending;
    /** Read by this user; own messages count as read. */
    boolean read = true;
    transient TIMConversation conversation;

    public int addElement(TIMElem elem) {
        elems.add(elem);
        return 0;
    }

    public TIMElem getElement(int i) {
        return i < elems.size() ? elems.get(i) : null;
    }

    public int getElementCount() {
        return elems.size();
    }

    public TIMConversation getConversation() {
        return conversation;
    }

    public boolean isSelf() {
        return from == null || from.equals(TIMManager.getInstance().getLoginUser());
    }

    public boolean isRead() {
        return read;
    }

    public boolean isPeerReaded() {
        return isSelf() && conversation != null && time <= conversation.peerReadTime;
    }

    public long timestamp() {
        return time;
    }

    public TIMMessageStatus status() {
        return status;
    }

    public String getSender() {
        return from;
    }

    public String getMsgId() {
        return msgId;
    }

    public String getCustomStr() {
        return "";
    }

    /** Deletes the local copy. */
    public boolean remove() {
        if (conversation == null) return false;
        TIMMessage m = conversation.find(msgId);
        if (m == null) return false;
        conversation.msgs.remove(m);
        TIMManager.getInstance().save();
        return true;
    }

    public boolean checkEquals(TIMMessageLocator locator) {
        return locator != null && msgId.equals(locator.getMsgId());
    }

    @Override
    public String toString() {
        return TIMManager.GSON.toJson(this);
    }
}
