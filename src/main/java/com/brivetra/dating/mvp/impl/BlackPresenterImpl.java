/*
 * Fetches a list of BalckBean for a user id and sends a setAddBlack request for a user, with each
 * response delivered on the main thread to the view when one is attached. setBlack shows no
 * loading indicator. setCancelBlack shows one before its request and hides it on both outcomes.
 */
package com.brivetra.dating.mvp.impl;

import com.brivetra.dating.api.ApiService;
import com.brivetra.dating.api.BaseListObserver;
import com.brivetra.dating.bean.BalckBean;
import com.brivetra.dating.mvp.contract.BlackContract;
import com.brivetra.module_utils.api.RetrofitHelper;
import com.brivetra.module_utils.bean.NullBean;
import com.brivetra.module_utils.mvp.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class BlackPresenterImpl extends BasePresenter<BlackContract.BlackView> implements BlackContract.BlackPresenter {

    @Override
    public void setBlack(int userId) {
        RetrofitHelper.getInstance().create(ApiService.class).setBlack(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseListObserver<BalckBean>() {
                    @Override
                    protected void onSuccess(List<BalckBean> list) {
                        if (isViewAttached()) {
                            getView().BlackSuccess(list);
                        }
                    }

                    // Only a toast is shown on failure, since setBlack never showed a loading
                    // indicator that would need hiding.
                    @Override
                    protected void onFail(String msg, int code) {
                        if (isViewAttached()) {
                            getView().showToasts(msg);
                        }
                    }
                });
    }

    @Override
    public void setCancelBlack(int userId, String type, int postion) {
        if (isViewAttached()) {
            getView().showLoading();
        }
        // The request is setAddBlack with the caller's type. The list position is not sent to the
        // server; it is captured and passed back in CancelSuccess so the view can find the
        // affected row.
        RetrofitHelper.getInstance().create(ApiService.class).setAddBlack(userId, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseListObserver<NullBean>() {
                    @Override
                    protected void onSuccess(List<NullBean> list) {
                        if (isViewAttached()) {
                            getView().hideLoading();
                            getView().CancelSuccess(list, postion);
                        }
                    }

                    @Override
                    protected void onFail(String msg, int code) {
                        // On failure the toast is shown before loading is hidden, and
                        // CancelSuccess is not called, so the view keeps the row.
                        if (isViewAttached()) {
                            getView().showToasts(msg);
                            getView().hideLoading();
                        }
                    }
                });
    }

}
