/*
 * Loads a user's profile by id from the server and hands the UserBean to the view. Failures are
 * reported through VoiceFailed, and no loading indicator is shown.
 */
package com.brivetra.dating.mvp.impl;

import com.brivetra.dating.api.ApiService;
import com.brivetra.dating.api.BaseObserver;
import com.brivetra.dating.bean.UserBean;
import com.brivetra.dating.mvp.contract.VoiceContract;
import com.brivetra.module_utils.api.RetrofitHelper;
import com.brivetra.module_utils.mvp.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class VoicePresenterImpl extends BasePresenter<VoiceContract.VoiceView> implements VoiceContract.VoicePresenter {

    /**
     * user_id is converted with String.valueOf. For example, 42 becomes "42", and a null Integer
     * becomes the string "null" rather than throwing.
     */
    @Override
    public void setUser(Integer user_id) {
        RetrofitHelper.getInstance()
                .create(ApiService.class)
                .setUser(String.valueOf(user_id))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<UserBean>() {
                    @Override
                    protected void onSuccess(UserBean userBean) {
                        // The reply is used only while the view is still attached, so a response
                        // that arrives after the screen has gone is dropped.
                        if (isViewAttached()) {
                            getView().VoiceSuccess(userBean);
                        }
                    }

                    @Override
                    protected void onFail(String msg, int code) {
                        if (isViewAttached()) {
                            // No toast is shown here; only the message is passed on, and the error
                            // code is not forwarded.
                            getView().VoiceFailed(msg);
                        }
                    }
                });
    }
}
