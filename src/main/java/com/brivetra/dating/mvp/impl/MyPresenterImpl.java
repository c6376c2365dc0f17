/*
 * Loads the current user's own profile data, with no arguments, and hands the MinBean to the view.
 * No loading indicator is used. A failure is reported twice, once to MyFailed and once as a toast.
 */
package com.brivetra.dating.mvp.impl;

import com.brivetra.dating.api.ApiService;
import com.brivetra.dating.api.BaseObserver;
import com.brivetra.dating.bean.MinBean;
import com.brivetra.dating.mvp.contract.MyContract;
import com.brivetra.module_utils.api.RetrofitHelper;
import com.brivetra.module_utils.mvp.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class MyPresenterImpl extends BasePresenter<MyContract.MyView> implements MyContract.MyPresenter {

    @Override
    public void setMy() {
        RetrofitHelper.getInstance().create(ApiService.class).setMy()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<MinBean>() {
                    @Override
                    protected void onSuccess(MinBean minBean) {
                        if (isViewAttached()) {
                            getView().MySuccess(minBean);
                        }
                    }

                    // The message goes first to MyFailed and then to showToasts; the error code is
                    // dropped.
                    @Override
                    protected void onFail(String s, int code) {
                        if (isViewAttached()) {
                            getView().MyFailed(s);
                            getView().showToasts(s);
                        }
                    }
                });

    }
}
