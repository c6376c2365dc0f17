/*
 * Declares the presenter and view pair for submitting a report about a user, with image handling
 * steps that sit beside the report request itself.
 */
package com.brivetra.dating.mvp.contract;

import com.brivetra.dating.bean.SevenBean;
import com.brivetra.module_utils.bean.NullBean;
import com.brivetra.module_utils.mvp.BaseView;
import com.brivetra.module_utils.mvp.IPresenter;

import java.io.File;
import java.util.List;

public class ReportContract {

    public interface ReportPresenter extends IPresenter<ReportView>
    {
        void setReport(Integer user_id, Integer report_type, String reason, String report_detail);
        /**
         * Takes the same SevenBean and File pair that SevenSuccess delivers to the view, so the
         * view can pass them straight back here.
         */
        void setImgPath(File file, SevenBean bean);
        void setCosImg(String bucket, String region, File file);
    }

    public interface ReportView extends BaseView
    {
        void ReportSuccess(List<NullBean> list);
        void ReportFailed(String msg);
        void SevenSuccess(SevenBean bean, File file);
        void ImgPathSuccess(String head_pic);
    }

}
