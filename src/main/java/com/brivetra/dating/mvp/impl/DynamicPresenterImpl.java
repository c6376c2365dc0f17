/*
 * Fetches a DynamicBean page either for a type or for one user id and hands it to the same
 * DynamicSuccess callback. Neither method shows a loading indicator, and on failure both only
 * toast the message and ignore the code. Every view call checks isViewAttached first, since the
 * response arrives later on the main thread.
 */
package com.brivetra.dating.mvp.impl;

import com.brivetra.dating.api.ApiService;
import com.brivetra.dating.api.BaseObserver;
import com.brivetra.dating.bean.DynamicBean;
import com.brivetra.dating.mvp.contract.DynamicContract;
import com.brivetra.module_utils.api.RetrofitHelper;
import com.brivetra.module_utils.mvp.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class DynamicPresenterImpl extends BasePresenter<DynamicContract.DynamicView>
        implements DynamicContract.DynamicPresenter {

    @Override
    public void setDynamic(String type, int page) {
        // type and page are passed unchanged to setDynamicFollow.
        RetrofitHelper.getInstance().create(ApiService.class).setDynamicFollow(type, page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<DynamicBean>() {
                    @Override
                    protected void onSuccess(DynamicBean bean) {
                        if (isViewAttached()) {
                            getView().DynamicSuccess(bean);
                        }
                    }

                    // The code argument is ignored; the view is given only msg as a toast.
                    @Override
                    protected void onFail(String msg, int code) {
                        if (isViewAttached()) {
                            getView().showToasts(msg);
                        }
                    }
                });
    }

    @Override
    public void setUserDynamic(int id, int page) {
        // Differs from setDynamic only in the request: setUserDynamic with an id instead of
        // setDynamicFollow with a type. Since both land in DynamicSuccess, the view cannot tell
        // from the callback which method produced the bean.
        RetrofitHelper.getInstance().create(ApiService.class).setUserDynamic(id, page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<DynamicBean>() {
                    @Override
                    protected void onSuccess(DynamicBean bean) {
                        if (isViewAttached()) {
                            getView().DynamicSuccess(bean);
                        }
                    }

                    // As in setDynamic, the failure code is not passed on, and nothing beyond a
                    // toast tells the view the page failed.
                    @Override
                    protected void onFail(String msg, int code) {
                        if (isViewAttached()) {
                            getView().showToasts(msg);
                        }
                    }
                });
    }
}
