package com.brivetra.module_utils;

import android.app.Application;
import android.content.Context;

/**
 * Application base: keeps the application context for code that has no context of its own.
 */
public class BaseApp extends Application {
    public static Context mContext;

    @Override
    public void onCreate() {
        super.onCreate();
        mContext = this;
    }
}
