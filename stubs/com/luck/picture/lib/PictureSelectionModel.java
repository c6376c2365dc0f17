// Stand-in for PictureSelector 2.2.x's PictureSelectionModel, written from this app's calls: the picker options and forResult.
package com.luck.picture.lib;

import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.provider.MediaStore;
import android.webkit.MimeTypeMap;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The device's apps do the picking and recording. Crop, the grid look and the length limits of the
 * gallery have no counterpart there, so those options are taken and left unused; a recording is
 * capped by recordVideoSecond, and compress(true) hands the local copy on as the compressed file.
 */
public class PictureSelectionModel {

    /** The selection whose result the next obtainMultipleResult reads. */
    private static PictureSelectionModel pending;

    private PictureSelector selector;
    private final boolean video;
    private final boolean camera;
    private Context appContext;
    private boolean compress;
    private boolean isCamera;
    private int maxSelectNum = 9;
    private int selectionMode = PictureConfig.MULTIPLE;
    private int recordVideoSecond;
    private File captureFile;

    PictureSelectionModel(PictureSelector selector, int mimeType, boolean camera) {
        this.selector = selector;
        this.video = mimeType == PictureMimeType.ofVideo();
        this.camera = camera;
    }

    public PictureSelectionModel compress(boolean compress) {
        this.compress = compress;
        return this;
    }

    public PictureSelectionModel maxSelectNum(int maxSelectNum) {
        this.maxSelectNum = maxSelectNum;
        return this;
    }

    public PictureSelectionModel selectionMode(int selectionMode) {
        this.selectionMode = selectionMode;
        return this;
    }

    /** Lets the gallery offer the camera as well. */
    public PictureSelectionModel isCamera(boolean isCamera) {
        this.isCamera = isCamera;
        return this;
    }

    public PictureSelectionModel recordVideoSecond(int recordVideoSecond) {
        this.recordVideoSecond = recordVideoSecond;
        return this;
    }

    public PictureSelectionModel minSelectNum(int minSelectNum) {
        return this;
    }

    public PictureSelectionModel videoMinSecond(int videoMinSecond) {
        return this;
    }

    public PictureSelectionModel videoMaxSecond(int videoMaxSecond) {
        return this;
    }

    public PictureSelectionModel imageFormat(String suffix) {
        return this;
    }

    public PictureSelectionModel enableCrop(boolean enableCrop) {
        return this;
    }

    public PictureSelectionModel rotateEnabled(boolean rotateEnabled) {
        return this;
    }

    public PictureSelectionModel glideOverride(int width, int height) {
        return this;
    }

    public PictureSelectionModel withAspectRatio(int x, int y) {
        return this;
    }

    public PictureSelectionModel circleDimmedLayer(boolean circleDimmedLayer) {
        return this;
    }

    public PictureSelectionModel showCropFrame(boolean showCropFrame) {
        return this;
    }

    public PictureSelectionModel showCropGrid(boolean showCropGrid) {
        return this;
    }

    public PictureSelectionModel theme(int themeStyleId) {
        return this;
    }

    public PictureSelectionModel imageSpanCount(int imageSpanCount) {
        return this;
    }

    public void openExternalPreview(int position, List<LocalMedia> medias) {
        // Only the item at position opens, in the device's viewer and typed as an image; the
        // library's own preview pages through the whole list from that item.
        selector.view(medias.get(position).getPath(), "image/*");
    }

    /**
     * Opens the camera (ACTION_IMAGE_CAPTURE / ACTION_VIDEO_CAPTURE, written to a file of the cache)
     * or the gallery (ACTION_GET_CONTENT, offering the camera too when isCamera); the result comes
     * to the activity's onActivityResult under requestCode.
     */
    public void forResult(int requestCode) {
        appContext = selector.activity.getApplicationContext();
        Intent capture = null;
        if (camera || isCamera) {
            captureFile = new File(PictureFileUtils.getDiskCacheDir(appContext), System.currentTimeMillis() + (video ? ".mp4" : ".jpg"));
            capture = new Intent(video ? MediaStore.ACTION_VIDEO_CAPTURE : MediaStore.ACTION_IMAGE_CAPTURE)
                    .putExtra(MediaStore.EXTRA_OUTPUT, PictureSelector.uriOf(appContext, captureFile.getPath()))
                    .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            if (video && recordVideoSecond > 0) {
                capture.putExtra(MediaStore.EXTRA_DURATION_LIMIT, recordVideoSecond);
            }
        }
        Intent intent = capture;
        if (!camera) {
            intent = new Intent(Intent.ACTION_GET_CONTENT)
                    .setType(video ? "video/*" : "image/*")
                    .addCategory(Intent.CATEGORY_OPENABLE)
                    .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, selectionMode != PictureConfig.SINGLE && maxSelectNum > 1);
            if (isCamera) {
                intent = Intent.createChooser(intent, null).putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{capture});
            }
        }
        selector.activity.startActivityForResult(intent, requestCode);
        // Kept until the result is read, without holding on to the activity.
        selector = null;
        pending = this;
    }

    /**
     * The list is rebuilt from the pending selection, not read from an extra of data as in the
     * library, and its paths are copies in the cache, where the library gives the picked files'
     * own paths.
     */
    static List<LocalMedia> obtainResult(Intent data) {
        List<LocalMedia> result = new ArrayList<>();
        PictureSelectionModel model = pending;
        if (model == null) {
            return result;
        }
        // A capture that was written wins; otherwise the picked Uris are copied into the cache.
        if (model.captureFile != null && model.captureFile.length() > 0) {
            result.add(model.media(model.captureFile, null));
            return result;
        }
        List<Uri> uris = new ArrayList<>();
        ClipData clip = data == null ? null : data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                uris.add(clip.getItemAt(i).getUri());
            }
        } else if (data != null && data.getData() != null) {
            uris.add(data.getData());
        }
        for (Uri uri : uris) {
            // The device's picker has no limit, so picks past maxSelectNum are dropped here after
            // the fact rather than blocked in a gallery as the library does.
            if (result.size() == model.maxSelectNum) {
                break;
            }
            String type = model.appContext.getContentResolver().getType(uri);
            if ("file".equals(uri.getScheme())) {
                result.add(model.media(new File(uri.getPath()), type));
                continue;
            }
            String ext = type == null ? null : MimeTypeMap.getSingleton().getExtensionFromMimeType(type);
            File file = new File(PictureFileUtils.getDiskCacheDir(model.appContext),
                    System.currentTimeMillis() + "_" + result.size() + "." + (ext != null ? ext : model.video ? "mp4" : "jpg"));
            try (InputStream in = model.appContext.getContentResolver().openInputStream(uri);
                 OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
                result.add(model.media(file, type));
            } catch (IOException | RuntimeException e) {
                file.delete();
            }
        }
        return result;
    }

    private LocalMedia media(File file, String type) {
        if (type == null) {
            type = video ? "video/mp4" : "image/jpeg";
        }
        boolean isVideo = PictureMimeType.pictureToVideo(type) == PictureMimeType.ofVideo();
        long duration = 0;
        if (isVideo) {
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            try {
                retriever.setDataSource(file.getPath());
                duration = Long.parseLong(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
                retriever.release();
            } catch (Exception e) {
                // An unreadable length stays 0.
            }
        }
        LocalMedia media = new LocalMedia(file.getPath(), duration, isVideo ? PictureMimeType.ofVideo() : PictureMimeType.ofImage(), type);
        if (compress) {
            media.setCompressPath(file.getPath());
        }
        return media;
    }
}
