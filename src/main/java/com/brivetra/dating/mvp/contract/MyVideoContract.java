/*
 * MyVideoPresenter praises, deletes or runs a call check, answered by PraiseSuccess,
 * DeleteSuccess, or CallSuccess and CallFailed; the praise and delete callbacks carry no data.
 */
package com.brivetra.dating.mvp.contract;

import com.brivetra.dating.bean.ChatSysBean;
import com.brivetra.module_utils.mvp.BaseView;
import com.brivetra.module_utils.mvp.IPresenter;

public class MyVideoContract {
    public interface MyVideoView extends BaseView {
        void CallSuccess(ChatSysBean chatSysBean, String call_type);
        void DeleteSuccess();
        void CallFailed(String msg, int type);
        void PraiseSuccess();
    }
    public interface MyVideoPresenter extends IPresenter<MyVideoView>{
        /**
         * type comes before video_id and both are ints, so swapping them still compiles.
         */
        void setVideoPraise(int type, int video_id);
        void setDelete(int suitvideoid);
        void setCallCheck(String phone, String code);
    }
}
