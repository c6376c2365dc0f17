/*
 * Loads one page of a user's gifts, showing the loading indicator while the request runs and
 * hiding it on either outcome. Items arrive already typed as GiftBean.ListBeanX.ListBean, so the
 * view receives that inner list type directly. The request runs on the io scheduler and replies on
 * the main thread.
 */
package com.brivetra.dating.mvp.impl;

import com.brivetra.dating.api.ApiService;
import com.brivetra.dating.api.BaseListObserver;
import com.brivetra.dating.bean.GiftBean;
import com.brivetra.dating.mvp.contract.MyGiftContract;
import com.brivetra.module_utils.api.RetrofitHelper;
import com.brivetra.module_utils.mvp.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class MyGiftPresenterImpl extends BasePresenter<MyGiftContract.MyGiftView> implements MyGiftContract.MyGiftPresenter {


    /**
     * userId and page are forwarded to setMinGift unchanged. showLoading runs only if a view is
     * attached when the call starts.
     */
    @Override
    public void setMyGift(int userId, int page) {
        if (isViewAttached()) {
            getView().showLoading();
        }
        RetrofitHelper.getInstance().create(ApiService.class)
                .setMinGift(userId, page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseListObserver<GiftBean.ListBeanX.ListBean>() {
                    @Override
                    protected void onSuccess(List<GiftBean.ListBeanX.ListBean> listBean) {
                        // hideLoading runs before MyGiftSuccess, and both are skipped if the view
                        // is gone.
                        if (isViewAttached()) {
                            getView().hideLoading();
                            getView().MyGiftSuccess(listBean);
                        }
                    }

                    @Override
                    protected void onFail(String s, int code) {
                        // Only the server message is shown; the code is dropped.
                        if (isViewAttached()) {
                            getView().hideLoading();
                            getView().showToasts(s);
                        }
                    }
                });
    }
}
