/*
 * MinDetailsPresenter loads details by user id, runs call checks, setBlack and setAction, a
 * two-step image upload and addPhoto, and MinDetailsView gets one callback for each. setCosImg
 * answers SevenSuccess with a SevenBean, the file and a type. setImgPath takes a file, a SevenBean
 * and the type and answers ImgPathSuccess with a path. addPhoto takes a key string and answers
 * AddPhotoSuccess with a list of PhotoBean.
 */
package com.brivetra.dating.mvp.contract;

import com.brivetra.dating.bean.ChatSysBean;
import com.brivetra.dating.bean.DetailsBean;
import com.brivetra.dating.bean.PhotoBean;
import com.brivetra.dating.bean.SevenBean;
import com.brivetra.module_utils.bean.NullBean;
import com.brivetra.module_utils.mvp.BaseView;
import com.brivetra.module_utils.mvp.IPresenter;

import java.io.File;
import java.util.List;

public class MinDetailsContract {
    public interface MinDetailsView extends BaseView{
        void MinDetailsSuccess(DetailsBean data);
        void CallSuccess(ChatSysBean chatSysBean, String call_type);
        /**
         * Carries an int type along with the message, unlike CallSuccess, which carries a
         * call_type string.
         */
        void CallFailed(String msg, int type);
        void BlackSuccess(List<NullBean> data);
        void ActionSuccess(List<NullBean> data);
        void SevenSuccess(SevenBean bean, File imgfile, int type);
        void ImgPathSuccess(String path, int type);
        void AddPhotoSuccess(List<PhotoBean> data);

    }
    public interface MinDetailsPresenter extends IPresenter<MinDetailsView>{
        /**
         * userid is a boxed Integer, unlike the int taken by setBlack.
         */
        void setMinDetails(Integer userid);
        void setCallCheck(String phone, String code);
        void setBlack(int userid, String action);
        /**
         * user_id is an int and action is a string, the same shape as setBlack.
         */
        void setAction(int user_id, String action);
        void setCosImg(String secret_id, String secret_key, File file, int type);
        void setImgPath(File file, SevenBean sevenBean, int type);
        void addPhoto(String key);
    }
}
