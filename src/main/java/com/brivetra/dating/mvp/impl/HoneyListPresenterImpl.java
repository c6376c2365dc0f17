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
     * Sends gift_code with the count nums and passes the returned list to HoneySuccess. No loading
     * indicator is shown here. A failure produces a toast and a HoneyFailed call.
     */
    @Override
    public void Honey(String gift_code, int nums) {
        RetrofitHelper.getInstance().create(ApiService.class).setHoney(gift_code, nums)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseListObserver<HoneyBean>() {
                    @Override
                    protected void onSuccess(List<HoneyBean> NullBean) {
                        if (isViewAttached()) {
                            getView().HoneySuccess(NullBean);
                        }
                    }

                    @Override
                    protected void onFail(String message, int code) {
                        if (isViewAttached()) {
                            getView().showToasts(message);
                            getView().HoneyFailed(message);
                        }
                    }
                });
    }
}
