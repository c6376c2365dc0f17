package com.brivetra.dating.mvp.contract;

import com.brivetra.module_utils.bean.NullBean;
import com.brivetra.module_utils.mvp.BaseView;
import com.brivetra.module_utils.mvp.IPresenter;

import java.util.List;

public class RegistContract {
    public interface RegistView extends BaseView{
        void registerCodeSuccess(NullBean nullBean);
        void checkRegisterCodeSuccess(NullBean nullBeans);
        void checkForgetCodeSuccess(NullBean nullBean);
        void forgetPwdCodeSuccess(NullBean nullBeans);
        /**
         * This is the only callback here that takes a list. The others get a single NullBean.
         */
        void BindCodeSuccess(List<NullBean> nullBeans);
    }
    public interface RegistPresenter extends IPresenter<RegistView>{
        void sendRegisterCode(String phone, String type, String account);
        /**
         * Code checks take the code together with both password fields and one further string.
         */
        void checkRegisterCode(String phone, String yzm, String psw, String repass, String uid);

        void sendForgetPwdCode(String phone, String psw, String account);
        void checkForgetPwdCode(String phone, String yzm, String psw, String repsw, String code);

        void setBindCode(String account);
    }
}
