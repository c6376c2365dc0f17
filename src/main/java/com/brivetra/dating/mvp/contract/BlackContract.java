/*
 * setBlack takes an int user id and answers BlackSuccess with a list of BalckBean; setCancelBlack
 * answers CancelSuccess with a NullBean list.
 */
package com.brivetra.dating.mvp.contract;

import com.brivetra.dating.bean.BalckBean;
import com.brivetra.module_utils.bean.NullBean;
import com.brivetra.module_utils.mvp.BaseView;
import com.brivetra.module_utils.mvp.IPresenter;

import java.util.List;

public class BlackContract {
    public interface BlackView extends BaseView {
        void BlackSuccess(List<BalckBean> data);

        void CancelSuccess(List<NullBean> nullBeans, int position);
    }

    public interface BlackPresenter extends IPresenter<BlackView> {
        void setBlack(int userid);

        /**
         * CancelSuccess has the same position parameter, so the view can match a reply to a row.
         */
        void setCancelBlack(int userid, String action, int position);
    }
}
