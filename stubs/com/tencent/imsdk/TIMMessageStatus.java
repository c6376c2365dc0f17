// Stand-in for Tencent IM SDK 4.x TIMMessageStatus, written from this app's calls.
package com.tencent.imsdk;

public enum TIMMessageStatus {
    Sending, SendSucc, SendFail, HasRevoked
}
