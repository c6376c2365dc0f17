/*
 * setBindPass and setBindCode on AccountPresenter report through bindSuccess and bindCodeSuccess
 * on AccountView, each with a list of NullBean.
 */
package com.brivetra.dating.mvp.contract;

import com.brivetra.module_utils.bean.NullBean;
import com.brivetra.module_utils.mvp.BaseView;
import com.brivetra.module_utils.mvp.IPresenter;

import java.util.List;

public class AccountContract {
    public interface AccountView extends BaseView {
        void bindSuccess(List<NullBean> nullBeans);

        void bindCodeSuccess(List<NullBean> nullBeans);
    }

    public interface AccountPresenter extends IPresenter<AccountView> {
        /**
         * The four arguments are strings in the order phone, code, psw, account, so swapped
         * arguments still compile.
         */
        void setBindPass(String phone, String code, String psw, String account);

        void setBindCode(String account);
    }
}
