package com.brivetra.dating.mvp.contract;

import com.brivetra.dating.bean.HoneyBean;
import com.brivetra.module_utils.mvp.BaseView;
import com.brivetra.module_utils.mvp.IPresenter;

import java.util.List;

public class HoneyListContract {
    public interface HoneyListView extends BaseView{
        void HoneySuccess(List<HoneyBean> data);
        void HoneyFailed(String msg);
    }
    public interface HoneyListPresenter extends IPresenter<HoneyListView> {
        /**
         * type is a string and page an int. Each reply is a list of HoneyBean.
         */
        void Honey(String type, int page);
    }
}
