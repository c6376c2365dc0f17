/*
 * Pairs a presenter that fetches one user's details by id, or a top search list, with a view that
 * gets a DetailsBean or a list of SearchBean.
 */
package com.brivetra.dating.mvp.contract;

import com.brivetra.dating.bean.DetailsBean;
import com.brivetra.dating.bean.SearchBean;
import com.brivetra.module_utils.mvp.BaseView;
import com.brivetra.module_utils.mvp.IPresenter;

import java.util.List;

public class SearchContract {
    public interface SearchPresenter extends IPresenter<SearchView>
    {
        void setSearch(final Integer user_id);
        void setSearchTop();
    }

    public interface SearchView extends BaseView
    {
        void SearchSuccess(DetailsBean bean);
        void SearchTopSuccess(List<SearchBean> list);
    }
}
