// Stand-in for Tencent IM SDK 4.x TIMConversationType, written from this app's calls (C2C only).
package com.tencent.imsdk;

public enum TIMConversationType {
    C2C
}
