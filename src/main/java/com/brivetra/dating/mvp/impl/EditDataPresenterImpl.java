/*
 * Presenter for the profile-editing screen: each method sends one request through an ApiService
 * built by RetrofitHelper, runs it on the io scheduler and delivers the result to the attached
 * view on the Android main thread. A success goes to a matching view callback and a failure to
 * showToasts, with the loading indicator shown before the call and hidden in both outcomes. Image
 * and sound uploads take two steps: setCOSImg fetches a SevenBean holding region, url, bucket and
 * path, then setPath uses such a bean to upload a file through the shared CosPut instance.
 * onMvpOnstop hides loading and cancels through CosPut.
 */
package com.brivetra.dating.mvp.impl;

import android.util.Log;

import com.brivetra.dating.R;
import com.brivetra.dating.api.ApiService;
import com.brivetra.dating.api.BaseListObserver;
import com.brivetra.dating.api.BaseObserver;
import com.brivetra.dating.bean.BindThirdBean;
import com.brivetra.dating.bean.DetailsBean;
import com.brivetra.dating.bean.PriceBean;
import com.brivetra.dating.bean.SevenBean;
import com.brivetra.dating.mvp.contract.EditDataContract;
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
 * 编辑资料
 */
public class EditDataPresenterImpl extends BasePresenter<EditDataContract.EditDataView> implements EditDataContract.EditDataPresenter {
    /**
     * Sends userid through setLookOther and hands the returned details to
     * MinDetailsSuccess. Loading is shown here and hidden again on both success and failure.
     */
    @Override
    public void setMinDetails(Integer userid) {
        // Each callback below checks isViewAttached again, because the response arrives later on
        // the main thread and the view may have detached by then; without the check getView()
        // would be used after detach.
        if (isViewAttached())
            getView().showLoading();
        RetrofitHelper.getInstance().create(ApiService.class).setLookOther(userid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<DetailsBean>() {
                    @Override
                    protected void onSuccess(DetailsBean  mDetailsBean) {
                        if (isViewAttached()) {
                            getView().hideLoading();
                            getView().MinDetailsSuccess(mDetailsBean);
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
     * Fetches a PriceBean with no arguments and forwards it to PriceSuccess; a failure shows the
     * server message as a toast.
     */
    @Override
    public void setPrice() {
        if (isViewAttached())
            getView().showLoading();
        RetrofitHelper.getInstance().create(ApiService.class).setPrice()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<PriceBean>() {
                    @Override
                    protected void onSuccess(PriceBean  mPriceBean) {
                        if (isViewAttached()) {
                            getView().hideLoading();
                            getView().PriceSuccess(mPriceBean);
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
     * The fourteen values go to ApiService.setEditUser by position, in the order received, so a
     * change to either parameter list must keep the two in step. The response is read as a list of
     * NullBean and passed unchanged to EditDataSuccess.
     */
    @Override
    public void setEditUser(String nickname, String birthday, String avatar, String signText, String signSound, String area
            , String work, String wc, String interest, String height, Integer canXxoo, Integer married, Integer videoPrice, Integer soundPrice) {
        if (isViewAttached())
            getView().showLoading();
        RetrofitHelper.getInstance().create(ApiService.class).setEditUser(nickname, birthday, avatar, signText, signSound, area
                , work, wc, interest, height, canXxoo, married, videoPrice, soundPrice)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseListObserver<NullBean>() {
                    @Override
                    protected void onSuccess(List<NullBean> mDriftBeanList) {
                        if (isViewAttached()) {
                            getView().hideLoading();
                            getView().EditDataSuccess(mDriftBeanList);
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
     * Forwards three_id, type and code to setBindThird and gives the resulting BindThirdBean to
     * BindThirdSuccess.
     */
    @Override
    public void setBindThird(String three_id, String type, String code) {
        if (isViewAttached())
            getView().showLoading();
        RetrofitHelper.getInstance().create(ApiService.class).setBindThird(three_id, type, code)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BindThirdBean>() {
                    @Override
                    protected void onSuccess(BindThirdBean bindThirdBean) {
                        if (isViewAttached()) {
                            getView().hideLoading();
                            getView().BindThirdSuccess(bindThirdBean);
                        }
                    }

                    // Inside this callback, code is the failure code from BaseObserver, which
                    // hides the method's own code parameter.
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
     * First step of an upload: requests a SevenBean from setCosToken with only access and
     * getBucketAccess. file and type are not sent; they are captured as finals and handed back
     * with the bean to SevenSuccess, so the view has all three inputs that setPath takes.
     */
    @Override
    public void setCOSImg(String access, String getBucketAccess, final File file, final int type) {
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
                            getView().SevenSuccess(sevenBean, file, type);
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
     * Second step of an upload: it needs a SevenBean such as the one setCOSImg delivers, because
     * that bean's region, url, bucket and path decide where the file goes.
     */
    @Override
    public void setPath(final File file, SevenBean sevenBean, final int type) {
        if (isViewAttached())
            getView().showLoading();
        // The object key is the bean's path plus a generated name. Type 0 appends
        // Utils.getPhotoFileName(), and any other type, such as 1, appends
        // Utils.getSoundFileName(). The local file is read from file.getPath().
        CosPut.getInstance().initCosService(sevenBean.getRegion(), sevenBean.getUrl(), sevenBean.getBucket(), sevenBean.getPath() + (type == 0 ? Utils.getPhotoFileName() : Utils.getSoundFileName()), file.getPath(), new CosPut.OnResult() {
            @Override
            public void onSuccess(CosXmlRequest cosXmlRequest, CosXmlResult cosXmlResult) {
                // Logs the uploaded object's accessUrl at error level; joining it with an empty
                // string turns a null value into the text null.
                Log.e("上传", cosXmlResult.accessUrl + "");
                if (isViewAttached()) {
                    getView().hideLoading();
                    // type is passed back unchanged, so the view can tell whether this URL belongs
                    // to a type 0 upload or another kind.
                    getView().PathSuccess(cosXmlResult.accessUrl, type);
                }
            }

            @Override
            public void onFail(CosXmlRequest cosXmlRequest, CosXmlClientException e, CosXmlServiceException e1) {
                if (isViewAttached()) {
                    getView().hideLoading();
                    // The toast uses the fixed toast_fillin_img resource rather than text from
                    // either exception.
                    getView().showToasts(R.string.toast_fillin_img);
                }

            }
        });

    }


    /**
     * Runs the base stop handling first, then hides any loading indicator that a pending request
     * left showing.
     */
    @Override
    public void onMvpOnstop() {
        super.onMvpOnstop();
        if (isViewAttached())
            getView().hideLoading();
        // cancel goes to the CosPut singleton, the same instance used by setPath here and by the
        // upload methods of FaceAuthPresenterImpl and FillinPresenterImpl.
        CosPut.getInstance().cancel();
    }
}
