// Stand-in for PictureSelector 2.2.x's PictureMimeType, written from this app's calls: int media kinds (1 image, 2 video).
package com.luck.picture.lib.config;

public final class PictureMimeType {

    public static int ofImage() {
        return 1;
    }

    public static int ofVideo() {
        return 2;
    }

    /** Maps a MIME type such as "video/mp4" to ofVideo(), anything else to ofImage(). */
    public static int pictureToVideo(String pictureType) {
        return pictureType != null && pictureType.startsWith("video") ? ofVideo() : ofImage();
    }
}
