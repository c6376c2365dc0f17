/*
 * Sends two account binding requests and routes each result to the attached view: one asks for a
 * code by phone, and the other sends phone, code, password and confirmPassword. Both methods
 * follow the same path. They show loading if a view is attached, build ApiService from
 * RetrofitHelper, run the call on the io scheduler and deliver the result on the Android main
 * thread. Then they hide loading and pass on the list or a toast message. Every view call is
 * guarded by isViewAttached, because the response can arrive after the view has detached.
 */
package com.brivetra.dating.mvp.impl;

import com.brivetra.dating.api.ApiService;
import com.brivetra.dating.api.BaseListObserver;
import com.brivetra.dating.mvp.contract.AccountContract;
import com.brivetra.module_utils.api.RetrofitHelper;
import com.brivetra.module_utils.bean.NullBean;
import com.brivetra.module_utils.mvp.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class AccountPresenterImpl extends BasePresenter<AccountContract.AccountView> implements AccountContract.AccountPresenter {

    @Override
    public void setBindCode(String phone) {
        if (isViewAttached()) {
            getView().showLoading();
        }
        // subscribeOn moves the network call off the calling thread, and observeOn brings the
        // callbacks back to the main thread, where view updates must run.
        RetrofitHelper.getInstance().create(ApiService.class).setBindCode(phone)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseListObserver<NullBean>() {
                    @Override
                    protected void onSuccess(List<NullBean> list) {
                        if (isViewAttached()) {
                            getView().hideLoading();
                            getView().bindCodeSuccess(list);
                        }
                    }

                    @Override
                    protected void onFail(String msg, int code) {
                        if (isViewAttached()) {
                            getView().hideLoading();
                            getView().showToasts(msg);
                        }

                    }
                });
    }

    @Override
    public void setBindPass(String phone, String code, String password, String confirmPassword) {
        if (isViewAttached()) {
            getView().showLoading();
        }
        // confirmPassword is sent along with password rather than compared in this method.
        RetrofitHelper.getInstance().create(ApiService.class).setBindPass(phone, code, password, confirmPassword)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseListObserver<NullBean>() {
                    @Override
                    protected void onSuccess(List<NullBean> list) {
                        if (isViewAttached()) {
                            getView().hideLoading();
                            getView().bindSuccess(list);
                        }
                    }

                    @Override
                    protected void onFail(String msg, int code) {
                        if (isViewAttached()) {
                            getView().hideLoading();
                            getView().showToasts(msg);
                        }

                    }
                });
    }
}
