/*
 * setMyGift answers MyGiftSuccess with a list of the nested GiftBean.ListBeanX.ListBean type
 * rather than whole GiftBean objects, and there is no failure callback.
 */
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
         * userId comes before page, the same order as in MinVideoPresenter.setVideo.
         */
        void setMyGift(int userId, int page);
    }
}
