package com.brivetra.module_utils.mvp;

import android.app.Activity;
import android.os.Bundle;

/**
 * MVP Presenter 接口定义
 */
public interface IPresenter<V extends BaseView> {
    /*
     * Call when activity is create
     */
    void onMvpCreate(V view, Activity activity, Bundle savedInstanceState);

    /**
     * 开始
     */
    void OnMvpStart();

    /**
     * 停止
     */
    void onMvpOnstop();

    /**
     * 销毁
     */
    void onMvpDestroy();
}
