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
         * The binding callbacks take a list. The others get a single NullBean.
         */
        void BindCodeSuccess(List<NullBean> nullBeans);
        void BindPassSuccess(List<NullBean> nullBeans);
    }
    public interface RegistPresenter extends IPresenter<RegistView>{
        void sendRegisterCode(String channel, String account, String countryCode);
        /**
         * Code checks take the channel and account together with the code and both password fields.
         */
        void checkRegisterCode(String channel, String account, String code, String password, String passwordConfirm);

        void sendForgetPwdCode(String channel, String account, String countryCode);
        void checkForgetPwdCode(String channel, String account, String code, String password, String passwordConfirm);

        void setBindCode(String account);
        void setBindPass(String account, String code, String password, String passwordConfirm);
    }
}
