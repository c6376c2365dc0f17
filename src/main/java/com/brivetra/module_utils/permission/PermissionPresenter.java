package com.brivetra.module_utils.permission;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 用途：权限申请
 * The screen passed to init (an Activity or a Fragment implementing PermissionView) asks Android
 * for the added permissions and gets onAuthSuccess, or onAuthFailure with the denied ones. Already
 * granted permissions give onAuthSuccess at once; otherwise the screen must forward its
 * onRequestPermissionsResult here.
 */
public class PermissionPresenter {
    private static final int REQUEST_CODE = 0x521;
    private static final PermissionPresenter instance = new PermissionPresenter();
    private final List<String> permissions = new ArrayList<>();
    private Object host;

    public static PermissionPresenter getInstance() {
        return instance;
    }

    public PermissionPresenter init(Activity activity) {
        return setHost(activity);
    }

    public PermissionPresenter init(Fragment fragment) {
        return setHost(fragment);
    }

    private PermissionPresenter setHost(Object host) {
        this.host = host;
        permissions.clear();
        return this;
    }

    public PermissionPresenter addPermission(String permission) {
        permissions.add(permission);
        return this;
    }

    /**
     * @param context used to check what is granted already
     */
    public void requestPermissions(Context context) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            ((PermissionView) host).onAuthSuccess();
            return;
        }
        String[] request = missing.toArray(new String[0]);
        if (host instanceof Fragment) {
            ((Fragment) host).requestPermissions(request, REQUEST_CODE);
        } else {
            ActivityCompat.requestPermissions((Activity) host, request, REQUEST_CODE);
        }
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != REQUEST_CODE || !(host instanceof PermissionView)) {
            return;
        }
        List<String> denied = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                denied.add(permissions[i]);
            }
        }
        // Empty results mean the request was cancelled.
        if (denied.isEmpty() && grantResults.length > 0) {
            ((PermissionView) host).onAuthSuccess();
        } else {
            ((PermissionView) host).onAuthFailure(denied.toArray(new String[0]));
        }
    }

    public void destroy() {
        host = null;
        permissions.clear();
    }
}
