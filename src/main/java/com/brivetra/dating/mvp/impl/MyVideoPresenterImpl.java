/*
 * Handles actions on a video screen: liking or unliking a video, checking whether a call may be
 * placed, and deleting a video. Each method shows the loading indicator if a view is attached,
 * sends one request on the io scheduler, and on the main thread hides the indicator before
 * reporting. Like and delete report success with no payload, and their failures toast the server
 * message. Call-check failures go to CallFailed instead.
 */
package com.brivetra.dating.mvp.impl;

import com.brivetra.dating.api.ApiService;
import com.brivetra.dating.api.BaseListObserver;
import com.brivetra.dating.api.BaseObserver;
import com.brivetra.dating.bean.ChatSysBean;
import com.brivetra.dating.mvp.contract.MyVideoContract;
import com.brivetra.module_utils.api.RetrofitHelper;
import com.brivetra.module_utils.bean.NullBean;
import com.brivetra.module_utils.mvp.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class MyVideoPresenterImpl extends BasePresenter<MyVideoContract.MyVideoView> implements MyVideoContract.MyVideoPresenter {

    /**
     * type picks the verb: 0 sends "add" and every other value sends "cancel", so 1 and -1 both
     * cancel. video_id is forwarded unchanged.
     */
    @Override
    public void setVideoPraise(int type, int video_id) {
        if (isViewAttached()) {
            getView().showLoading();
        }
        RetrofitHelper.getInstance().create(ApiService.class)
                .setVideoPraise(type == 0 ? "add" : "cancel", video_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseListObserver<NullBean>() {
                    @Override
                    protected void onSuccess(List<NullBean> nullBeans) {
                        if (isViewAttached()) {
                            getView().hideLoading();
                            // The reply list is not passed on, because PraiseSuccess takes no
                            // arguments and carries no video id or new state.
                            getView().PraiseSuccess();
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
     * Checks whether a call of the given type to member_id may go ahead. type is returned with the
     * reply to CallSuccess unchanged.
     */
    @Override
    public void setCallCheck(String member_id, String type) {
        if (isViewAttached()) {
            getView().showLoading();
        }
        RetrofitHelper.getInstance().create(ApiService.class)
                .setCallCheck(member_id, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ChatSysBean>() {
                    @Override
                    protected void onSuccess(ChatSysBean chatBean) {
                        if (isViewAttached()) {
                            getView().hideLoading();
                            getView().CallSuccess(chatBean, type);
                        }
                    }

                    @Override
                    protected void onFail(String s, int code) {
                        if (isViewAttached()) {
                            getView().hideLoading();
                            // Failure passes the message and code to CallFailed and shows no
                            // toast.
                            getView().CallFailed(s, code);
                        }
                    }
                });

    }

    /**
     * Deletes video_id and reports success to DeleteSuccess with neither the reply list nor the
     * id.
     */
    @Override
    public void setDelete(int video_id) {
        if (isViewAttached()) {
            getView().showLoading();
        }
        RetrofitHelper.getInstance().create(ApiService.class)
                .setDeleteVideo(video_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseListObserver<NullBean>() {
                    @Override
                    protected void onSuccess(List<NullBean> nullBeans) {
                        if (isViewAttached()) {
                            getView().hideLoading();
                            getView().DeleteSuccess();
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
}
