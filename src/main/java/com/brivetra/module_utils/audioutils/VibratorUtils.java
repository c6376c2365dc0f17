package com.brivetra.module_utils.audioutils;

import android.content.Context;
import android.os.Vibrator;

/**
 * Vibrates in a pattern (wait, vibrate, wait, ... in ms), once or repeated until stop().
 */
public class VibratorUtils {
    private static Vibrator vibrator;

    public static void Vibrate(Context context, long[] pattern, boolean isRepeat) {
        vibrator = (Vibrator) context.getApplicationContext().getSystemService(Context.VIBRATOR_SERVICE);
        vibrator.vibrate(pattern, isRepeat ? 0 : -1);
    }

    public static void stop() {
        if (vibrator != null) {
            vibrator.cancel();
        }
    }
}
