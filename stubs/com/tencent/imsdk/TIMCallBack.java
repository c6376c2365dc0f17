// Stand-in for Tencent IM SDK 4.x TIMCallBack, written from this app's calls; called on the main thread.
package com.tencent.imsdk;

public interface TIMCallBack {
    void onError(int code, String desc);

    void onSuccess();
}
