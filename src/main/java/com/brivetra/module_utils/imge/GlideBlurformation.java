/*
 * Glide bitmap transformation that blurs each loaded image at the target size by passing it to the
 * shared BlurBitmapUtil with a fixed radius.
 */
package com.brivetra.module_utils.imge;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.security.MessageDigest;

/**
 * @fileName：GlideBlurformation
 * @describe：对图片进行模糊处理。
 */
public class GlideBlurformation extends BitmapTransformation {
    private Context context;

    public GlideBlurformation(Context context){
        this.context = context;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool bitmapPool, @NonNull Bitmap bitmap, int outWidth, int outHeight) {
        // Radius 25 is the largest value ScriptIntrinsicBlur allows, so this is the strongest blur
        // it can give.
        return BlurBitmapUtil.instance().blurBitmap(context,bitmap,25, outWidth, outHeight);
    }
    private static final String ID = "com.bumptech.glide.load.resource.bitmap.BlurBitmap";
    private static final byte[] ID_BYTES = ID.getBytes(CHARSET);
    @Override
    public boolean equals(Object o) {
        // All instances compare equal and share one constant hash and disk key, so Glide's memory
        // and disk caches treat any two blur transformations as the same one. The held context
        // plays no part in identity.
        return o instanceof GlideBlurformation;
    }

    @Override
    public int hashCode() {
        return ID.hashCode();
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
            messageDigest.update(ID_BYTES);
    }
}
