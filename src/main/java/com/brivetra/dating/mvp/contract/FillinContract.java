/*
 * Fillin sends sixteen fields and answers FillinSuccess with a LoginBean or FillinFailed with a
 * message. Image upload takes two steps: setCosImg answers ImgSuccess with a SevenBean or
 * ImgFailed, and setPath takes a file and a SevenBean and answers PathSuccess with a path string.
 */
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
         * A long positional list that is almost all strings; only sex is an int. Swapped
         * arguments still compile.
         */
        void Fillin(String email,String phone,String inviteCode,String password,String avatar,
                    String nickname,int sex,String comeFrom,String openid,String thirdNickname,
                    String imei,String mac,String imsi,String language,
                    String country,String extra);

        /**
         * Takes no file or type; the file is given only to setPath.
         */
        void setCosImg(String secret_id,String secret_key);
        void setPath(File file, SevenBean bean);
    }
}
