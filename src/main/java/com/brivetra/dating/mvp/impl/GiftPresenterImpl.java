/*
 * Requests a GiftBean for a scene and a user and reports it to the view, with the call on the io
 * scheduler and the callbacks on the main thread.
 */
package com.brivetra.dating.mvp.impl;

import com.brivetra.dating.api.ApiService;
import com.brivetra.dating.api.BaseObserver;
import com.brivetra.dating.bean.GiftBean;
import com.brivetra.dating.mvp.contract.GiftContract;
import com.brivetra.module_utils.api.RetrofitHelper;
import com.brivetra.module_utils.mvp.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class GiftPresenterImpl extends BasePresenter<GiftContract.GiftView> implements GiftContract.GiftPresenter {

    /**
     * Sends scene and userId with no loading indicator, so neither callback hides one. A
     * failure produces both a toast and a GiftFailed call.
     */
    @Override
    public void setGift(String scene,String userId) {
        // Each call creates a fresh ApiService from RetrofitHelper's single instance.
        RetrofitHelper.getInstance().create(ApiService.class).setGift(scene,userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<GiftBean>() {
                    // The view may have detached while the request ran; in that case the result is
                    // dropped.
                    @Override
                    protected void onSuccess(GiftBean giftBean) {
                        if (isViewAttached())
                            getView().GiftSuccess(giftBean);

                    }

                    // The code from BaseObserver is not used; only the message reaches the view.
                    @Override
                    protected void onFail(String message, int code) {
                        if (isViewAttached()) {
                            getView().showToasts(message);
                            getView().GiftFailed(message);
                        }
                    }
                });
    }
}
