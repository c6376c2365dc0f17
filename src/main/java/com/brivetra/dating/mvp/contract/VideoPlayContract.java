/*
 * Pairs a presenter that deletes an item by int id with a view whose only callback, DeleteSuccess,
 * takes no arguments.
 */
package com.brivetra.dating.mvp.contract;

import com.brivetra.module_utils.mvp.BaseView;
import com.brivetra.module_utils.mvp.IPresenter;

/**
 * 微视播放
 */
public class VideoPlayContract {

    public interface VideoPlayPresenter extends IPresenter<VideoPlayView>
    {
        void setDelete(int id);
    }

    public interface VideoPlayView extends BaseView
    {
        void DeleteSuccess();
    }
}
