/*
 * Handles password checks and changes: each method shows loading, builds an ApiService from
 * RetrofitHelper, subscribes on the IO scheduler and delivers the outcome on the main thread.
 * checkRegisterPwd and modifyPwd use BaseObserver and hand a single NullBean to the view, while
 * setFGPass and setBindPass use BaseListObserver and hand over a List. On failure, every method
 * hides loading and toasts the server message, and the numeric failure code is never used. No
 * subscription is kept, so a request runs on after the view leaves, and only the isViewAttached
 * checks keep its result away from the view.
 */
package com.brivetra.dating.mvp.impl;

import com.brivetra.dating.api.ApiService;
import com.brivetra.dating.api.BaseListObserver;
import com.brivetra.dating.api.BaseObserver;
import com.brivetra.dating.mvp.contract.PwdContract;
import com.brivetra.module_utils.api.RetrofitHelper;
import com.brivetra.module_utils.bean.NullBean;
import com.brivetra.module_utils.mvp.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class PwdPresenterImpl extends BasePresenter<PwdContract.PwdView> implements PwdContract.PwdPresenter {
    @Override
    public void checkRegisterPwd(String account, String code) {
        // Loading is shown only when a view is attached, but the request below is sent either way.
        if (isViewAttached()) {
            getView().showLoading();
        }
        RetrofitHelper.getInstance()
                .create(ApiService.class)
                .checkRegisterPwd(account, code)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<NullBean>() {
                    @Override
                    protected void onSuccess(NullBean data) {
                        if (isViewAttached()) {
                            getView().hideLoading();
                            getView().checkRegisterPwdSuccess(data);
                        }
                    }

                    // Inside onFail, code is the failure code from the observer and shadows the
                    // verification code parameter of checkRegisterPwd.
                    @Override
                    protected void onFail(String message, int code) {
                        if (isViewAttached()) {
                            getView().hideLoading();
                            getView().showToasts(message);
                        }
                    }
                });
    }

    /**
     * The verification code and the old password are sent along with the new one, and none of them
     * is checked here.
     */
    @Override
    public void modifyPwd(String phone, String code, String oldPassword, String newPassword) {
        if (isViewAttached()) {
            getView().showLoading();
        }

        RetrofitHelper.getInstance()
                .create(ApiService.class)
                .modifyPwd(phone, code, oldPassword, newPassword)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<NullBean>() {
                    @Override
                    protected void onSuccess(NullBean data) {
                        // hideLoading comes before the success callback, so the indicator is gone
                        // before the view reacts to the result.
                        if (isViewAttached()) {
                            getView().hideLoading();
                            getView().modifyPwdSuccess(data);
                        }
                    }

                    @Override
                    protected void onFail(String message, int code) {
                        if (isViewAttached()) {
                            getView().hideLoading();
                            getView().showToasts(message);
                        }
                    }
                });

    }

    /**
     * The result arrives as a List through BaseListObserver, unlike checkRegisterPwd and
     * modifyPwd, and passwordNew and passwordConfirm are not compared here.
     */
    @Override
    public void setFGPass(String phone, String code, String passwordNew, String passwordConfirm) {
        if (isViewAttached()) {
            getView().showLoading();
        }
        RetrofitHelper.getInstance()
                .create(ApiService.class)
                .setFGPass(phone, code, passwordNew, passwordConfirm)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseListObserver<NullBean>() {
                    @Override
                    protected void onSuccess(List<NullBean> listdata) {
                        if (isViewAttached()) {
                            getView().hideLoading();
                            getView().fGPassSuccess(listdata);
                        }
                    }

                    @Override
                    protected void onFail(String message, int code) {
                        if (isViewAttached()) {
                            getView().hideLoading();
                            getView().showToasts(message);
                        }
                    }
                });
    }

    /**
     * Calls the same ApiService.setBindPass endpoint as RegistPresenterImpl.setBindPass, but
     * reports to bindSuccess on this view.
     */
    @Override
    public void setBindPass(String phone, String code, String password, String passwordconfirm) {
        if (isViewAttached()) {
            getView().showLoading();
        }
        RetrofitHelper.getInstance()
                .create(ApiService.class)
                .setBindPass(phone, code, password, passwordconfirm)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseListObserver<NullBean>() {
                    @Override
                    protected void onSuccess(List<NullBean> listdata) {
                        if (isViewAttached()) {
                            getView().hideLoading();
                            getView().bindSuccess(listdata);
                        }
                    }

                    @Override
                    protected void onFail(String message, int code) {
                        if (isViewAttached()) {
                            getView().hideLoading();
                            getView().showToasts(message);
                        }
                    }
                });
    }
}
