/*
 * Pairs a presenter that loads a UserBean by user id with a view that receives the bean or a
 * failure message.
 */
package com.brivetra.dating.mvp.contract;

import com.brivetra.dating.bean.UserBean;
import com.brivetra.module_utils.mvp.BaseView;
import com.brivetra.module_utils.mvp.IPresenter;

public class VoiceContract {

    public interface VoicePresenter extends IPresenter<VoiceView>
    {
    void setUser(Integer user_id);
    }

    public interface VoiceView extends BaseView
    {
        void VoiceFailed(String msg);
        void VoiceSuccess(UserBean bean);
    }
}
