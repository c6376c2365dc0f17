package com.brivetra.module_utils.utils;

import android.app.Activity;

import java.util.Stack;

/**
 * Stack of the open activities, in the order they were added.
 */
public class AppManager {
    private static final AppManager instance = new AppManager();
    private final Stack<Activity> activityStack = new Stack<>();

    public static AppManager getAppManager() {
        return instance;
    }

    public void addActivity(Activity activity) {
        activityStack.add(activity);
    }

    /**
     * 结束最后加入的Activity
     */
    public void finishActivity() {
        if (!activityStack.isEmpty()) {
            finishActivity(activityStack.lastElement());
        }
    }

    public void finishActivity(Activity activity) {
        if (activity != null) {
            activityStack.remove(activity);
            finish(activity);
        }
    }

    public void finishAllActivity() {
        for (Activity activity : activityStack) {
            finish(activity);
        }
        activityStack.clear();
    }

    /**
     * A destroyed activity (called from onDestroy, also when it is only being recreated) is just
     * dropped from the stack.
     */
    private void finish(Activity activity) {
        if (!activity.isFinishing() && !activity.isDestroyed()) {
            activity.finish();
        }
    }
}
