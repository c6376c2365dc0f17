/*
 * setSaveImg answers saveSuccess with a SevenBean, the file and a type; setPath takes a file, a
 * SevenBean and the type and answers pathSuccess with a path string and the type.
 */
package com.brivetra.dating.mvp.contract;

import com.brivetra.dating.bean.SevenBean;
import com.brivetra.module_utils.mvp.BaseView;
import com.brivetra.module_utils.mvp.IPresenter;

import java.io.File;

public class FaceAuthContract {
    public interface FaceAuthView extends BaseView{
        void saveSuccess(SevenBean bean, File file, int type);
        void pathSuccess(String path, int type);
    }
    public interface FaceAuthPresenter extends IPresenter<FaceAuthView>{
        void setSaveImg(String secret_id, String secret_key, File file, int type);
        void setPath(File file, SevenBean sevenBean, int type);
    }
}
