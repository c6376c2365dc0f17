/*
 * setLanguageList answers LanguageListSuccess with a list of LanguageBean; setLanguage sends one
 * language string and answers LanguageSuccess with a message string.
 */
package com.brivetra.dating.mvp.contract;

import com.brivetra.dating.bean.LanguageBean;
import com.brivetra.module_utils.mvp.BaseView;
import com.brivetra.module_utils.mvp.IPresenter;

import java.util.List;

public class LanguageContract {
    public interface LanguageView extends BaseView {
        void LanguageListSuccess(List<LanguageBean> data);
        void LanguageSuccess(String msg);
    }
    public interface LanguagePresenter extends IPresenter<LanguageView> {
        void setLanguageList();
        void setLanguage(String language);
    }
}
