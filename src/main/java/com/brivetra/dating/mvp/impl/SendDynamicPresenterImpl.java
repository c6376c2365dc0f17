/*
 * Runs the three steps for posting a feed entry with media. setSavenImg asks the server for upload
 * credentials and passes them to the view together with the file and position it was given.
 * setImgPath uploads a local file to cloud object storage with those credentials and returns the
 * object's access URL, again with the same position. setDynamic then posts the text and the media
 * string. Each step shows loading, and when it finishes it hides loading and reports to the view
 * only if a view is still attached. onMvpOnstop hides loading and cancels the upload on the CosPut
 * singleton that setImgPath uses.
 */
package com.brivetra.dating.mvp.impl;

import com.brivetra.dating.R;
import com.brivetra.dating.api.ApiService;
import com.brivetra.dating.api.BaseListObserver;
import com.brivetra.dating.api.BaseObserver;
import com.brivetra.dating.bean.SevenBean;
import com.brivetra.dating.mvp.contract.SendDynamicContract;
import com.brivetra.dating.utils.CosPut;
import com.brivetra.module_utils.api.RetrofitHelper;
import com.brivetra.module_utils.bean.NullBean;
import com.brivetra.module_utils.mvp.BasePresenter;
import com.brivetra.module_utils.utils.Utils;
import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.exception.CosXmlServiceException;
import com.tencent.cos.xml.model.CosXmlRequest;
import com.tencent.cos.xml.model.CosXmlResult;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.List;

public class SendDynamicPresenterImpl extends BasePresenter<SendDynamicContract.SendDynamicView> implements SendDynamicContract.SendDynamicPresenter {

    /**
     * Only prefix and type are sent to the server. file and pos are captured by the observer and
     * handed back unchanged to SevenSuccess, so the view receives the credentials together with
     * the file and position that setImgPath needs next.
     */
    @Override
    public void setSavenImg(String prefix, String type, File file, int pos) {
        if (isViewAttached()) {
            getView().showLoading();
        }

        // Work is subscribed on the io scheduler and observed on the Android main thread, so both
        // callbacks below run on the UI thread where the view may be touched.
        RetrofitHelper.getInstance()
                .create(ApiService.class)
                .setCosToken(prefix, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<SevenBean>() {
                    @Override
                    protected void onSuccess(SevenBean sevenBean) {
                        // The attach check drops a response that arrives after the screen has
                        // detached. In that case loading is not hidden and nothing is forwarded.
                        if (isViewAttached()) {
                            getView().hideLoading();
                            getView().SevenSuccess(sevenBean, file, pos);
                        }
                    }

                    @Override
                    protected void onFail(String msg, int code) {
                        if (isViewAttached()) {
                            getView().hideLoading();
                            getView().showToasts(msg);
                        }
                    }
                });
    }

    /**
     * The remote key is sevenBean.getPath() concatenated directly with a generated file name, with
     * no separator added, so the prefix must already end with any separator it needs. The local
     * source is file.getPath(). pos is not part of the upload; it is only carried through to
     * ImgPathSuccess.
     */
    @Override
    public void setImgPath(File file, SevenBean sevenBean, int pos) {
        if (isViewAttached()) {
            getView().showLoading();
        }

        // Remote object name: video files get a video name, everything else a photo name
        CosPut.getInstance().initCosService(sevenBean.getRegion(),
                sevenBean.getUrl(),
                sevenBean.getBucket(),
                sevenBean.getPath() + (file.getPath().contains("mp4") ? Utils.getVideoFileName() : Utils.getPhotoFileName()),
                file.getPath(),
                new CosPut.OnResult() {
                    @Override
                    public void onSuccess(CosXmlRequest cosXmlRequest, CosXmlResult cosXmlResult) {
                        // accessUrl comes from the storage SDK's result for this upload and is
                        // passed on with the same pos, so the view can place the URL at the
                        // matching item.
                        if (isViewAttached()) {
                            getView().hideLoading();
                            getView().ImgPathSuccess(cosXmlResult.accessUrl, pos);
                        }
                    }

                    @Override
                    public void onFail(CosXmlRequest request, CosXmlClientException clientException, CosXmlServiceException serviceException) {
                        // The client and service exceptions are not read here. The user always
                        // sees the same fixed string resource, whatever the cause of the failure.
                        if (isViewAttached()) {
                            getView().hideLoading();
                            getView().showToasts(R.string.toast_fillin_img);
                        }
                    }
                });
    }

    /**
     * content and media are each sent as one string, and permission is sent unchanged. The view
     * is told of success only after the server call completes.
     */
    @Override
    public void setDynamic(String type, String content, String media, int permission) {
        if (isViewAttached()) {
            getView().showLoading();
        }

        // The server replies with a list of NullBean. That list is passed to SendDynamicSuccess
        // exactly as received.
        RetrofitHelper.getInstance()
                .create(ApiService.class)
                .setAddDynamic(type, content, media, permission)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseListObserver<NullBean>() {
                    @Override
                    protected void onSuccess(List<NullBean> list) {
                        if (isViewAttached()) {
                            getView().hideLoading();
                            getView().SendDynamicSuccess(list);
                        }
                    }

                    @Override
                    protected void onFail(String msg, int code) {
                        if (isViewAttached()) {
                            getView().hideLoading();
                            getView().showToasts(msg);
                        }
                    }
                });
    }

    @Override
    public void setCompressPath(String pic, String savailableStore, int pos) {

    }

    /**
     * super.onMvpOnstop runs first. Loading is then hidden here because a callback arriving after
     * stop may skip its own hideLoading. Finally, any upload running on the CosPut instance is
     * cancelled, so its result callbacks are not expected to reach the view.
     */
    @Override
    public void onMvpOnstop() {
        super.onMvpOnstop();
        if (isViewAttached()) {
            getView().hideLoading();
        }
        CosPut.getInstance().cancel();
    }
}
