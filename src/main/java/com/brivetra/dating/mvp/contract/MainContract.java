package com.brivetra.dating.mvp.contract;

import com.brivetra.dating.bean.SodokuBean;
import com.brivetra.module_utils.bean.MainBean;
import com.brivetra.module_utils.bean.NullBean;
import com.brivetra.module_utils.mvp.BaseView;
import com.brivetra.module_utils.mvp.IPresenter;

import java.util.List;

public class MainContract {
    public interface MainView extends BaseView{
        void SudokuSuccess(SodokuBean data);
        void ParamsSuccess(MainBean data);
        void VioceSuccess(List<NullBean> data);
        void VideoSuccess(List<NullBean> data);
    }
    /**
     * setVioce and setVideo take the same userId and isAccept but answer through separate
     * callbacks, each with only a NullBean list.
     */
    public interface MainPresenter extends IPresenter<MainView> {
        void setSudoku();
        void setParams();
        void setVioce(Integer userId, Integer isAccept);
        void setVideo(Integer userId, Integer isAccept);
        void LoginTen(String phone, String code);
    }
}
