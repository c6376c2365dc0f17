/*
 * Fetches one page of the user's visitors from the server and passes the MyVisitorBean to the
 * view. No loading indicator is shown at any point.
 */
package com.brivetra.dating.mvp.impl;

import com.brivetra.dating.api.ApiService;
import com.brivetra.dating.api.BaseObserver;
import com.brivetra.dating.bean.MyVisitorBean;
import com.brivetra.dating.mvp.contract.VisitorContract;
import com.brivetra.module_utils.api.RetrofitHelper;
import com.brivetra.module_utils.mvp.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class VisitorPresenterImpl extends BasePresenter<VisitorContract.VisitorView> implements VisitorContract.VisitorPresenter {

    @Override
    public void setVisitor(int page) {

        RetrofitHelper.getInstance()
                .create(ApiService.class)
                .setVisitor(page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<MyVisitorBean>() {
                    @Override
                    protected void onSuccess(MyVisitorBean myVisitorBean) {
                        if (isViewAttached()) {
                            getView().VisitorSuccess(myVisitorBean);
                        }
                    }

                    @Override
                    protected void onFail(String msg, int code) {
                        if (isViewAttached()) {
                            // A failure is reported twice, first as a toast and then through
                            // VisitorFailed with the same message, so the view can also react to
                            // the failure apart from the toast.
                            getView().showToasts(msg);
                            getView().VisitorFailed(msg);
                        }
                    }
                });
    }
}
