// Stand-in for Tencent IM SDK 4.x TIMConnListener, written from this app's calls.
package com.tencent.imsdk;

public interface TIMConnListener {
    void onConnected();

    void onDisconnected(int code, String desc);

    void onWifiNeedAuth(String name);
}
