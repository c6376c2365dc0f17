/*
 * Saves one notification setting on the server, given as a key, a value, and a start and end time,
 * and reports the outcome to the view. No loading indicator is used, and a failure only toasts the
 * server message. The request runs on the io scheduler and replies on the main thread.
 */
package com.brivetra.dating.mvp.impl;

import com.brivetra.dating.api.ApiService;
import com.brivetra.dating.api.BaseListObserver;
import com.brivetra.dating.mvp.contract.NoticeContract;
import com.brivetra.module_utils.api.RetrofitHelper;
import com.brivetra.module_utils.bean.NullBean;
import com.brivetra.module_utils.mvp.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class NoticePresenterImpl extends BasePresenter<NoticeContract.NoticeView> implements NoticeContract.NoticePresenter {
    @Override
    public void setNotice(String key, String value, String startTime, String endTime) {
        // All four setting values are sent as given. key is echoed back to NoticeSuccess so the
        // view knows which setting the reply belongs to.
        RetrofitHelper.getInstance().create(ApiService.class)
                .setNotice(key, value, startTime, endTime)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseListObserver<NullBean>() {
                    @Override
                    protected void onSuccess(List<NullBean> nullBeans) {
                        // Dropped if the view detached while the request ran, in which case
                        // NoticeSuccess is never called for that key.
                        if (isViewAttached()) {
                            getView().NoticeSuccess(nullBeans, key);
                        }
                    }

                    @Override
                    protected void onFail(String s, int code) {
                        // Unlike the success path, the failure path passes neither key nor code to
                        // the view.
                        if (isViewAttached()) {
                            getView().showToasts(s);
                        }
                    }
                });
    }
}
