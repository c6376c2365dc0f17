/*
 * Loads one page of a user's photo list and hands it to the view, with no loading indicator. The
 * request runs on the io scheduler and its callbacks run on the main thread. A failure only shows
 * the server's message as a toast.
 */
package com.brivetra.dating.mvp.impl;

import com.brivetra.dating.api.ApiService;
import com.brivetra.dating.api.BaseListObserver;
import com.brivetra.dating.bean.PhotoBean;
import com.brivetra.dating.mvp.contract.PhotoContract;
import com.brivetra.module_utils.api.RetrofitHelper;
import com.brivetra.module_utils.mvp.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class PhotoPresenterImpl extends BasePresenter<PhotoContract.PhotoView> implements PhotoContract.PhotoPresenter {

    @Override
    public void setPhoto(Integer userId, int page) {
        // userId and page are both sent as given.
        RetrofitHelper.getInstance().create(ApiService.class)
                .setPhotoList(userId, page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseListObserver<PhotoBean>() {
                    @Override
                    protected void onSuccess(List<PhotoBean> photoBeans) {
                        // Results for a view that detached while loading are dropped, so that page
                        // never reaches PhotoSuccess.
                        if (isViewAttached()) {
                            getView().PhotoSuccess(photoBeans);
                        }
                    }

                    @Override
                    protected void onFail(String s, int code) {
                        // Only the message is used; the error code is ignored.
                        if (isViewAttached()) {
                            getView().showToasts(s);
                        }
                    }
                });

    }
}
