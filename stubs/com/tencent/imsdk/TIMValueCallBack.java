// Stand-in for Tencent IM SDK 4.x TIMValueCallBack, written from this app's calls; called on the main thread.
package com.tencent.imsdk;

public interface TIMValueCallBack<T> {
    void onError(int code, String desc);

    void onSuccess(T t);
}
