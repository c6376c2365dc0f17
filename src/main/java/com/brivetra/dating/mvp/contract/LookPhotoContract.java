/*
 * like takes a photo id, a user id and a like string; likeSuccess reports success and carries no
 * data.
 */
package com.brivetra.dating.mvp.contract;

import com.brivetra.module_utils.mvp.BaseView;
import com.brivetra.module_utils.mvp.IPresenter;

public class LookPhotoContract {
    public interface ILookPhotoView extends  BaseView{
        void likeSuccess();

    }

    public interface ILookPhotoPresenter extends IPresenter<ILookPhotoView> {
         void like(Integer photoId, Integer userId, String like);
    }
}
