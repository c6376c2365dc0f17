/*
 * Fetches one page of RelationBean items for a relation type through ApiService.setRelation, and
 * passes either the list or a failure message to the view on the main thread.
 */
package com.brivetra.dating.mvp.impl;

import com.brivetra.dating.api.ApiService;
import com.brivetra.dating.api.BaseListObserver;
import com.brivetra.dating.bean.RelationBean;
import com.brivetra.dating.mvp.contract.RelationContract;
import com.brivetra.module_utils.api.RetrofitHelper;
import com.brivetra.module_utils.mvp.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * Presenter that loads one page of a relation list of the given type.
 */
public class RelationPresenterImpl extends BasePresenter<RelationContract.RelationView> implements RelationContract.RelationViewPresenter {
    /**
     * No loading indicator is shown, so neither callback calls hideLoading. type and page are sent
     * unchanged.
     */
    @Override
    public void setRelationView(String type, int page) {
        // The subscription is not kept, so a request for a later page does not cancel an earlier
        // one, and each response is delivered when it arrives.
        RetrofitHelper.getInstance()
                .create(ApiService.class)
                .setRelation(type, page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseListObserver<RelationBean>() {
                    @Override
                    protected void onSuccess(List<RelationBean> data) {
                        if (isViewAttached()) {
                            getView().RelationViewSuccess(data);
                        }
                    }

                    @Override
                    protected void onFail(String message, int code) {
                        // A failure is reported twice, as a toast and through RelationFailed with
                        // the same message, and the code is ignored.
                        if (isViewAttached()) {
                            getView().showToasts(message);
                            getView().RelationFailed(message);
                        }
                    }
                });
    }
}
