package com.brivetra.dating.custom;

import android.content.Context;
import android.util.AttributeSet;

import cn.jzvd.JzvdStd;

/**
 * JiaoZi player used by the video feed and the single-video screen. Callers use JzvdStd's own
 * members only (setUp, startVideo, thumbImageView and the static play controls).
 */
public class MyVideo extends JzvdStd {

    public MyVideo(Context context) {
        super(context);
    }

    public MyVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
