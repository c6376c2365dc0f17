// Stand-in for Tencent IM SDK 4.x TIMSoundElem, written from this app's calls: the recording is uploaded on send.
package com.tencent.imsdk;

import java.io.IOException;

public class TIMSoundElem extends TIMElem {
    String path;
    String url;
    long duration;

    public TIMSoundElem() {
        super(TIMElemType.Sound);
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public long getDuration() {
        return duration;
    }

    public void getSoundToFile(String path, TIMCallBack callBack) {
        TIMManager.download(url != null ? url : this.path, path, null, callBack);
    }

    @Override
    void upload(TIMManager manager) throws IOException {
        if (path != null) url = manager.upload(path);
    }
}
