/*
 * Shows short or long toasts through the application context in BaseApp.mContext, so callers need
 * no activity.
 */
package com.brivetra.module_utils.utils;

import android.widget.Toast;

import com.brivetra.module_utils.BaseApp;

/**
 * Toasts on the application context.
 */
public class ToastUtils {

    public static void showShortToast(String msg) {
        Toast.makeText(BaseApp.mContext, msg, Toast.LENGTH_SHORT).show();
    }

    public static void showLongToast(String msg) {
        Toast.makeText(BaseApp.mContext, msg, Toast.LENGTH_LONG).show();
    }
}
