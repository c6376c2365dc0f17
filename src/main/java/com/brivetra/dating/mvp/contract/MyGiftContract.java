package com.brivetra.dating.mvp.contract;

import com.brivetra.dating.bean.GiftBean;
import com.brivetra.module_utils.mvp.BaseView;
import com.brivetra.module_utils.mvp.IPresenter;

import java.util.List;

public class MyGiftContract {
    public interface MyGiftView extends BaseView{
        void MyGiftSuccess(List<GiftBean.ListBeanX.ListBean> data);
    }
    public interface MyGiftPresenter extends IPresenter<MyGiftView> {
        /**
         * page comes before userId, the reverse of the order in MinVideoPresenter.setVideo.
         */
        void setMyGift(int page, int userId);
    }
}
