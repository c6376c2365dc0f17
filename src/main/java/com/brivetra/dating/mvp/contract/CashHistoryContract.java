/*
 * getWdList takes an int type and page and answers either getWdListSuccess with one WdHistoryBean
 * or getWdListFailed with a message.
 */
package com.brivetra.dating.mvp.contract;

import com.brivetra.dating.bean.WdHistoryBean;
import com.brivetra.module_utils.mvp.BaseView;
import com.brivetra.module_utils.mvp.IPresenter;

public class CashHistoryContract {
    public interface CashHistoryView extends BaseView{
        void getWdListFailed(String msg);

        void getWdListSuccess(WdHistoryBean wdHistoryBean);
    }

    public interface ICashHistoryPresenter extends IPresenter<CashHistoryView>{
        void getWdList(int type,int page);
    }
}
