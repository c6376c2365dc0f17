/*
 * setHoney takes a boxed Integer id and answers HoneySuccess with one DetailsBean or HoneyFailed
 * with a message.
 */
package com.brivetra.dating.mvp.contract;

import com.brivetra.dating.bean.DetailsBean;
import com.brivetra.module_utils.mvp.BaseView;
import com.brivetra.module_utils.mvp.IPresenter;

public class HoneyContract {
    public interface HoneyView extends BaseView {
        void HoneySuccess(DetailsBean data);
        void HoneyFailed(String msg);
    }
    public interface HoneyPresenter extends IPresenter<HoneyView> {
        void setHoney(Integer honey_user_id);
    }
}
