/*
 * setDynamic takes a string id and setUserDynamic an int user id, both with a page, and both
 * answer through DynamicSuccess with one DynamicBean.
 */
package com.brivetra.dating.mvp.contract;

import com.brivetra.dating.bean.DynamicBean;
import com.brivetra.module_utils.mvp.BaseView;
import com.brivetra.module_utils.mvp.IPresenter;

public class DynamicContract {
    public interface DynamicView extends BaseView {
        void DynamicSuccess(DynamicBean data);
    }

    public interface DynamicPresenter extends IPresenter<DynamicView> {
        void setDynamic(String otherid, int page);

        void setUserDynamic(int userid, int page);
    }
}
