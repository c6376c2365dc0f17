/*
 * setVideo takes a user id and a zero-based page and answers VideoCodeSuccess with one page of
 * VideoListBean; it has no failure callback.
 */
package com.brivetra.dating.mvp.contract;

import com.brivetra.dating.bean.VideoListBean;
import com.brivetra.module_utils.mvp.BaseView;
import com.brivetra.module_utils.mvp.IPresenter;

import java.util.List;

public class MinVideoContract {
    public interface MinVideoView extends BaseView{
        void VideoCodeSuccess(List<VideoListBean> data);
    }
    public interface MinVideoPresenter extends IPresenter<MinVideoView> {
        void setVideo(int userId, int page);
    }
}
