package com.brivetra.dating.mvp.contract;

import com.brivetra.dating.bean.MinBean;
import com.brivetra.module_utils.mvp.BaseView;
import com.brivetra.module_utils.mvp.IPresenter;

/**
 * setMy takes no arguments and answers MySuccess with one MinBean or MyFailed with a message.
 */
public class MyContract {
    public interface MyView extends BaseView {
        void MySuccess(MinBean data);
        void MyFailed(String msg);
    }
    public interface MyPresenter extends IPresenter<MyView> {
        void setMy();
    }
}
