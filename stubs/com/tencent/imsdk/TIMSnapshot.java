// Stand-in for Tencent IM SDK 4.x TIMSnapshot (a video's cover picture), written from this app's calls.
package com.tencent.imsdk;

import com.tencent.imsdk.conversation.ProgressInfo;

public class TIMSnapshot {
    String url;
    long width;
    long height;

    public void setWidth(long width) {
        this.width = width;
    }

    public void setHeight(long height) {
        this.height = height;
    }

    public void getImage(String path, TIMValueCallBack<ProgressInfo> progress, TIMCallBack callBack) {
        TIMManager.download(url, path, progress, callBack);
    }
}
