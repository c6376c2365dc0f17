/*
 * PwdPresenter has four calls, each with its own PwdView callback: setFGPass to fGPassSuccess,
 * setBindPass to bindSuccess, checkRegisterPwd to checkRegisterPwdSuccess and modifyPwd to
 * modifyPwdSuccess.
 */
package com.brivetra.dating.mvp.contract;

import com.brivetra.module_utils.bean.NullBean;
import com.brivetra.module_utils.mvp.BaseView;
import com.brivetra.module_utils.mvp.IPresenter;

import java.util.List;

public class PwdContract {
    public interface PwdView extends BaseView{
        /**
         * fGPassSuccess and bindSuccess receive a list, while modifyPwdSuccess and
         * checkRegisterPwdSuccess receive a single NullBean.
         */
        void fGPassSuccess(List<NullBean> nullBeans);
        void modifyPwdSuccess(NullBean nullBean);
        void checkRegisterPwdSuccess(NullBean nullBeans);
        void bindSuccess(List<NullBean> nullBeans);
    }
    public interface PwdPresenter extends IPresenter<PwdView>{
        /**
         * Four strings in the order pass, checkpass, phone, yzm.
         */
        void setFGPass(String pass, String checkpass, String phone, String yzm);

        void setBindPass(String phone, String code, String psw, String account);

        /**
         * Takes only account and code, no password.
         */
        void checkRegisterPwd(String account, String code);
        void modifyPwd(String oldpassword, String newpassword, String phone, String yzm);
    }
}
