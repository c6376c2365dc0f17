/*
 * Declares a presenter with a single request, setSwitch, which takes no arguments, and a view that
 * receives its result as a SwitchBean.
 */
package com.brivetra.dating.mvp.contract;

import com.brivetra.dating.bean.SwitchBean;
import com.brivetra.module_utils.mvp.BaseView;
import com.brivetra.module_utils.mvp.IPresenter;

public class SettingContract {

    public interface SettingPresenter extends IPresenter<SettingView>
    {
        void setSwitch();
    }

    public interface SettingView extends BaseView
    {
        void SwitchSuccess(SwitchBean bean);
    }
}
