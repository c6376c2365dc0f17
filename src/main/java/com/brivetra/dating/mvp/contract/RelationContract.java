/*
 * Pairs a presenter that loads relation data by a type string and a page number with a view that
 * receives either a list of RelationBean or a failure message.
 */
package com.brivetra.dating.mvp.contract;

import com.brivetra.dating.bean.RelationBean;
import com.brivetra.module_utils.mvp.BaseView;
import com.brivetra.module_utils.mvp.IPresenter;

import java.util.List;

public class RelationContract {

    public interface RelationViewPresenter extends IPresenter<RelationView>
    {
        void setRelationView(String type, int page);
    }

    public interface RelationView extends BaseView
    {
        void RelationFailed(String msg);
        void RelationViewSuccess(List<RelationBean> list);
    }

}
