/*
 * Pairs a paged visitor request with a view that receives a whole MyVisitorBean on success or a
 * message on failure.
 */
package com.brivetra.dating.mvp.contract;

import com.brivetra.dating.bean.MyVisitorBean;
import com.brivetra.module_utils.mvp.BaseView;
import com.brivetra.module_utils.mvp.IPresenter;

public class VisitorContract {

    public interface VisitorPresenter extends IPresenter<VisitorView>
    {
        void setVisitor(int page);
    }

    public interface VisitorView extends BaseView
    {
        void VisitorFailed(String msg);
        void VisitorSuccess(MyVisitorBean bean);

    }

}
