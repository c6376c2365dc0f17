/*
 * Static helpers that open the PictureSelector camera or gallery screens for images and videos
 * with fixed option sets. Each launcher returns its result to the calling Activity under the given
 * request code. Before opening the screen, each launcher writes the shared-preferences key
 * "videoselect" through SpUtils. Every launcher writes 0 there except setSelectVideo, which writes
 * the request code, so code that reads the key later can tell which flow ran. getPath builds a
 * folder path under external storage and tries to create it.
 */
package com.brivetra.module_utils.picture;

import android.app.Activity;
import android.os.Environment;

import com.brivetra.module_utils.R;
import com.brivetra.module_utils.cache.SpUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;

import java.io.File;

public class PictureUtils {

    /**
     * 拍照并裁剪成圆形头像
     */
    public static void setPlayPhoto(Activity value, int request) {
        // Written before the selector opens, so a value left by an earlier setSelectVideo call is
        // reset to 0.
        SpUtils.put(value, "videoselect", 0);
        // The camera photo is saved as PNG and compressed, then cropped to a 1:1 square under a
        // circular dimmed overlay, with no crop frame or grid and with crop rotation turned off.
        PictureSelector.create(value)
                .openCamera(PictureMimeType.ofImage())
                .imageFormat(".png")
                .compress(true)
                .enableCrop(true)
                .rotateEnabled(false)
                .glideOverride(160, 160)
                .withAspectRatio(1, 1)
                .circleDimmedLayer(true)
                .showCropFrame(false)
                .showCropGrid(false)
                .forResult(request);
    }

    /**
     * 选择单张图片
     */
    public static void setSelectImgOne(Activity value, int request) {
        SpUtils.put(value, "videoselect", 0);
        // Uses the same crop settings as setPlayPhoto, but picks one existing image from the
        // gallery in single-selection mode.
        PictureSelector.create(value)
                .openGallery(PictureMimeType.ofImage())
                .imageFormat(".png")
                .selectionMode(PictureConfig.SINGLE)
                .compress(true)
                .enableCrop(true)
                .withAspectRatio(1, 1)
                .rotateEnabled(false)
                .glideOverride(160, 160)
                .circleDimmedLayer(true)
                .showCropFrame(false)
                .showCropGrid(false)
                .forResult(request);
    }

    /**
     * 录制视频
     */
    public static void setPlayVoideo(Activity value, int request) {
        SpUtils.put(value, "videoselect", 0);
        // Records video only, with the minimum and maximum clip lengths set to 3 and 45 seconds
        // and recording capped at 45 seconds.
        PictureSelector.create(value)
                .openCamera(PictureMimeType.ofVideo())
                .compress(true)
                .videoMinSecond(3)
                .videoMaxSecond(45)
                .recordVideoSecond(45)
                .forResult(request);
    }

    /**
     * 选择本地图片，最多 9 张
     */
    public static void setSelectImgNine(Activity value, int request) {
        SpUtils.put(value, "videoselect", 0);
        // Allows multi-selection up to a fixed 9 images, shows a camera tile in the grid, and
        // enables compression and cropping.
        PictureSelector.create(value)
                .openGallery(PictureMimeType.ofImage())
                .imageFormat(".png")
                .maxSelectNum(9)
                .isCamera(true)
                .glideOverride(160, 160)
                .compress(true)
                .enableCrop(true)
                .forResult(request);
    }

    /**
     * Same flow as the two-argument overload, but the caller sets the selection limit through
     * maxSize instead of the fixed 9.
     */
    public static void setSelectImgNine(Activity value, int request, int maxSize) {
        SpUtils.put(value, "videoselect", 0);
        PictureSelector.create(value)
                .openGallery(PictureMimeType.ofImage())
                .imageFormat(".png")
                .maxSelectNum(maxSize)
                .isCamera(true)
                .glideOverride(160, 160)
                .compress(true)
                .enableCrop(true)
                .forResult(request);
    }

    public static void setSelectVideo(Activity value, int request) {
        // Unlike the other launchers, this one stores the request code itself under "videoselect"
        // rather than 0.
        SpUtils.put(value, "videoselect", request);
        // Selects exactly one video from a 3-column grid that includes a camera tile. Recording
        // from that tile is capped at 30 seconds when request is 1031 and at 45 seconds otherwise,
        // so request 1032 gives 45.
        PictureSelector.create(value)
                .openGallery(PictureMimeType.ofVideo())
                .theme(R.style.picture_default_style)
                .maxSelectNum(1)
                .minSelectNum(1)
                .imageSpanCount(3)
                .selectionMode(PictureConfig.SINGLE)
                .isCamera(true)
                .recordVideoSecond(request == 1031 ? 30 : 45)
                .videoMinSecond(3)
                .forResult(request);
    }

    /**
     * Plain camera capture: PNG, compressed, with cropping enabled but no fixed aspect ratio or
     * circular overlay.
     */
    public static void setPlayImg(Activity value, int request) {
        SpUtils.put(value, "videoselect", 0);
        PictureSelector.create(value)
                .openCamera(PictureMimeType.ofImage())
                .imageFormat(".png")
                .compress(true)
                .enableCrop(true)
                .forResult(request);
    }

    /**
     * Picks a single gallery image with compression and cropping, but without the square ratio and
     * circular overlay that setSelectImgOne uses.
     */
    public static void setSelectImg(Activity value, int request) {
        SpUtils.put(value, "videoselect", 0);
        PictureSelector.create(value)
                .openGallery(PictureMimeType.ofImage())
                .imageFormat(".png")
                .selectionMode(PictureConfig.SINGLE)
                .compress(true)
                .enableCrop(true)
                .forResult(request);
    }

    /**
     * Builds the path from the external storage root, a fixed folder and appName, ending with a
     * slash. mkdirs also creates missing parent folders, and the path is returned whether or not
     * mkdirs created anything.
     */
    public static String getPath(String appName) {
        String path = Environment.getExternalStorageDirectory() + "/LoveMee/" + appName + "/";
        File file = new File(path);
        if (file.mkdirs()) {
        }
        return path;
    }

}
