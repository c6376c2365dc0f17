// Stand-in for Tencent IM SDK 4.x TIMImage, written from this app's calls.
package com.tencent.imsdk;

import com.tencent.imsdk.conversation.ProgressInfo;

public class TIMImage {
    /** The backend URL once uploaded, before that the sender's local file. */
    String url;

    TIMImage(String url) {
        this.url = url;
    }

    public void getImage(String path, TIMValueCallBack<ProgressInfo> progress, TIMCallBack callBack) {
        TIMManager.download(url, path, progress, callBack);
    }
}
