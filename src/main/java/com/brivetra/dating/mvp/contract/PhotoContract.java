package com.brivetra.dating.mvp.contract;

import com.brivetra.dating.bean.PhotoBean;
import com.brivetra.module_utils.mvp.BaseView;
import com.brivetra.module_utils.mvp.IPresenter;

import java.util.List;

/**
 * setPhoto takes a boxed Integer userid and an int page and answers PhotoSuccess with a list of
 * PhotoBean.
 */
public class PhotoContract {
    public interface PhotoView extends BaseView{
        void PhotoSuccess(List<PhotoBean> data);
    }
    public interface PhotoPresenter extends IPresenter<PhotoView> {
         void setPhoto(Integer userid, int page);
    }
}
