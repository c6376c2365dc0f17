/*
 * Fragment that only inflates the frame_money layout, with no presenter and no setup in init.
 */
package com.brivetra.dating.chatframe.fragment;

import com.brivetra.dating.R;
import com.brivetra.module_utils.base.BaseFragment;
import com.brivetra.module_utils.mvp.IPresenter;

public class MoneyFrame extends BaseFragment {


    public MoneyFrame() {
        // Required empty public constructor
    }

    @Override
    protected IPresenter createPresenter() {
        return null;
    }

    @Override
    protected int setLayout() {
        return R.layout.frame_money;
    }

    /**
     * Nothing runs here after the layout is inflated.
     */
    @Override
    protected void init() {

    }





}
