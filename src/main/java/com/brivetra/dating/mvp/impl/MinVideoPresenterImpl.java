/*
 * Fetches one page of a user's videos and passes the list to the view. No loading indicator is
 * shown, and a failure only toasts the server's message. The request runs on the io scheduler and
 * both callbacks run on the main thread.
 */
package com.brivetra.dating.mvp.impl;

import com.brivetra.dating.api.ApiService;
import com.brivetra.dating.api.BaseListObserver;
import com.brivetra.dating.bean.VideoListBean;
import com.brivetra.dating.mvp.contract.MinVideoContract;
import com.brivetra.module_utils.api.RetrofitHelper;
import com.brivetra.module_utils.mvp.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class MinVideoPresenterImpl extends BasePresenter<MinVideoContract.MinVideoView> implements MinVideoContract.MinVideoPresenter {

    @Override
    public void setVideo(int userId, int page) {
        // userId and page go to the server unchanged. Paging and appending are left to the view.
        RetrofitHelper.getInstance().create(ApiService.class).setVideoMy(userId, page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseListObserver<VideoListBean>() {
                    @Override
                    protected void onSuccess(List<VideoListBean> videoListBeans) {
                        // Skipped if the view detached while the page was loading, in which case
                        // that page's result is lost.
                        if (isViewAttached()) {
                            getView().VideoCodeSuccess(videoListBeans);
                        }
                    }

                    @Override
                    protected void onFail(String s, int code) {
                        // The error code is not used.
                        if (isViewAttached()) {
                            getView().showToasts(s);
                        }
                    }
                });
    }

}
