// Stand-in for Tencent IM SDK 4.x TIMMessageRevokedListener, written from this app's calls.
package com.tencent.imsdk.ext.message;

public interface TIMMessageRevokedListener {
    void onMessageRevoked(TIMMessageLocator locator);
}
