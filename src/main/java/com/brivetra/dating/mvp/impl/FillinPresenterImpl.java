/*
 * Presenter for the registration form. Fillin submits the account fields and hands back a
 * LoginBean. setCosImg and setPath upload a photo in two steps: the first fetches a SevenBean from
 * setCosToken, and the second uploads a file with that bean through the shared CosPut instance.
 * Each call shows loading first and hides it on either outcome while the view is attached, and
 * onMvpOnstop hides loading and cancels through CosPut.
 */
package com.brivetra.dating.mvp.impl;

import com.brivetra.dating.R;
import com.brivetra.dating.api.ApiService;
import com.brivetra.dating.api.BaseObserver;
import com.brivetra.dating.bean.LoginBean;
import com.brivetra.dating.bean.SevenBean;
import com.brivetra.dating.mvp.contract.FillinContract;
import com.brivetra.dating.utils.CosPut;
import com.brivetra.module_utils.api.RetrofitHelper;
import com.brivetra.module_utils.mvp.BasePresenter;
import com.brivetra.module_utils.utils.Utils;
import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.exception.CosXmlServiceException;
import com.tencent.cos.xml.model.CosXmlRequest;
import com.tencent.cos.xml.model.CosXmlResult;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

public class FillinPresenterImpl extends BasePresenter<FillinContract.FillinView> implements FillinContract.FillinPresenter {
    @Override
    public void Fillin(String email, String phone, String inviteCode, String password, String avatar, String nickname, int sex, String comeFrom, String openid, String thirdNickname, String imei, String mac, String imsi, String language, String country, String extra) {
        if (isViewAttached())
            getView().showLoading();
        // All sixteen values go to setRegistSub by position, in the order received, so the two
        // parameter lists must change together.
        RetrofitHelper.getInstance().create(ApiService.class).setRegistSub(email, phone, inviteCode, password, avatar, nickname, sex, comeFrom, openid, thirdNickname, imei, mac, imsi, language, country, extra)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<LoginBean>() {
                    @Override
                    protected void onSuccess(LoginBean offLineTaskBean) {
                        if (isViewAttached()){
                            getView().hideLoading();
                            getView().FillinSuccess(offLineTaskBean);
                        }

                    }

                    @Override
                    protected void onFail(String message, int code) {
                        if (isViewAttached()) {
                            getView().hideLoading();
                            getView().showToasts(message);
                            // A failure reaches the view twice: once as a toast and once through
                            // FillinFailed with the same message.
                            getView().FillinFailed(message);
                        }
                    }
                });
    }

    /**
     * Unlike the other upload presenters, no file is carried along here; ImgSuccess receives only
     * the SevenBean, and ImgFailed gets the message after the toast.
     */
    @Override
    public void setCosImg(String access, String getBucketAccess) {
        if (isViewAttached())
            getView().showLoading();
        RetrofitHelper.getInstance().create(ApiService.class).setCosToken(access, getBucketAccess)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<SevenBean>() {
                    @Override
                    protected void onSuccess(SevenBean sevenBean) {
                        if (isViewAttached()) {
                            getView().hideLoading();
                            getView().ImgSuccess(sevenBean);
                        }
                    }

                    @Override
                    protected void onFail(String message, int code) {
                        if (isViewAttached()) {
                            getView().hideLoading();
                            getView().showToasts(message);
                            getView().ImgFailed(message);
                        }
                    }
                });
    }

    /**
     * Expects a SevenBean such as the one ImgSuccess received. The key is its path plus
     * Utils.getPhotoFileName(), and PathSuccess gets only the accessUrl because there is no type
     * to pass back.
     */
    @Override
    public void setPath(File file, SevenBean sevenBean) {
        if (isViewAttached())
            getView().showLoading();
        CosPut.getInstance().initCosService(sevenBean.getRegion(), sevenBean.getUrl(), sevenBean.getBucket(), sevenBean.getPath() + Utils.getPhotoFileName(), file.getPath(), new CosPut.OnResult() {
            @Override
            public void onSuccess(CosXmlRequest cosXmlRequest, CosXmlResult cosXmlResult) {
                if (isViewAttached()) {
                    getView().hideLoading();
                    getView().PathSuccess(cosXmlResult.accessUrl);
                }
            }

            @Override
            public void onFail(CosXmlRequest cosXmlRequest, CosXmlClientException e, CosXmlServiceException e1) {
                if (isViewAttached()) {
                    getView().hideLoading();
                    // The toast is the fixed toast_fillin_img resource; neither exception's
                    // details are shown.
                    getView().showToasts(R.string.toast_fillin_img);
                }

            }
        });
    }

    /**
     * Base stop handling runs first, then any leftover loading indicator is hidden.
     */
    @Override
    public void onMvpOnstop() {
        super.onMvpOnstop();
        if (isViewAttached())
            getView().hideLoading();
        // EditDataPresenterImpl and FaceAuthPresenterImpl upload through this same CosPut
        // singleton.
        CosPut.getInstance().cancel();

    }
}
