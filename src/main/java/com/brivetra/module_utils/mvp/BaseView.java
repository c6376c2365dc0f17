package com.brivetra.module_utils.mvp;

/**
 * MVP View 接口定义
 */
public interface BaseView {
    /**
     * 开始加载
     */
    default void showLoading() {}

    /**
     * 隐藏加载
     */
    default void hideLoading() {

    }

    /**
     * 显示内容
     */
    default void showContent(int stringId) {

    }

    /**
     * 吐司 Toast
     */
    default void showToasts(int stringId) {

    }

    /**
     * 吐司 Toast
     */
    default void showToasts(String string) {

    }
}
