package com.brivetra.dating.mvp.contract;

import com.brivetra.dating.bean.GiftBean;
import com.brivetra.module_utils.mvp.BaseView;
import com.brivetra.module_utils.mvp.IPresenter;

public class GiftContract {
    public interface GiftView extends BaseView {
        void GiftSuccess(GiftBean data);
        void GiftFailed(String msg);
    }
    public interface GiftPresenter extends IPresenter<GiftView>{
        /**
         * The user id is a string too. The reply is a single GiftBean or a message.
         */
        void setGift(String scene,String userId);
    }

}
