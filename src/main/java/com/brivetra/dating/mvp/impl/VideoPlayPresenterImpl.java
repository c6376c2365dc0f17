/*
 * Deletes one of the user's videos on the server by its id. Loading is shown while the request
 * runs, and afterwards the view is either told of success or shown the server's error message.
 */
package com.brivetra.dating.mvp.impl;

import com.brivetra.dating.api.ApiService;
import com.brivetra.dating.api.BaseListObserver;
import com.brivetra.dating.mvp.contract.VideoPlayContract;
import com.brivetra.module_utils.api.RetrofitHelper;
import com.brivetra.module_utils.bean.NullBean;
import com.brivetra.module_utils.mvp.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class VideoPlayPresenterImpl extends BasePresenter<VideoPlayContract.VideoPlayView> implements VideoPlayContract.VideoPlayPresenter {

    @Override
    public void setDelete(int videoId) {
        if (isViewAttached()) {
            getView().showLoading();
        }

        RetrofitHelper.getInstance()
                .create(ApiService.class)
                .setDeleteVideo(videoId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseListObserver<NullBean>() {
                    @Override
                    protected void onSuccess(List<NullBean> list) {
                        if (isViewAttached()) {
                            getView().hideLoading();
                            getView().DeleteSuccess();
                        }
                    }

                    @Override
                    protected void onFail(String msg, int code) {
                        if (isViewAttached()) {
                            // Loading is hidden before the toast, the same order used in the
                            // success branch.
                            getView().hideLoading();
                            getView().showToasts(msg);
                        }
                    }
                });
    }
}
