package com.brivetra.module_utils.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.UUID;

/**
 * General helpers: strings, files, installed apps, assets, urls and click throttling.
 */
public class Utils {
    private static final long CLICK_DELAY = 1000;
    private static long lastClickTime;

    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

    /**
     * 判断应用是否安装
     */
    public static boolean checkApp(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static boolean isFile(String path) {
        return !isEmpty(path) && new File(path).exists();
    }

    /**
     * Glide model: an url stays a string, anything else is a local file.
     */
    public static Object isPath(String url) {
        return url.contains("http") ? url : new File(url);
    }

    public static String getPhotoFileName() {
        return UUID.randomUUID().toString().replace("-", "") + ".png";
    }

    public static String getVideoFileName() {
        return UUID.randomUUID().toString().replace("-", "") + ".mp4";
    }

    public static String getSoundFileName() {
        return UUID.randomUUID().toString().replace("-", "") + ".m4a";
    }

    /**
     * "<external storage>/LoveMee/<dir>/", created if missing; ends with a slash.
     */
    public static String getPath(String dir) {
        String path = Environment.getExternalStorageDirectory() + "/LoveMee/" + dir + "/";
        new File(path).mkdirs();
        return path;
    }

    /**
     * Reads a file from assets; "" when it cannot be read.
     */
    public static String getJson(Context context, String fileName) {
        try (InputStream in = context.getAssets().open(fileName)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            int len;
            while ((len = in.read(buf)) != -1) {
                out.write(buf, 0, len);
            }
            return out.toString("UTF-8");
        } catch (IOException e) {
            return "";
        }
    }

    /**
     * Opens the url in a browser; nothing happens when no app can open it.
     */
    public static void StartUrl(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (!context.getPackageManager().queryIntentActivities(intent, 0).isEmpty()) {
            context.startActivity(intent);
        }
    }

    /**
     * True when the last accepted click is at least one second old; the click is then accepted.
     */
    public static boolean isFastClick() {
        long now = System.currentTimeMillis();
        if (now - lastClickTime >= CLICK_DELAY) {
            lastClickTime = now;
            return true;
        }
        return false;
    }

    public static String getVersion(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
