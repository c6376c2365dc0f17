/*
 * Serves a video list screen with two independent server calls. setVideos fetches one page of
 * videos without any loading indicator. setCallCheck checks whether a call can be made to a given
 * id, showing loading while it runs. Every callback reaches the view only while it is attached.
 */
package com.brivetra.dating.mvp.impl;

import com.brivetra.dating.api.ApiService;
import com.brivetra.dating.api.BaseListObserver;
import com.brivetra.dating.api.BaseObserver;
import com.brivetra.dating.bean.ChatSysBean;
import com.brivetra.dating.bean.VideoListBean;
import com.brivetra.dating.mvp.contract.VideoListContract;
import com.brivetra.module_utils.api.RetrofitHelper;
import com.brivetra.module_utils.mvp.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class VideoListPresenterImpl extends BasePresenter<VideoListContract.VideoListView> implements VideoListContract.VideoListPresenter {

    @Override
    public void setVideos(int page) {
        RetrofitHelper.getInstance()
                .create(ApiService.class)
                .setVideoList(page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseListObserver<VideoListBean>() {
                    @Override
                    protected void onSuccess(List<VideoListBean> list) {
                        if (isViewAttached()) {
                            getView().VideoListSuccess(list);
                        }
                    }

                    @Override
                    protected void onFail(String msg, int code) {
                        if (isViewAttached()) {
                            getView().showToasts(msg);
                        }
                    }
                });
    }

    @Override
    public void setCallCheck(String id, String readType) {
        if (isViewAttached()) {
            getView().showLoading();
        }
        RetrofitHelper.getInstance()
                .create(ApiService.class)
                .setCallCheck(id, readType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ChatSysBean>() {
                    @Override
                    protected void onSuccess(ChatSysBean chatSysBean) {
                        if (isViewAttached()) {
                            getView().hideLoading();
                            getView().CallSuccess(chatSysBean, readType);
                        }
                    }

                    @Override
                    protected void onFail(String msg, int code) {
                        // Unlike the other failures in this document, this one does not raise a
                        // toast. Both msg and code go to CallFailed, leaving the view to decide
                        // what to do based on the code.
                        if (isViewAttached()) {
                            getView().hideLoading();
                            getView().CallFailed(msg, code);
                        }
                    }
                });
    }
}
