package com.brivetra.dating.api;

import android.content.Intent;

import com.brivetra.dating.MyApp;
import com.brivetra.dating.activity.LoginActivity;
import com.brivetra.dating.activity.ProhibitActivity;
import com.brivetra.dating.bean.ProhibitBean;
import com.brivetra.module_utils.gson.GsonUtil;
import com.brivetra.module_utils.utils.AppManager;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Unwraps an answer whose data is one object. onFail gets the server's msg and code, or code -1
 * for a network or parse error. Code 3 carries a MoneyBean JSON in msg, code 1 (third-party
 * login) means an unknown account; both are left to the callers.
 */
public abstract class BaseObserver<T> implements Observer<BaseResponse<T>> {

    /** The stored token is missing or expired: back to the login screen. */
    public static final int TOKEN_EXPIRED = 401;
    /** The account is banned: msg holds the ProhibitBean JSON. */
    public static final int PROHIBIT = 403;
    public static final int NET_ERROR = -1;

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(BaseResponse<T> response) {
        if (response.getCode() == 0) {
            onSuccess(response.getData());
        } else {
            onFail(check(response.getCode(), response.getMsg()), response.getCode());
        }
    }

    @Override
    public void onError(Throwable e) {
        onFail(e.getMessage() == null ? e.toString() : e.getMessage(), NET_ERROR);
    }

    @Override
    public void onComplete() {
    }

    protected abstract void onSuccess(T data);

    protected abstract void onFail(String msg, int code);

    /**
     * Handles the codes every screen shares and returns the message to hand to onFail.
     */
    static String check(int code, String msg) {
        if (code == TOKEN_EXPIRED && LoginActivity.loginInsert == null) {
            AppManager.getAppManager().finishAllActivity();
            Intent intent = new Intent(MyApp.mContext, LoginActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            MyApp.mContext.startActivity(intent);
        } else if (code == PROHIBIT) {
            if (!ProhibitActivity.isActivity) {
                // held from this start on, so requests answered together open one screen
                ProhibitActivity.isActivity = true;
                Intent intent = new Intent(MyApp.mContext, ProhibitActivity.class);
                intent.putExtra("error", msg);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                MyApp.mContext.startActivity(intent);
            }
            ProhibitBean bean = GsonUtil.GsonToBean(msg, ProhibitBean.class);
            if (bean != null) {
                return bean.getContent();
            }
        }
        return msg;
    }
}
