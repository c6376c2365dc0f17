/*
 * Presenter for a member detail screen. Each method sends one request and reports the outcome to
 * the attached view. Retrofit calls run on the io scheduler and deliver on the Android main
 * thread. Each call shows the loading indicator before sending and hides it in both callbacks.
 * Photo upload takes two steps: setCosImg fetches upload settings (a SevenBean) from the server,
 * and setImgPath uses that SevenBean to push the file through CosPut and report its access URL.
 * onMvpOnstop hides the indicator and calls CosPut's cancel.
 */
package com.brivetra.dating.mvp.impl;

import com.brivetra.dating.R;
import com.brivetra.dating.api.ApiService;
import com.brivetra.dating.api.BaseListObserver;
import com.brivetra.dating.api.BaseObserver;
import com.brivetra.dating.bean.ChatSysBean;
import com.brivetra.dating.bean.DetailsBean;
import com.brivetra.dating.bean.PhotoBean;
import com.brivetra.dating.bean.SevenBean;
import com.brivetra.dating.mvp.contract.MinDetailsContract;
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

/**
 * The view is reached only through getView() after an isViewAttached() check. A reply that arrives
 * after the view detaches is dropped without touching the view, so this class does not reset that
 * view's loading state.
 */
public class MinDetailsPresenterImpl extends BasePresenter<MinDetailsContract.MinDetailsView> implements MinDetailsContract.MinDetailsPresenter {

    /**
     * Loads one member's details through setLookOther, with member_id passed as is.
     */
    @Override
    public void setMinDetails(Integer member_id) {
        // Loading is shown only if a view is attached at call time, but the request is sent either
        // way.
        if (isViewAttached()) {
            getView().showLoading();
        }
        // subscribeOn(io) keeps the network call off the main thread, and observeOn(mainThread)
        // lets both callbacks touch views.
        RetrofitHelper.getInstance().create(ApiService.class).setLookOther(member_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<DetailsBean>() {
                    @Override
                    protected void onSuccess(DetailsBean detailsBean) {
                        // Re-checked because the view may have detached while the request was in
                        // flight. hideLoading runs before MinDetailsSuccess, so the result is
                        // handled with the indicator already gone.
                        if (isViewAttached()) {
                            getView().hideLoading();
                            getView().MinDetailsSuccess(detailsBean);
                        }
                    }

                    @Override
                    protected void onFail(String s, int code) {
                        // Only the server's message s reaches the user; code is not used here.
                        if (isViewAttached()) {
                            getView().hideLoading();
                            getView().showToasts(s);
                        }
                    }
                });
    }

    /**
     * Sends action for user_id and hands the whole list reply to ActionSuccess unchanged.
     */
    @Override
    public void setAction(int user_id, String action) {
        if (isViewAttached()) {
            getView().showLoading();
        }
        RetrofitHelper.getInstance().create(ApiService.class).setAction(user_id, action)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseListObserver<NullBean>() {
                    @Override
                    protected void onSuccess(List<NullBean> nullBeans) {
                        if (isViewAttached()) {
                            getView().hideLoading();
                            getView().ActionSuccess(nullBeans);
                        }
                    }

                    @Override
                    protected void onFail(String s, int code) {
                        // Here the toast comes before hideLoading, the reverse of setMinDetails;
                        // both run whenever a view is attached.
                        if (isViewAttached()) {
                            getView().showToasts(s);
                            getView().hideLoading();
                        }
                    }
                });
    }

    /**
     * Same flow as setAction but against setAddBlack, with action forwarded as given and the reply
     * going to BlackSuccess.
     */
    @Override
    public void setBlack(int user_id, String action) {
        if (isViewAttached()) {
            getView().showLoading();
        }
        RetrofitHelper.getInstance().create(ApiService.class).setAddBlack(user_id, action)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseListObserver<NullBean>() {
                    @Override
                    protected void onSuccess(List<NullBean> nullBeans) {
                        if (isViewAttached()) {
                            getView().hideLoading();
                            getView().BlackSuccess(nullBeans);
                        }
                    }

                    @Override
                    protected void onFail(String s, int code) {
                        if (isViewAttached()) {
                            getView().showToasts(s);
                            getView().hideLoading();
                        }
                    }
                });
    }

    /**
     * Asks whether a call of the given type to target_id may go ahead. type is not changed and is
     * handed back with the reply to CallSuccess.
     */
    @Override
    public void setCallCheck(String target_id, String type) {
        if (isViewAttached()) {
            getView().showLoading();
        }
        RetrofitHelper.getInstance().create(ApiService.class).setCallCheck(target_id, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ChatSysBean>() {
                    @Override
                    protected void onSuccess(ChatSysBean chatSysBean) {
                        if (isViewAttached()) {
                            getView().hideLoading();
                            getView().CallSuccess(chatSysBean, type);
                        }
                    }

                    @Override
                    protected void onFail(String s, int code) {
                        // Unlike the other methods here, failure shows no toast: the message and
                        // the numeric code both go to CallFailed, and the view decides what to do.
                        if (isViewAttached()) {
                            getView().hideLoading();
                            getView().CallFailed(s, code);
                        }
                    }
                });
    }

    /**
     * Sends photoString in a single request and passes the returned PhotoBean list to
     * AddPhotoSuccess. The string's content is not checked here.
     */
    @Override
    public void addPhoto(String photoString) {
        if (isViewAttached()) {
            getView().showLoading();
        }
        RetrofitHelper.getInstance().create(ApiService.class).setAddPhoto(photoString)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseListObserver<PhotoBean>() {
                    @Override
                    protected void onSuccess(List<PhotoBean> photoBeans) {
                        if (isViewAttached()) {
                            getView().hideLoading();
                            getView().AddPhotoSuccess(photoBeans);
                        }
                    }

                    @Override
                    protected void onFail(String s, int code) {
                        if (isViewAttached()) {
                            getView().showToasts(s);
                            getView().hideLoading();
                        }
                    }
                });
    }

    /**
     * First upload step: asks setCosToken for upload settings for name and type. file and number
     * are not sent. The callback holds them and returns them with the SevenBean through
     * SevenSuccess, which matches the arguments setImgPath takes.
     */
    @Override
    public void setCosImg(String name, String type, File file, int number) {
        if (isViewAttached()) {
            getView().showLoading();
        }
        RetrofitHelper.getInstance().create(ApiService.class).setCosToken(name, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<SevenBean>() {
                    @Override
                    protected void onSuccess(SevenBean sevenBean) {
                        if (isViewAttached()) {
                            // Loading is hidden once the settings arrive; setImgPath shows it
                            // again for the upload itself.
                            getView().hideLoading();
                            getView().SevenSuccess(sevenBean, file, number);
                        }
                    }

                    @Override
                    protected void onFail(String s, int code) {
                        if (isViewAttached()) {
                            getView().hideLoading();
                            getView().showToasts(s);
                        }
                    }
                });
    }


    /**
     * Second upload step: uploads file to the region, url and bucket taken from sevenBean.
     * sevenBean and file must be non-null, because both are dereferenced before any request
     * starts. number is returned unchanged to ImgPathSuccess.
     */
    @Override
    public void setImgPath(File file, SevenBean sevenBean, int number) {
        if (isViewAttached()) {
            getView().showLoading();
        }
        // The object key is a plain string join. A path of "a/" and a generated name "b.jpg" give
        // "a/b.jpg", but a path without the trailing "/" is joined straight onto the name.
        CosPut.getInstance().initCosService(sevenBean.getRegion(), sevenBean.getUrl()
                , sevenBean.getBucket()
                , sevenBean.getPath() + Utils.getPhotoFileName()
                , file.getPath(), new CosPut.OnResult() {
                    // No scheduler is set in this method, so these callbacks run on whatever
                    // thread CosPut calls back on.
                    @Override
                    public void onSuccess(CosXmlRequest request, CosXmlResult result) {
                        if (isViewAttached()) {
                            getView().hideLoading();
                            // result.accessUrl is the URL that the upload result reports, and it
                            // is passed on together with the caller's number.
                            getView().ImgPathSuccess(result.accessUrl, number);
                        }
                    }

                    @Override
                    public void onFail(CosXmlRequest request, CosXmlClientException clientException, CosXmlServiceException serviceException) {
                        // Both exception arguments are ignored. The user sees one fixed string
                        // resource whatever the cause of the failure.
                        if (isViewAttached()) {
                            getView().hideLoading();
                            getView().showToasts(R.string.toast_fillin_img);
                        }
                    }
                });
    }

    /**
     * Runs the base stop handling first, then hides loading if a view is still attached. Last, it
     * calls cancel on the same CosPut singleton that setImgPath uses. The Retrofit subscriptions
     * above are not touched here.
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
