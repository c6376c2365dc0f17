/*
 * Sends a like for one album photo through ApiService.getAlbumLikes, passing the photo id, a user
 * id and the like value, and tells the ILookPhotoView when it succeeds. The request runs on the
 * RxJava IO scheduler, the reply is handled on the Android main thread, and a loading indicator
 * covers the request.
 */
package com.brivetra.dating.mvp.impl;

import com.brivetra.dating.api.ApiService;
import com.brivetra.dating.api.BaseListObserver;
import com.brivetra.dating.mvp.contract.LookPhotoContract;
import com.brivetra.module_utils.api.RetrofitHelper;
import com.brivetra.module_utils.bean.NullBean;
import com.brivetra.module_utils.mvp.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class LookPhotoPresenterImpl extends BasePresenter<LookPhotoContract.ILookPhotoView>
        implements LookPhotoContract.ILookPhotoPresenter {
    @Override
    public void like(Integer photoId, Integer userId, String like) {
        if (isViewAttached()){
            getView().showLoading();
        }
        RetrofitHelper.getInstance().create(ApiService.class).getAlbumLikes(photoId,userId,like)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseListObserver<NullBean>() {
                    // The NullBean list in the reply is ignored. likeSuccess carries no data, so
                    // the view must already know which photo it liked.
                    @Override
                    protected void onSuccess(List<NullBean> list) {
                        if (isViewAttached()){
                            getView().hideLoading();
                            getView().likeSuccess();
                        }
                    }

                    @Override
                    protected void onFail(String msg, int code) {
                        if (isViewAttached()){
                            getView().hideLoading();
                            getView().showToasts(msg);
                        }
                    }
                });
    }
}
