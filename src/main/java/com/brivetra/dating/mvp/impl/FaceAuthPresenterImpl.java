/*
 * Uploads an image for the view behind FaceAuthContract in two steps, as the other upload
 * presenters do. setSaveImg gets a SevenBean from setCosToken and returns it, with the file and
 * type it was given, through saveSuccess. setPath then uploads a file with such a bean through the
 * shared CosPut instance and reports the accessUrl to pathSuccess. Each step shows loading first
 * and hides it on either outcome, but only while the view is attached.
 */
package com.brivetra.dating.mvp.impl;

import com.brivetra.dating.R;
import com.brivetra.dating.api.ApiService;
import com.brivetra.dating.api.BaseObserver;
import com.brivetra.dating.bean.SevenBean;
import com.brivetra.dating.mvp.contract.FaceAuthContract;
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

public class FaceAuthPresenterImpl extends BasePresenter<FaceAuthContract.FaceAuthView> implements FaceAuthContract.FaceAuthPresenter {
    /**
     * file and type are not part of the request; they are captured as finals and returned with the
     * bean, so the view can call setPath with all three.
     */
    @Override
    public void setSaveImg(String access, String getBucketAccess, final File file, final int type) {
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
                            getView().saveSuccess(sevenBean,file,type);
                        }
                    }

                    @Override
                    protected void onFail(String message, int code) {
                        if (isViewAttached()) {
                            getView().hideLoading();
                            getView().showToasts(message);
                        }
                    }
                });
    }

    @Override
    public void setPath(final File file, SevenBean sevenBean,final   int type) {
        if (isViewAttached())
            getView().showLoading();
        // Unlike the profile editor, this key always ends in Utils.getPhotoFileName(); type has no
        // effect on the upload and is only passed back to pathSuccess.
        CosPut.getInstance().initCosService(sevenBean.getRegion(), sevenBean.getUrl(), sevenBean.getBucket(), sevenBean.getPath() + Utils.getPhotoFileName(), file.getPath(), new CosPut.OnResult() {
            @Override
            public void onSuccess(CosXmlRequest cosXmlRequest, CosXmlResult cosXmlResult) {
                if (isViewAttached()) {
                    getView().hideLoading();
                    getView().pathSuccess(cosXmlResult.accessUrl,type);
                }
            }

            @Override
            public void onFail(CosXmlRequest cosXmlRequest, CosXmlClientException e, CosXmlServiceException e1) {
                if (isViewAttached()) {
                    getView().hideLoading();
                    // A failed upload shows the fixed toast_fillin_img resource, not the message
                    // of either exception.
                    getView().showToasts(R.string.toast_fillin_img);
                }
            }
        });
    }
}
