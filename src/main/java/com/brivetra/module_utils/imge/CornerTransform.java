/*
 * Glide bitmap transformation that centre-crops an image to the target size and then rounds its
 * corners by a pixel radius. The radius is worked out once from dp in the constructor. Equality,
 * hash and the disk cache key all come from the class ID plus that radius, so Glide reuses a
 * cached result only for the same radius.
 */
package com.brivetra.module_utils.imge;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Glide transformation: centre crop, then round all corners by a radius in dp.
 */
public class CornerTransform extends BitmapTransformation {
    private static final String ID = "com.brivetra.module_utils.imge.CornerTransform";
    private final int radius;

    public CornerTransform(Context context, float dp) {
        // Converts dp to pixels, rounding to the nearest pixel: 5 dp at density 2.75 gives 13.75 +
        // 0.5 = 14.25, which becomes 14.
        radius = (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        Bitmap cropped = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
        return TransformationUtils.roundedCorners(pool, cropped, radius);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof CornerTransform && ((CornerTransform) o).radius == radius;
    }

    @Override
    public int hashCode() {
        return ID.hashCode() * 31 + radius;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID.getBytes(Charset.forName("UTF-8")));
        // The radius goes into the key as four big-endian bytes after the ID, so each radius gets
        // its own cache key.
        messageDigest.update(ByteBuffer.allocate(4).putInt(radius).array());
    }
}
