/*
 * Publishes a video in three steps. setCosToken gets upload credentials and passes them with the
 * file to CosSuccess. setPath uploads the file to cloud object storage under a generated video
 * file name and passes the access URL to PathSuccess. setAddVideo registers that URL with its text
 * content. Each step shows loading, hides it on both success and failure, and touches the view
 * only while a view is attached. Stopping hides loading and cancels the upload on the CosPut
 * singleton.
 */
package com.brivetra.dating.mvp.impl;

import com.brivetra.dating.R;
import com.brivetra.dating.api.ApiService;
import com.brivetra.dating.api.BaseListObserver;
import com.brivetra.dating.api.BaseObserver;
import com.brivetra.dating.bean.SevenBean;
import com.brivetra.dating.mvp.contract.SendVideoContract;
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

public class SendVideoPresenterImpl extends BasePresenter<SendVideoContract.SendVideoView> implements SendVideoContract.SendVideoPresenter {

    /**
     * Registers the uploaded video url together with its text content. The returned list is
     * handed to VideoSuccess as is.
     */
    @Override
    public void setAddVideo(String content, String url) {
        if (isViewAttached()) {
            getView().showLoading();
        }
        // content and url are sent as given. Results are observed on the main thread so the view
        // can be updated directly.
        RetrofitHelper.getInstance().create(ApiService.class)
                .AddVideo(content, url)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseListObserver<NullBean>() {
                    @Override
                    protected void onSuccess(List<NullBean> list) {
                        if (isViewAttached()) {
                            getView().hideLoading();
                            getView().VideoSuccess(list);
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
    public void setCosToken(String prefix, String type, File file) {
        if (isViewAttached()) {
            getView().showLoading();
        }

        RetrofitHelper.getInstance()
                .create(ApiService.class)
                .setCosToken(prefix, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<SevenBean>() {
                    @Override
                    protected void onSuccess(SevenBean sevenBean) {
                        if (isViewAttached()) {
                            getView().hideLoading();
                            getView().CosSuccess(sevenBean, file);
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
    public void setPath(File file, SevenBean sevenBean) {
        if (isViewAttached()) {
            getView().showLoading();
        }
        CosPut.getInstance().initCosService(sevenBean.getRegion(),
                sevenBean.getUrl(),
                sevenBean.getBucket(),
                sevenBean.getPath() + Utils.getVideoFileName(),
                file.getPath(),
                new CosPut.OnResult() {
                    @Override
                    public void onSuccess(CosXmlRequest cosXmlRequest, CosXmlResult cosXmlResult) {
                        if (isViewAttached()) {
                            getView().hideLoading();
                            // accessUrl is the address of the uploaded object. It is the value the
                            // view is expected to pass later to setAddVideo as url.
                            getView().PathSuccess(cosXmlResult.accessUrl);
                        }
                    }

                    @Override
                    public void onFail(CosXmlRequest request, CosXmlClientException clientException, CosXmlServiceException serviceException) {
                        if (isViewAttached()) {
                            getView().hideLoading();
                            // The failure message is a fixed string resource; neither exception is
                            // examined.
                            getView().showToasts(R.string.toast_fillin_img);
                        }
                    }
                });
    }

    /**
     * Calls super.onMvpOnstop first, then hides loading in case an in-flight callback is later
     * dropped by its attach check, then cancels the upload on the shared CosPut instance.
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
