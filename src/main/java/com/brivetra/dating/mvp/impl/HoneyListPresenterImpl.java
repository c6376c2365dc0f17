/*
 * Loads one page of HoneyBean entries for a given type and hands the list to the view; the call
 * runs on the io scheduler and its results come back on the main thread.
 */
package com.brivetra.dating.mvp.impl;

import com.brivetra.dating.api.ApiService;
import com.brivetra.dating.api.BaseListObserver;
import com.brivetra.dating.bean.HoneyBean;
import com.brivetra.dating.mvp.contract.HoneyListContract;
import com.brivetra.module_utils.api.RetrofitHelper;
import com.brivetra.module_utils.mvp.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class HoneyListPresenterImpl extends BasePresenter<HoneyListContract.HoneyListView> implements HoneyListContract.HoneyListPresenter {
    /**
     * Sends type with the page number and passes the returned list to HoneySuccess. No loading
     * indicator is shown here. A failure produces a toast and a HoneyFailed call.
     */
    @Override
    public void Honey(String type, int page) {
        // page goes to the server as given; this presenter keeps no paging state, so the caller
        // chooses which page to ask for next.
        RetrofitHelper.getInstance().create(ApiService.class).setHoney(type, page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseListObserver<HoneyBean>() {
                    @Override
                    protected void onSuccess(List<HoneyBean> beans) {
                        // The list is forwarded unchanged; nothing here merges it with earlier
                        // pages.
                        if (isViewAttached()) {
                            getView().HoneySuccess(beans);
                        }
                    }

                    @Override
                    protected void onFail(String message, int code) {
                        // Nothing reaches the view if it has detached, and the failure code is not
                        // used.
                        if (isViewAttached()) {
                            getView().showToasts(message);
                            getView().HoneyFailed(message);
                        }
                    }
                });
    }
}
