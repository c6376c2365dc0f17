/*
 * Backs a chat screen. It loads a user's profile, builds an emoji list from assets, pages local IM
 * messages of a conversation, checks whether a call may start, and sends action and black
 * requests. The network requests run on the io scheduler with results observed on the main thread.
 * The emoji list is filled on a plain background thread and posted back through a main-looper
 * Handler, and the local message callback comes from the Tencent IM SDK. Each result reaches the
 * view only if isViewAttached is true at that moment.
 */
package com.brivetra.dating.mvp.impl;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.brivetra.dating.R;
import com.brivetra.dating.api.ApiService;
import com.brivetra.dating.api.BaseListObserver;
import com.brivetra.dating.api.BaseObserver;
import com.brivetra.dating.bean.ChatBean;
import com.brivetra.dating.bean.ChatSysBean;
import com.brivetra.dating.bean.UserBean;
import com.brivetra.dating.mvp.contract.ChatTextContract;
import com.brivetra.dating.utils.ChatUtils;
import com.brivetra.module_utils.api.RetrofitHelper;
import com.brivetra.module_utils.bean.EmoJiBean;
import com.brivetra.module_utils.bean.NullBean;
import com.brivetra.module_utils.emoji.EmoJiUtils;
import com.brivetra.module_utils.mvp.BasePresenter;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMValueCallBack;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Iterator;
import java.util.List;

public class ChatTextPresenterImpl extends BasePresenter<ChatTextContract.ChatTextView> implements ChatTextContract.ChatTextPresenter {

    @Override
    public void setUser(String userId) {
        // No loading indicator is shown for this request; a failure only produces a toast.
        RetrofitHelper.getInstance().create(ApiService.class).setUser(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<UserBean>() {
                    @Override
                    protected void onSuccess(UserBean bean) {
                        if (isViewAttached()) {
                            getView().UserSuccess(bean);
                        }
                    }

                    @Override
                    protected void onFail(String msg, int code) {
                        if (isViewAttached()) {
                            getView().showToasts(msg);
                        }
                    }
                });
    }

    /**
     * Clears listDatas at once, then fills it on a new background thread and hands it to
     * EmoJilist on the main thread, if the view is still attached. The caller's own list is the
     * one mutated, so it should not be read while it is being filled.
     */
    @Override
    public void setEmoJi(final Context context, final List<EmoJiBean> listDatas) {

        listDatas.clear();
        final String[] emojiFilters = context.getResources().getStringArray(R.array.emoji_filter);
        new Thread(){
            @Override
            public void run() {
                super.run();
                for (String str: emojiFilters){
                    EmoJiBean icon = EmoJiUtils.getImageFromAssetsFile(context, str, "emoji/"+str+"@2x.png");
                    listDatas.add(icon);
                }
                // The loop runs on the worker thread, so the result is posted to the main looper,
                // where view methods must run.
                new Handler(Looper.getMainLooper()).post(() -> {
                    if (isViewAttached()) {
                        getView().EmoJilist(listDatas);
                    }
                });
            }
        }.start();
    }

    @Override
    public void setChatList(TIMConversation conversation, final List<ChatBean> timList) {
        // Loads up to 20 local messages. When timList is empty the anchor is null, otherwise it is
        // the TIMMessage of the last loaded ChatBean, so with 40 loaded items the next batch is
        // counted from timList.get(39).
        conversation.getLocalMessage(20, timList.size() == 0 ? null : timList.get(timList.size() - 1).getTimMessage(),
                new TIMValueCallBack<List<TIMMessage>>() {
                    @Override
                    public void onError(int code, String desc) {
                        // The failure is logged and its code and desc are forwarded unchanged to
                        // ChatError.
                        Log.e("腾讯IM", "获取聊天. code: " + code + " errmsg: " + desc);
                        if (isViewAttached()) {
                            getView().ChatError(code, desc);
                        }
                    }

                    @Override
                    public void onSuccess(List<TIMMessage> msgList) {
                        // If the view has detached, the whole batch is discarded without
                        // filtering.
                        if (isViewAttached()) {
                            // drop messages that are already in the loaded list
                            Iterator<TIMMessage> iterator = msgList.iterator();
                            while (iterator.hasNext()) {
                                TIMMessage msg = iterator.next();
                                Log.e("腾讯IM", "获取聊天" + msg.getCustomStr() + "==" + msg.toString());
                                // Each incoming message is compared by message id against every
                                // loaded ChatBean, which costs one pass over timList per message.
                                // The break stops at the first match, since one match is enough to
                                // remove it.
                                for (ChatBean bean : timList) {
                                    if (msg.getMsgId().equals(bean.getTimMessage().getMsgId())){
                                        // Removal goes through the iterator, because removing from
                                        // msgList directly inside this loop would throw a
                                        // ConcurrentModificationException.
                                        iterator.remove();
                                        break;
                                    }
                                }
                            }
                            // Only the messages left after filtering are converted by
                            // ChatUtils.setMsgList and passed on. timList itself is not changed
                            // here, so merging is left to the view.
                            getView().ChatListSuccess(ChatUtils.setMsgList(msgList));
                        }
                    }
                });
    }

    @Override
    public void setCallCheck(String userId, final String call_type) {
        if (isViewAttached()) {
            getView().showLoading();
        }
        RetrofitHelper.getInstance().create(ApiService.class).setCallCheck(userId, call_type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ChatSysBean>() {
                    @Override
                    protected void onSuccess(ChatSysBean bean) {
                        if (isViewAttached()) {
                            getView().hideLoading();
                            getView().CallSuccess(bean, call_type);
                        }
                    }

                    @Override
                    protected void onFail(String msg, int code) {
                        if (isViewAttached()) {
                            getView().hideLoading();
                            // Failures go to CallError with both code and message instead of a
                            // toast, so the view gets the code as well as the text.
                            getView().CallError(code, msg);
                        }
                    }
                });
    }

    @Override
    public void setAction(Integer user_id, String action) {
        if (isViewAttached()) {
            getView().showLoading();
        }
        RetrofitHelper.getInstance().create(ApiService.class).setAction(user_id, action)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseListObserver<NullBean>() {
                    @Override
                    protected void onSuccess(List<NullBean> list) {
                        if (isViewAttached()) {
                            getView().hideLoading();
                            getView().ActionSuccess(list);
                        }
                    }

                    @Override
                    protected void onFail(String msg, int code) {
                        // Loading is hidden on both outcomes; on failure the toast is shown first.
                        if (isViewAttached()) {
                            getView().showToasts(msg);
                            getView().hideLoading();
                        }
                    }
                });
    }

    @Override
    public void setBlack(int userId, String action) {
        if (isViewAttached()) {
            getView().showLoading();
        }
        // Uses the same setAddBlack request as BlackPresenterImpl.setCancelBlack, with the given
        // action.
        RetrofitHelper.getInstance().create(ApiService.class).setAddBlack(userId, action)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseListObserver<NullBean>() {
                    @Override
                    protected void onSuccess(List<NullBean> list) {
                        if (isViewAttached()) {
                            getView().hideLoading();
                            // The raw list from setAddBlack goes to BlackSuccess with no position,
                            // unlike the cancel path in BlackPresenterImpl.
                            getView().BlackSuccess(list);
                        }
                    }

                    @Override
                    protected void onFail(String msg, int code) {
                        if (isViewAttached()) {
                            getView().showToasts(msg);
                            getView().hideLoading();
                        }
                    }
                });
    }
}
