package com.brivetra.dating.api;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Unwraps an answer whose data is an array. A missing or null array arrives as an empty list,
 * since callers test isEmpty() without a null check. Failures as in BaseObserver.
 */
public abstract class BaseListObserver<T> implements Observer<BaseResponse<List<T>>> {

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(BaseResponse<List<T>> response) {
        if (response.getCode() == 0) {
            onSuccess(response.getData() == null ? new ArrayList<T>() : response.getData());
        } else {
            onFail(BaseObserver.check(response.getCode(), response.getMsg()), response.getCode());
        }
    }

    @Override
    public void onError(Throwable e) {
        onFail(e.getMessage() == null ? e.toString() : e.getMessage(), BaseObserver.NET_ERROR);
    }

    @Override
    public void onComplete() {
    }

    protected abstract void onSuccess(List<T> data);

    protected abstract void onFail(String msg, int code);
}
