package com.brivetra.dating.mvp.contract;

import com.brivetra.dating.bean.LoginBean;
import com.brivetra.dating.bean.SevenBean;
import com.brivetra.module_utils.mvp.BaseView;
import com.brivetra.module_utils.mvp.IPresenter;

import java.io.File;

public class FillinContract {
    public interface FillinView extends BaseView{
        void FillinSuccess(LoginBean loginBean);
        void FillinFailed(String msg);
        void ImgSuccess(SevenBean bean);
        void ImgFailed(String msg);
        void PathSuccess(String path);
    }
    public interface FillinPresenter extends IPresenter<FillinView>{
        /**
         * A long positional list that is almost all strings; only marriage is an int. Swapped
         * arguments still compile.
         */
        void Fillin(String headimg,String nickname,String sex,String age,String hrgiht,
                    String weight,int marriage,String level,String job,String income,
                    String scope,String invite,String password,String repassword,
                    String cp_code,String phone);

        /**
         * Unlike the other screens, this takes no File. setPath supplies the file together with
         * the SevenBean.
         */
        void setCosImg(String secret_id,String secret_key);
        void setPath(File file, SevenBean bean);
    }
}
