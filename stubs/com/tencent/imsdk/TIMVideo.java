// Stand-in for Tencent IM SDK 4.x TIMVideo, written from this app's calls.
package com.tencent.imsdk;

import com.tencent.imsdk.conversation.ProgressInfo;

public class TIMVideo {
    String url;
    String type;
    long duration;

    public void setDuaration(long duration) {
        this.duration = duration;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void getVideo(String path, TIMValueCallBack<ProgressInfo> progress, TIMCallBack callBack) {
        TIMManager.download(url, path, progress, callBack);
    }
}
