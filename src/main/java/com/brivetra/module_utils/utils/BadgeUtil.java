/*
 * Sends a badge-count broadcast naming the app's package and its launcher activity class. It does
 * nothing when the app has no launch intent or that intent has no component.
 */
package com.brivetra.module_utils.utils;

import android.content.Context;
import android.content.Intent;

/**
 * Sets the number on the launcher icon through the badge broadcast that most launchers read.
 */
public class BadgeUtil {

    public static void setBadgeNum(Context context, int count) {
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (launch == null || launch.getComponent() == null) {
            return;
        }
        Intent intent = new Intent("android.intent.action.BADGE_COUNT_UPDATE");
        intent.putExtra("badge_count", count);
        intent.putExtra("badge_count_package_name", context.getPackageName());
        // The launcher activity class name tells a launcher which icon should show the number.
        intent.putExtra("badge_count_class_name", launch.getComponent().getClassName());
        context.sendBroadcast(intent);
    }
}
