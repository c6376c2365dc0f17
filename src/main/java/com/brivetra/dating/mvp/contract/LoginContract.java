/*
 * ILoginPresenter has three calls, each with a success and a failure callback on ILoginView: login
 * with LoginSuccess or LoginFailed, LoginTen with TenSuccess or TenFailed, and ThirdLogin with
 * ThirdSuccess or ThirdFailed.
 */
package com.brivetra.dating.mvp.contract;

import com.brivetra.dating.bean.LoginBean;
import com.brivetra.module_utils.mvp.BaseView;
import com.brivetra.module_utils.mvp.IPresenter;

public class LoginContract {
    public interface ILoginView extends BaseView {
        void LoginSuccess(LoginBean loginBean);

        void LoginFailed(String msg);

        void TenSuccess();

        void TenFailed();

        void ThirdSuccess(LoginBean loginBean);

        /**
         * Unlike LoginFailed, this one also carries an int code the view can branch on.
         */
        void ThirdFailed(String msg, int code);
    }

    public interface ILoginPresenter extends IPresenter<ILoginView> {
        /**
         * sex is a boxed Integer and may be null.
         */
        void login(String account, String password, String invite_code, Integer sex);

        void LoginTen(String third, String type);

        void ThirdLogin(String platform, String avatar, String openid);

    }

}
