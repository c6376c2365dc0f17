/*
 * Six requests share one shape: a fresh ApiService from the shared RetrofitHelper, IO for the call
 * and the main thread for the result. No method keeps its subscription, so nothing here cancels a
 * request once it is sent. The four register and forget-password calls use BaseObserver and pass a
 * single NullBean to the view. The two bind calls use BaseListObserver and pass a List. Each
 * success goes to its own view callback, and each failure discards the numeric code and shows only
 * the message.
 */
package com.brivetra.dating.mvp.impl;

import com.brivetra.dating.api.ApiService;
import com.brivetra.dating.api.BaseListObserver;
import com.brivetra.dating.api.BaseObserver;
import com.brivetra.dating.mvp.contract.RegistContract;
import com.brivetra.module_utils.api.RetrofitHelper;
import com.brivetra.module_utils.bean.NullBean;
import com.brivetra.module_utils.mvp.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * Presenter for registration, forgotten-password and account-binding verification codes. Each
 * method shows loading, sends the request on the IO scheduler, then on the main thread hides
 * loading and either reports success or toasts the server message. All view calls are skipped
 * once the view has detached.
 */
public class RegistPresenterImpl extends BasePresenter<RegistContract.RegistView> implements RegistContract.RegistPresenter {
    /**
     * channel, account and countryCode go to the server unchanged, and nothing here validates the
     * account or the country code.
     */
    @Override
    public void sendRegisterCode(String channel, String account, String countryCode) {
        if (isViewAttached()) {
            getView().showLoading();
        }
        // The chain is built on each call, so two quick calls send two requests, and the presenter
        // does not drop a repeat while one is in flight.
        RetrofitHelper.getInstance()
                .create(ApiService.class)
                .sendRegisterCode(channel, account, countryCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<NullBean>() {
                    @Override
                    protected void onSuccess(NullBean data) {
                        if (isViewAttached()) {
                            getView().hideLoading();
                            getView().registerCodeSuccess(data);
                        }
                    }

                    // Only message reaches the view and code is ignored, so the view cannot tell
                    // one kind of failure from another.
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
     * password and passwordConfirm are passed to the server unchanged; no check is made here.
     */
    @Override
    public void checkRegisterCode(String channel, String account, String code, String password, String passwordConfirm) {
        // Loading is shown before the request is built, and if no view is attached the request is
        // still sent.
        if (isViewAttached()) {
            getView().showLoading();
        }

        RetrofitHelper.getInstance()
                .create(ApiService.class)
                .checkRegisterCode(channel, account, code, password, passwordConfirm)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<NullBean>() {
                    // hideLoading runs before checkRegisterCodeSuccess, so the indicator is
                    // cleared before the view moves on.
                    @Override
                    protected void onSuccess(NullBean data) {
                        if (isViewAttached()) {
                            getView().hideLoading();
                            getView().checkRegisterCodeSuccess(data);
                        }
                    }

                    // Inside onFail, code is the failure code and shadows the verification code
                    // argument of checkRegisterCode.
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
     * Takes the same arguments as sendRegisterCode, but calls the sendForgetPwdCode endpoint and
     * reports success to forgetPwdCodeSuccess.
     */
    @Override
    public void sendForgetPwdCode(String channel, String account, String countryCode) {
        if (isViewAttached()) {
            getView().showLoading();
        }
        RetrofitHelper.getInstance()
                .create(ApiService.class)
                .sendForgetPwdCode(channel, account, countryCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<NullBean>() {
                    @Override
                    protected void onSuccess(NullBean data) {
                     if (isViewAttached()){
                         getView().hideLoading();
                         getView().forgetPwdCodeSuccess(data);
                     }
                    }

                    @Override
                    protected void onFail(String message, int code) {
                        if (isViewAttached()){
                            getView().hideLoading();
                            getView().showToasts(message);
                        }
                    }
                });
    }


    /**
     * As in checkRegisterCode, code, password and passwordConfirm are sent unchanged, and the
     * success callback is checkForgetCodeSuccess, whose name drops the Pwd of this method.
     */
    @Override
    public void checkForgetPwdCode(String channel, String account, String code, String password, String passwordConfirm) {
        if (isViewAttached()) {
            getView().showLoading();
        }

        RetrofitHelper.getInstance()
                .create(ApiService.class)
                .checkForgetPwdCode(channel, account, code, password, passwordConfirm)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<NullBean>() {
                    @Override
                    protected void onSuccess(NullBean data) {
                        if (isViewAttached()) {
                            getView().hideLoading();
                            getView().checkForgetCodeSuccess(data);
                        }
                    }

                    // Here too the onFail parameter code shadows the method's code argument.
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
     * Only the account is sent. The response is a list, so BaseListObserver is used and
     * BindCodeSuccess receives a List.
     */
    @Override
    public void setBindCode(String account) {
        if (isViewAttached()) {
            getView().showLoading();
        }

        RetrofitHelper.getInstance()
                .create(ApiService.class)
                .setBindCode(account)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseListObserver<NullBean>() {
                    // listdata comes straight from BaseListObserver and is passed on without any
                    // check for an empty list.
                    @Override
                    protected void onSuccess(List<NullBean> listdata) {
                        if (isViewAttached()) {
                            getView().hideLoading();
                            getView().BindCodeSuccess(listdata);
                        }
                    }

                    @Override
                    protected void onFail(String message, int code) {
                        // Bind failures are handled like the code requests: loading is hidden, the
                        // message is toasted, and nothing else happens.
                        if (isViewAttached()) {
                            getView().hideLoading();
                            getView().showToasts(message);
                        }
                    }
                });
    }

    /**
     * Binds the account with its code and password. Like setBindCode, the response is a list.
     */
    @Override
    public void setBindPass(String account, String code, String password, String passwordConfirm) {
        if (isViewAttached()) {
            getView().showLoading();
        }

        // Sends account, code, password and passwordConfirm in that order, while the same
        // ApiService.setBindPass call in PwdPresenterImpl passes phone in the first place.
        RetrofitHelper.getInstance()
                .create(ApiService.class)
                .setBindPass(account, code, password, passwordConfirm)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseListObserver<NullBean>() {
                    @Override
                    protected void onSuccess(List<NullBean> listdata) {
                        if (isViewAttached()) {
                            getView().hideLoading();
                            // The view callback here is BindPassSuccess, while PwdPresenterImpl
                            // reports the same endpoint to bindSuccess.
                            getView().BindPassSuccess(listdata);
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
