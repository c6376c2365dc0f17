// Stand-in for Tencent IM SDK 4.x TIMVideoElem, written from this app's calls: video and snapshot files are uploaded on send.
package com.tencent.imsdk;

import java.io.IOException;

public class TIMVideoElem extends TIMElem {
    String videoPath;
    String snapshotPath;
    TIMVideo video;
    TIMSnapshot snapshot;

    public TIMVideoElem() {
        super(TIMElemType.Video);
    }

    public void setVideo(TIMVideo video) {
        this.video = video;
    }

    public void setSnapshot(TIMSnapshot snapshot) {
        this.snapshot = snapshot;
    }

    public void setVideoPath(String videoPath) {
        this.videoPath = videoPath;
    }

    public void setSnapshotPath(String snapshotPath) {
        this.snapshotPath = snapshotPath;
    }

    /**
     * Unlike the SDK, this stub fills a missing URL with the local video path, so the info it
     * returns can point at a local file.
     */
    public TIMVideo getVideoInfo() {
        if (video.url == null) video.url = videoPath;
        return video;
    }

    public TIMSnapshot getSnapshotInfo() {
        if (snapshot.url == null) snapshot.url = snapshotPath;
        return snapshot;
    }

    @Override
    void upload(TIMManager manager) throws IOException {
        if (videoPath != null) video.url = manager.upload(videoPath);
        if (snapshotPath != null) snapshot.url = manager.upload(snapshotPath);
    }
}
