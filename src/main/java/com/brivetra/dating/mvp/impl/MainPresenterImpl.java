/*
 * Backs the main screen: it loads a MainBean of parameters and a SodokuBean, logs in to the
 * Tencent IM SDK, and sends a user's accept setting for voice and for video. Every server call
 * runs on the RxJava IO scheduler and reports on the Android main thread. Every view call is
 * guarded by isViewAttached because replies can arrive after the view has gone. Only the voice and
 * video calls show a loading indicator.
 */
package com.brivetra.dating.mvp.impl;

import android.util.Log;

import com.brivetra.dating.api.ApiService;
import com.brivetra.dating.api.BaseListObserver;
import com.brivetra.dating.api.BaseObserver;
import com.brivetra.dating.bean.SodokuBean;
import com.brivetra.dating.mvp.contract.MainContract;
import com.brivetra.module_utils.api.RetrofitHelper;
import com.brivetra.module_utils.bean.MainBean;
import com.brivetra.module_utils.bean.NullBean;
import com.brivetra.module_utils.mvp.BasePresenter;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class MainPresenterImpl extends BasePresenter<MainContract.MainView>
        implements MainContract.MainPresenter {
    @Override
    public void setParams() {
        // Runs without a loading indicator. A failure shows only a toast, and ParamsSuccess is
        // then never called.
        RetrofitHelper.getInstance().create(ApiService.class).setParams()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<MainBean>() {
                    @Override
                    protected void onSuccess(MainBean bean) {
                        if (isViewAttached()){
                            getView().ParamsSuccess(bean);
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
    public void setSudoku() {
        // Independent of setParams: the two requests can finish in either order, so the view
        // cannot assume ParamsSuccess arrives before SudokuSuccess.
        RetrofitHelper.getInstance().create(ApiService.class).setSudoku()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<SodokuBean>() {
                    @Override
                    protected void onSuccess(SodokuBean bean) {
                        if (isViewAttached()){
                            getView().SudokuSuccess(bean);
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
    public void LoginTen(String identify, String sign) {
        // The outcome reaches only the log, under the same tag as the login presenter. MainView is
        // never told whether the IM login worked.
        TIMManager.getInstance().login(identify,sign,
                new TIMCallBack(){
                    @Override
                    public void onError(int i, String s) {
                        Log.e("腾讯IM", "登录失败 code" + i + " errmsg: " + s);
                    }

                    @Override
                    public void onSuccess() {
                        Log.e("腾讯IM","登录成功");
                    }
                });
    }

    @Override
    public void setVioce(Integer userId, Integer isAccept) {
        if (isViewAttached()){
            getView().showLoading();
        }
        // isAccept goes to setOnVoice as given, and the server's NullBean list is passed on
        // unchanged in VioceSuccess.
        RetrofitHelper.getInstance().create(ApiService.class).setOnVoice(userId,isAccept)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseListObserver<NullBean>() {
                    @Override
                    protected void onSuccess(List<NullBean> list) {
                        if (isViewAttached()){
                            // hideLoading runs in both callbacks, so the indicator shown before
                            // the request is cleared on either outcome while the view is attached.
                            getView().hideLoading();
                            getView().VioceSuccess(list);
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

    @Override
    public void setVideo(Integer userId, Integer isAccept) {
        if (isViewAttached()){
            getView().showLoading();
        }
        // Mirrors setVioce but calls setOnVideo and reports VideoSuccess. In both methods a
        // failure shows a toast and sends no failure callback, so the toast is the only sign that
        // the request failed.
        RetrofitHelper.getInstance().create(ApiService.class).setOnVideo(userId,isAccept)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseListObserver<NullBean>() {
                    @Override
                    protected void onSuccess(List<NullBean> list) {
                        if (isViewAttached()){
                            getView().hideLoading();
                            getView().VideoSuccess(list);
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
