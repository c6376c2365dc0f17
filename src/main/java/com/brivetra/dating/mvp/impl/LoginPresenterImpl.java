/*
 * Handles sign-in in three ways: account and password, a third-party platform identity, and the
 * Tencent IM SDK through TIMManager. The two server logins run on the RxJava IO scheduler, report
 * on the Android main thread, and bracket the request with showLoading and hideLoading. The IM
 * login reports through TIMCallBack instead. Each outcome reaches the ILoginView only while it is
 * attached.
 */
package com.brivetra.dating.mvp.impl;

import android.util.Log;

import com.brivetra.dating.api.ApiService;
import com.brivetra.dating.api.BaseObserver;
import com.brivetra.dating.bean.LoginBean;
import com.brivetra.dating.mvp.contract.LoginContract;
import com.brivetra.module_utils.api.RetrofitHelper;
import com.brivetra.module_utils.mvp.BasePresenter;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class LoginPresenterImpl extends BasePresenter<LoginContract.ILoginView> implements LoginContract.ILoginPresenter {
    @Override
    public void login(String account, String password, String invite_code, Integer sex) {
        if (isViewAttached()){
            getView().showLoading();
        }
        RetrofitHelper.getInstance().create(ApiService.class).setLogins(account,password)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<LoginBean>() {
                    @Override
                    protected void onSuccess(LoginBean bean) {
                        if (isViewAttached()){
                            getView().hideLoading();
                            getView().LoginSuccess(bean);
                        }
                    }

                    @Override
                    protected void onFail(String msg, int code) {
                        if (isViewAttached()){
                            getView().hideLoading();
                            // The view gets both a toast and LoginFailed with the same message, so
                            // it need not show the message again.
                            getView().showToasts(msg);
                            getView().LoginFailed(msg);
                        }
                    }
                });
    }

    @Override
    public void ThirdLogin(String platform, String avatar, String openid) {
        if (isViewAttached()){
            getView().showLoading();
        }
        RetrofitHelper.getInstance().create(ApiService.class).setThirdLogin(platform,avatar,openid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<LoginBean>() {
                    @Override
                    protected void onSuccess(LoginBean bean) {
                        if (isViewAttached()){
                            getView().hideLoading();
                            getView().ThirdSuccess(bean);
                        }
                    }

                    @Override
                    protected void onFail(String msg, int code) {
                        if (isViewAttached()){
                            getView().hideLoading();
                            // A failure code of 1 skips the toast, while any other code, for
                            // example 401, shows msg. ThirdFailed still receives the code in every
                            // case, so the view can decide how to handle code 1.
                            if (code!=1){getView().showToasts(msg);}
                            getView().ThirdFailed(msg,code);
                        }
                    }
                });
    }

    @Override
    public void LoginTen(String identify, String sign) {
        // The result arrives on the SDK's TIMCallBack rather than through RxJava, and no scheduler
        // is applied here, so the SDK decides which thread the callbacks run on. onError gets the
        // SDK's code and message, which are logged before TenFailed is called.
        TIMManager.getInstance().login(identify,sign,
                new TIMCallBack(){
                    @Override
                    public void onError(int i, String s) {
                        Log.e("腾讯IM", "登录失败 code" + i + " errmsg: " + s);
                        if (isViewAttached()){
                            getView().TenFailed();
                        }
                    }

                    @Override
                    public void onSuccess() {
                        // Success is also logged at error level, so both outcomes appear under the
                        // same tag.
                        Log.e("腾讯IM","登录成功");
                        if (isViewAttached()){
                            getView().TenSuccess();
                        }
                    }
                });
    }
}
