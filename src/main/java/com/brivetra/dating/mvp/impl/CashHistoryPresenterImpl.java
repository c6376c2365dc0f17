/*
 * Requests a page of WdHistoryBean data for a type through the shared ApiService client, with a
 * loading indicator shown first and hidden on either outcome. On failure the message reaches the
 * view twice: once as a toast and once through getWdListFailed.
 */
package com.brivetra.dating.mvp.impl;

import com.brivetra.dating.api.ApiService;
import com.brivetra.dating.api.BaseObserver;
import com.brivetra.dating.bean.WdHistoryBean;
import com.brivetra.dating.mvp.contract.CashHistoryContract;
import com.brivetra.module_utils.api.RetrofitHelper;
import com.brivetra.module_utils.mvp.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class CashHistoryPresenterImpl extends BasePresenter<CashHistoryContract.CashHistoryView>
        implements CashHistoryContract.ICashHistoryPresenter{

    @Override
    public void getWdList(int type, int page) {
        if (isViewAttached()) {
            getView().showLoading();
        }
        // type and page go straight to the request, and the whole WdHistoryBean is handed to
        // the view.
        RetrofitHelper.getInstance().create(ApiService.class).getWdList(type, page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<WdHistoryBean>() {
                    @Override
                    protected void onSuccess(WdHistoryBean bean) {
                        if (isViewAttached()) {
                            getView().hideLoading();
                            getView().getWdListSuccess(bean);
                        }
                    }

                    // The code argument is not used; only msg is forwarded, both to showToasts and
                    // to getWdListFailed.
                    @Override
                    protected void onFail(String msg, int code) {
                        if (isViewAttached()) {
                            getView().hideLoading();
                            getView().showToasts(msg);
                            getView().getWdListFailed(msg);
                        }
                    }
                });
    }

}
