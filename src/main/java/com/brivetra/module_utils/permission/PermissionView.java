package com.brivetra.module_utils.permission;

/**
 * 用途：权限回调
 */
public interface PermissionView {
    /**
     * 成功
     */
    void onAuthSuccess();

    /**
     * 失败
     */
    void onAuthFailure(String[] deniedPerm);
}
