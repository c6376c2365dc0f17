/*
 * Makes two server calls for language settings: one fetches the available LanguageBean list and
 * the other sends the chosen language id. Both run on the RxJava IO scheduler and report to the
 * LanguageView on the Android main thread. Each callback touches the view only while it is still
 * attached.
 */
package com.brivetra.dating.mvp.impl;

import com.brivetra.dating.api.ApiService;
import com.brivetra.dating.api.BaseListObserver;
import com.brivetra.dating.bean.LanguageBean;
import com.brivetra.dating.mvp.contract.LanguageContract;
import com.brivetra.module_utils.api.RetrofitHelper;
import com.brivetra.module_utils.bean.NullBean;
import com.brivetra.module_utils.mvp.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class LanguagePresenterImpl extends BasePresenter<LanguageContract.LanguageView> implements
        LanguageContract.LanguagePresenter {
    @Override
    public void setLanguageList() {
        // No loading indicator is shown for the list fetch, so a failure appears only as a toast.
        RetrofitHelper.getInstance().create(ApiService.class).setLanguageList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseListObserver<LanguageBean>() {
                    @Override
                    protected void onSuccess(List<LanguageBean> list) {
                        if (isViewAttached()){
                            getView().LanguageListSuccess(list);
                        }
                    }

                    @Override
                    protected void onFail(String msg, int code) {
                        if (isViewAttached()){
                            getView().showToasts(msg);
                        }
                    }
                });
    }

    @Override
    public void setLanguage(String languageId) {
        if (isViewAttached()){
            getView().showLoading();
        }
        // The reply is a list of NullBean, and nothing in it is used here.
        RetrofitHelper.getInstance().create(ApiService.class).setLanguage(languageId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseListObserver<NullBean>() {
                    @Override
                    protected void onSuccess(List<NullBean> list) {
                        if (isViewAttached()){
                            getView().hideLoading();
                            // Returns the languageId argument captured by this callback rather
                            // than anything from the response. For example, passing "en" gives
                            // LanguageSuccess("en") once the server accepts it.
                            getView().LanguageSuccess(languageId);
                        }
                    }

                    @Override
                    protected void onFail(String msg, int code) {
                        if (isViewAttached()){
                            getView().hideLoading();
                            getView().showToasts(msg);
                        }
                    }
                });
    }
}
