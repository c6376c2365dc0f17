/*
 * Keeps the view and activity passed to onMvpCreate so subclasses can reach them through getView
 * and getActivity, and clears both in onMvpDestroy. The start and stop hooks do nothing here.
 */
package com.brivetra.module_utils.mvp;

import android.app.Activity;
import android.os.Bundle;

/**
 * MVP Presenter基 类
 */
public class BasePresenter<V extends BaseView> implements IPresenter<V> {
    private V viewRef;
    private Activity activity;

    protected V getView() {
        return viewRef;
    }

    protected Activity getActivity() {
        return activity;
    }

    /**
     * getView returns null before onMvpCreate and after onMvpDestroy, so this is the check for a
     * live view.
     */
    protected boolean isViewAttached() {
        return viewRef != null;
    }

    @Override
    public void onMvpCreate(V view, Activity activity, Bundle savedInstanceState) {
        this.viewRef = view;
        this.activity = activity;
    }

    @Override
    public void OnMvpStart() {

    }

    @Override
    public void onMvpOnstop() {

    }

    @Override
    public void onMvpDestroy() {
        // The activity is cleared only when a view is held; a null view passed to onMvpCreate
        // leaves the activity set.
        if (viewRef != null) {
            this.viewRef = null;
            this.activity = null;
        }
    }
}
