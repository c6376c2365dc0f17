// Stand-in for PictureSelector 2.2.x's PictureSelector, written from this app's calls: opens the device's own picker, camera and viewer.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.List;

public final class PictureSelector {

    final Activity activity;

    private PictureSelector(Activity activity) {
        this.activity = activity;
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity);
    }

    public PictureSelectionModel openGallery(int mimeType) {
        return new PictureSelectionModel(this, mimeType, false);
    }

    public PictureSelectionModel openCamera(int mimeType) {
        return new PictureSelectionModel(this, mimeType, true);
    }

    /** The device's viewer draws with its own theme. */
    public PictureSelectionModel themeStyle(int themeStyleId) {
        return openGallery(PictureMimeType.ofImage());
    }

    public void externalPictureVideo(String path) {
        view(path, "video/*");
    }

    void view(String path, String type) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW)
                .setDataAndType(uriOf(activity, path), type)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION));
    }

    /** A URL stays as it is; a local file is shared through the app's FileProvider. */
    static Uri uriOf(Context context, String path) {
        return path.contains("://") ? Uri.parse(path)
                : FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", new File(path));
    }

    /** The picked or captured media of the last forResult, as local files; empty when nothing came back. */
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        return PictureSelectionModel.obtainResult(data);
    }
}
