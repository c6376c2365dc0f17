/*
 * Two flows share the loading indicator. setReport posts a report. Image upload takes two steps:
 * setCosImg asks the server for a SevenBean and passes it to SevenSuccess with the same file, and
 * setImgPath takes such a SevenBean and the file and uploads through the shared CosPut instance. A
 * successful upload gives the view the accessUrl of the result. onMvpOnstop hides loading and asks
 * CosPut to cancel.
 */
package com.brivetra.dating.mvp.impl;

import com.brivetra.dating.R;
import com.brivetra.dating.api.ApiService;
import com.brivetra.dating.api.BaseListObserver;
import com.brivetra.dating.api.BaseObserver;
import com.brivetra.dating.bean.SevenBean;
import com.brivetra.dating.mvp.contract.ReportContract;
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

public class ReportPresenterImpl extends BasePresenter<ReportContract.ReportView> implements ReportContract.ReportPresenter {

    /**
     * type, objectid, reports and reportinfos are sent unchanged, and on failure the view gets
     * both a toast and ReportFailed with the message.
     */
    @Override
    public void setReport(Integer type, Integer objectid, String reports, String reportinfos) {

        if (isViewAttached()) {
            getView().showLoading();
        }

        RetrofitHelper.getInstance()
                .create(ApiService.class)
                .setReport(type, objectid, reports, reportinfos)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseListObserver<NullBean>() {
                    @Override
                    protected void onSuccess(List<NullBean> list) {
                        if (isViewAttached()) {
                            getView().hideLoading();
                            getView().ReportSuccess(list);
                        }
                    }

                    @Override
                    protected void onFail(String message, int code) {
                        if (isViewAttached()) {
                            getView().hideLoading();
                            getView().showToasts(message);
                            getView().ReportFailed(message);
                        }
                    }
                });
    }

    /**
     * file is not used by the request; it is final so the callback can return it, together with
     * the SevenBean, to SevenSuccess.
     */
    @Override
    public void setCosImg(String region, String path, final File file) {
        if (isViewAttached()) {
            getView().showLoading();
        }

        RetrofitHelper.getInstance()
                .create(ApiService.class)
                .setCosToken(region, path)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<SevenBean>() {

                    @Override
                    protected void onSuccess(SevenBean data) {
                        if (isViewAttached()) {
                            getView().hideLoading();
                            getView().SevenSuccess(data,file);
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

    /**
     * super.onMvpOnstop runs first, and hideLoading still happens only if a view is attached after
     * that call.
     */
    @Override
    public void onMvpOnstop() {
        super.onMvpOnstop();
        if (isViewAttached()){
            getView().hideLoading();
        }
        // Because CosPut is reached through getInstance(), this cancel goes to the same instance
        // that setImgPath uploads through.
        CosPut.getInstance().cancel();
    }

    @Override
    public void setImgPath(File files, SevenBean sevenBean) {
        if (isViewAttached()) {
            getView().showLoading();
        }

        // The object key is sevenBean.getPath() with a name from Utils.getPhotoFileName() appended
        // and no separator added, so a path of img/ and a name of a.jpg give img/a.jpg. The local
        // source file is files.getPath().
        CosPut.getInstance().initCosService(sevenBean.getRegion(), sevenBean.getUrl(), sevenBean.getBucket(), sevenBean.getPath() + Utils.getPhotoFileName(), files.getPath(), new CosPut.OnResult() {
            @Override
            public void onSuccess(CosXmlRequest cosXmlRequest, CosXmlResult cosXmlResult) {
                if (isViewAttached()) {
                    getView().hideLoading();
                    getView().ImgPathSuccess(cosXmlResult.accessUrl);
                }
            }

            // Neither exception is examined, and any failure shows the fixed toast_fillin_img
            // string instead of a server message.
            @Override
            public void onFail(CosXmlRequest cosXmlRequest, CosXmlClientException clientException, CosXmlServiceException serviceException) {
                if (isViewAttached()) {
                    getView().hideLoading();
                    getView().showToasts(R.string.toast_fillin_img);
                }

            }
        });
    }
}
