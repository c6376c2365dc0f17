// Stand-in for PictureSelector 2.2.x's LocalMedia, written from this app's calls: one picked or captured file.
package com.luck.picture.lib.entity;

import java.io.Serializable;

public class LocalMedia implements Serializable {

    private final String path;
    private final long duration;
    private final int mimeType;
    private final String pictureType;
    private String compressPath;

    /** duration in ms, mimeType as PictureMimeType.ofImage()/ofVideo(), pictureType a MIME type. */
    public LocalMedia(String path, long duration, int mimeType, String pictureType) {
        this.path = path;
        this.duration = duration;
        this.mimeType = mimeType;
        this.pictureType = pictureType;
    }

    public String getPath() {
        return path;
    }

    /** Set only when the selection asked for compress(true), as in 2.2.x. */
    public String getCompressPath() {
        return compressPath;
    }

    public void setCompressPath(String compressPath) {
        this.compressPath = compressPath;
    }

    public long getDuration() {
        return duration;
    }

    public int getMimeType() {
        return mimeType;
    }

    public String getPictureType() {
        return pictureType;
    }
}
