package com.brivetra.module_utils.audioutils;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.brivetra.module_utils.utils.Utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Video helpers for uploads.
 */
public class VideoPressUtils {

    /**
     * The file path behind a file:// or content:// uri; null when the provider gives none.
     */
    public static String getPath(Context context, Uri uri) {
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(0);
            }
        }
        return null;
    }

    /**
     * Prepares a video for upload. No transcoder is built in, so the video is copied unchanged to
     * a new file in the app's cache (callers delete the output when done, so it must not be the
     * picked file itself). Success(output path) or Error(e) is called on the calling thread.
     */
    public static void ScaleVideo(Activity activity, String path, OnVideoProcessor processor) {
        File out = new File(activity.getCacheDir(), Utils.getVideoFileName());
        try (InputStream in = path.startsWith("content://")
                ? activity.getContentResolver().openInputStream(Uri.parse(path))
                : new FileInputStream(path);
             OutputStream os = new FileOutputStream(out)) {
            byte[] buf = new byte[8192];
            int len;
            while ((len = in.read(buf)) != -1) {
                os.write(buf, 0, len);
            }
        } catch (Exception e) {
            out.delete();
            processor.Error(e);
            return;
        }
        processor.Success(out.getPath());
    }

    public interface OnVideoProcessor {
        void Success(String path);

        void Error(Exception e);
    }
}
