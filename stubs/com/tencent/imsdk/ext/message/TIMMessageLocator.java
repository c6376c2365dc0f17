// Stand-in for Tencent IM SDK 4.x TIMMessageLocator (names a revoked message), written from this app's calls.
package com.tencent.imsdk.ext.message;

public class TIMMessageLocator {
    private final String peer;
    private final String msgId;

    public TIMMessageLocator(String peer, String msgId) {
        this.peer = peer;
        this.msgId = msgId;
    }

    public String getMsgId() {
        return msgId;
    }

    @Override
    public String toString() {
        return "TIMMessageLocator{peer=" + peer + ", msgId=" + msgId + "}";
    }
}
