/*
 * Presenter for the feedback screen: setFeedBack submits a feedback entry behind a loading
 * indicator, and getPhoneOrEmail fetches an AccountBean without one. Both calls run on the io
 * scheduler and report back on the main thread.
 */
package com.brivetra.dating.mvp.impl;

import com.brivetra.dating.api.ApiService;
import com.brivetra.dating.api.BaseListObserver;
import com.brivetra.dating.api.BaseObserver;
import com.brivetra.dating.bean.AccountBean;
import com.brivetra.dating.mvp.contract.FeedBackContract;
import com.brivetra.module_utils.api.RetrofitHelper;
import com.brivetra.module_utils.bean.NullBean;
import com.brivetra.module_utils.mvp.BasePresenter;
import com.brivetra.module_utils.utils.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * 意见反馈
 */
public class FeedBackPresenterImpl extends BasePresenter<FeedBackContract.FeedBackView> implements FeedBackContract.FeedBackPresenter {
    /**
     * Sends type, url, content and img as given; the result is a list of NullBean passed straight
     * to FeedBackSuccess.
     */
    @Override
    public void setFeedBack(String type,String url,String content,String img) {
        if (isViewAttached())
            getView().showLoading();
        RetrofitHelper.getInstance().create(ApiService.class).setFeedBack(type,url,content,img)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseListObserver<NullBean>() {
                    @Override
                    protected void onSuccess(List<NullBean> list) {
                        if (isViewAttached()) {
                            getView().hideLoading();
                            getView().FeedBackSuccess(list);
                        }
                    }

                    @Override
                    protected void onFail(String message, int code) {
                        if (isViewAttached()) {
                            getView().hideLoading();
                            getView().showToasts(message);
                            // A failure reaches the view twice, as a toast and then through
                            // FeedBackFailed with the same message, so the view can react beyond
                            // the toast.
                            getView().FeedBackFailed(message);
                        }
                    }
                });
    }

    /**
     * No loading indicator is shown here, so neither callback hides one.
     */
    @Override
    public void getPhoneOrEmail() {
        RetrofitHelper.getInstance().create(ApiService.class).getPhoneOrEmail()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<AccountBean>() {
                    @Override
                    protected void onSuccess(AccountBean accountBean) {
                      if (isViewAttached())
                          getView().getPhoneOrEmailSuccess(accountBean);
                    }

                    @Override
                    protected void onFail(String message, int code) {
                        // This toast goes through ToastUtils rather than the view, so it appears
                        // even when no view is attached, and the view itself is not told of the
                        // failure.
                        ToastUtils.showShortToast(message);
                    }
                });
    }
}
