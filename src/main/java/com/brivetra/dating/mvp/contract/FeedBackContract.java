/*
 * setFeedBack answers FeedBackSuccess with a NullBean list or FeedBackFailed with a message;
 * getPhoneOrEmail takes no arguments and answers getPhoneOrEmailSuccess with one AccountBean.
 */
package com.brivetra.dating.mvp.contract;

import com.brivetra.dating.bean.AccountBean;
import com.brivetra.module_utils.bean.NullBean;
import com.brivetra.module_utils.mvp.BaseView;
import com.brivetra.module_utils.mvp.IPresenter;

import java.util.List;

public class FeedBackContract {
    public interface FeedBackView extends BaseView {
        void FeedBackSuccess(List<NullBean> data);
        void FeedBackFailed(String msg);
        void getPhoneOrEmailSuccess(AccountBean data);
    }
    public interface FeedBackPresenter extends IPresenter<FeedBackView> {
      /**
       * All four are strings in the order type, url, content, img, so swapped arguments still
       * compile.
       */
      void setFeedBack(String type, String url,String content,String img);
      void getPhoneOrEmail();
    }
}
