/*
 * Pairs a presenter for publishing a video with its view. CosSuccess hands the view a SevenBean
 * and a File, the same pair setPath takes, and PathSuccess gives a pic string of the kind
 * setAddVideo takes along with a url.
 */
package com.brivetra.dating.mvp.contract;

import com.brivetra.dating.bean.SevenBean;
import com.brivetra.module_utils.bean.NullBean;
import com.brivetra.module_utils.mvp.BaseView;
import com.brivetra.module_utils.mvp.IPresenter;

import java.io.File;
import java.util.List;

public class SendVideoContract {

    public interface SendVideoPresenter extends IPresenter<SendVideoView>
    {
        void setPath(File file, SevenBean bean);
        void setAddVideo(String pic, String url);
        void setCosToken(String bucket, String region, File file);
    }

    public interface SendVideoView extends BaseView
    {
        void PathSuccess(String pic);
        void VideoSuccess(List<NullBean> list);
        void CosSuccess(SevenBean bean, File file);
    }

}
