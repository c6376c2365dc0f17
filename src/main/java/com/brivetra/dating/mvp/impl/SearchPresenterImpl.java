/*
 * Loads the top search list with setSearchTop and one user's details with setSearch, each through
 * its own Retrofit request whose result is delivered on the main thread. setSearchTop shows no
 * loading indicator and only toasts on failure, while setSearch shows and hides loading around its
 * request.
 */
package com.brivetra.dating.mvp.impl;

import com.brivetra.dating.api.ApiService;
import com.brivetra.dating.api.BaseListObserver;
import com.brivetra.dating.api.BaseObserver;
import com.brivetra.dating.bean.DetailsBean;
import com.brivetra.dating.bean.SearchBean;
import com.brivetra.dating.mvp.contract.SearchContract;
import com.brivetra.module_utils.api.RetrofitHelper;
import com.brivetra.module_utils.mvp.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class SearchPresenterImpl extends BasePresenter<SearchContract.SearchView> implements SearchContract.SearchPresenter {
    @Override
    public void setSearchTop() {
        // No loading is shown for this request, so neither callback calls hideLoading, and the
        // list from BaseListObserver goes to SearchTopSuccess as is.
        RetrofitHelper.getInstance()
                .create(ApiService.class)
                .SearchTop()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseListObserver<SearchBean>() {
                    @Override
                    protected void onSuccess(List<SearchBean> data) {
                        if (isViewAttached()) {
                            getView().SearchTopSuccess(data);
                        }
                    }

                    // The failure code is ignored, and the view gets only a toast with no separate
                    // failure callback.
                    @Override
                    protected void onFail(String message, int code) {
                        if (isViewAttached()) {
                            getView().showToasts(message);
                        }
                    }
                });
    }

    /**
     * Sends the user_id to the setLookOther endpoint unchanged. The answer is a single
     * DetailsBean, not a list.
     */
    @Override
    public void setSearch(Integer user_id) {
        // Loading is shown only when a view is attached, but the request is sent in either case.
        if (isViewAttached()) {
            getView().showLoading();
        }
        RetrofitHelper.getInstance()
                .create(ApiService.class)
                .setLookOther(user_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<DetailsBean>() {
                    @Override
                    protected void onSuccess(DetailsBean data) {
                        // hideLoading precedes SearchSuccess, so the indicator is cleared before
                        // the view shows the details.
                        if (isViewAttached()) {
                            getView().hideLoading();
                            getView().SearchSuccess(data);
                        }
                    }

                    @Override
                    protected void onFail(String message, int code) {
                        // Loading is hidden before the toast so the indicator does not stay on
                        // after a failed search.
                        if (isViewAttached()) {
                            getView().hideLoading();
                            getView().showToasts(message);
                        }
                    }
                });
    }
}
