/*
 * Fetches the user's switch settings from the server and hands the SwitchBean to the view. No
 * loading indicator is shown, and a failure is reported only as a toast with the server message.
 */
package com.brivetra.dating.mvp.impl;

import com.brivetra.dating.api.ApiService;
import com.brivetra.dating.api.BaseObserver;
import com.brivetra.dating.bean.SwitchBean;
import com.brivetra.dating.mvp.contract.SettingContract;
import com.brivetra.module_utils.api.RetrofitHelper;
import com.brivetra.module_utils.mvp.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class SettingPresenterImpl extends BasePresenter<SettingContract.SettingView> implements SettingContract.SettingPresenter {

    @Override
    public void setSwitch() {
        RetrofitHelper.getInstance()
                .create(ApiService.class)
                .setSwitch()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<SwitchBean>() {
                    @Override
                    protected void onSuccess(SwitchBean switchBean) {
                        if (isViewAttached()) {
                            getView().SwitchSuccess(switchBean);
                        }
                    }

                    @Override
                    protected void onFail(String msg, int code) {
                        if (isViewAttached()) {
                            getView().showToasts(msg);
                        }
                    }
                });
    }
}
