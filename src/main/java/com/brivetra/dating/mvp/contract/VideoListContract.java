/*
 * Pairs a paged video list request and a call check for a user with a view that receives the list,
 * the check result, or a failure message with its code.
 */
package com.brivetra.dating.mvp.contract;

import com.brivetra.dating.bean.ChatSysBean;
import com.brivetra.dating.bean.VideoListBean;
import com.brivetra.module_utils.mvp.BaseView;
import com.brivetra.module_utils.mvp.IPresenter;

import java.util.List;

public class VideoListContract {

    public interface VideoListPresenter extends IPresenter<VideoListView>
    {
        void setVideos(int page);
        /**
         * CallSuccess takes call_type as well as the ChatSysBean, so the view can tell which call
         * type a result is for.
         */
        void setCallCheck(String user_id, String call_type);
    }

    public interface VideoListView extends BaseView
    {
        void VideoListSuccess(List<VideoListBean> list);

        //话费限制
        void CallSuccess(ChatSysBean bean, String call_type);
        void CallFailed(String msg, int code);
    }
}
