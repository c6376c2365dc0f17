/*
 * Declares the presenter and view for posting a dynamic with images. Each image step and its
 * result carries an int position, so every asynchronous answer can be matched back to the image it
 * belongs to.
 */
package com.brivetra.dating.mvp.contract;

import com.brivetra.dating.bean.SevenBean;
import com.brivetra.module_utils.bean.NullBean;
import com.brivetra.module_utils.mvp.BaseView;
import com.brivetra.module_utils.mvp.IPresenter;

import java.io.File;
import java.util.List;

public class SendDynamicContract {

    public interface SendDynamicPresenter extends IPresenter<SendDynamicView>
    {
        void setImgPath(File file, SevenBean bean, int position);
        void setDynamic(String content, String result, String cover_pic, int topic_type);
        /**
         * Takes a File and position, the same pair that SevenSuccess later hands to the view
         * together with a SevenBean.
         */
        void setSavenImg(String bucket, String region, File file, int position);
        void setCompressPath(String from, String to, int position);
    }

    public interface SendDynamicView extends BaseView
    {
        void ImgPathSuccess(String head_pic, int position);
        void SendDynamicSuccess(List<NullBean> list);
        void SevenSuccess(SevenBean bean, File file, int position);
        //图片压缩
        void CompressPath(String path, int position);
    }

}
