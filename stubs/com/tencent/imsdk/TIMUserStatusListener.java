// Stand-in for Tencent IM SDK 4.x TIMUserStatusListener, written from this app's calls.
package com.tencent.imsdk;

public interface TIMUserStatusListener {
    void onForceOffline();

    void onUserSigExpired();
}
