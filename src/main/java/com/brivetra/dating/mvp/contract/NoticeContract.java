/*
 * setNotice sends four strings, key, value, startTime and endTime, and NoticeSuccess returns a
 * NullBean list together with a message.
 */
package com.brivetra.dating.mvp.contract;

import com.brivetra.module_utils.bean.NullBean;
import com.brivetra.module_utils.mvp.BaseView;
import com.brivetra.module_utils.mvp.IPresenter;

import java.util.List;

public class NoticeContract {
    public interface NoticeView extends BaseView {
        void NoticeSuccess(List<NullBean> data, String msg);
    }
    public interface NoticePresenter extends IPresenter<NoticeView> {
       void setNotice(String key, String value, String startTime, String endTime);
    }
}
