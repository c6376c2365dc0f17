/*
 * Asks the server, through ApiService.setLookOther, for a DetailsBean about one target user and
 * passes it to the HoneyView, with a loading indicator covering the request. The request runs on
 * the RxJava IO scheduler and its reply is handled on the Android main thread, where the view is
 * updated.
 */
package com.brivetra.dating.mvp.impl;

import com.brivetra.dating.api.ApiService;
import com.brivetra.dating.api.BaseObserver;
import com.brivetra.dating.bean.DetailsBean;
import com.brivetra.dating.mvp.contract.HoneyContract;
import com.brivetra.module_utils.api.RetrofitHelper;
import com.brivetra.module_utils.mvp.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class HoneyPresenterImpl extends BasePresenter<HoneyContract.HoneyView>
        implements HoneyContract.HoneyPresenter {
    @Override
    public void setHoney(Integer targetId) {
        if (isViewAttached()){
            getView().showLoading();
        }
        RetrofitHelper.getInstance().create(ApiService.class).setLookOther(targetId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<DetailsBean>() {
                    @Override
                    protected void onSuccess(DetailsBean bean) {
                        // The reply can arrive after the view is gone, so each callback checks
                        // again before touching it. On failure the view gets both a toast and
                        // HoneyFailed with the same msg.
                        if (isViewAttached()){
                            getView().hideLoading();
                            getView().HoneySuccess(bean);
                        }
                    }

                    @Override
                    protected void onFail(String msg, int code) {
                        if (isViewAttached()){
                            getView().hideLoading();
                            getView().showToasts(msg);
                            getView().HoneyFailed(msg);
                        }
                    }
                });
    }
}
