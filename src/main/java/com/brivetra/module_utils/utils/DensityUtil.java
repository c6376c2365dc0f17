package com.brivetra.module_utils.utils;

import android.content.res.Resources;

/**
 * dp to px with the screen density, no context needed.
 */
public class DensityUtil {

    public static int dp2px(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
