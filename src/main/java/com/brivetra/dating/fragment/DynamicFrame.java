/*
 * Shows one list page per menu entry under a tab strip, switching pages by hiding every child
 * fragment and showing the selected one. setDynamicList must supply the entries before init runs,
 * because init builds the pages from them and adds them all to the frame container in one
 * transaction, showing the first. The tab listener and setFragments share the fragments list,
 * whose order matches the entries, so tab position i maps to page i. The button opens the screen
 * for sending a post.
 */
package com.brivetra.dating.fragment;

import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.brivetra.dating.R;
import com.brivetra.dating.dynamicframe.activity.SendDynamicActivity;
import com.brivetra.dating.dynamicframe.fragment.DynamicListFrame;
import com.brivetra.module_utils.base.BaseFragment;
import com.brivetra.module_utils.bean.MainBean;
import com.brivetra.module_utils.customview.ScaleTabLayout;
import com.brivetra.module_utils.mvp.IPresenter;

import java.util.ArrayList;
import java.util.List;

public class DynamicFrame extends BaseFragment {


    @BindView(R.id.dynamic_stab)
    ScaleTabLayout dynamicStab;
    @BindView(R.id.dynamic_btn)
    ImageView dynamicBtn;
    @BindView(R.id.dynamic_frame)
    FrameLayout dynamicFrame;
    /**
     * Child pages in the same order as dynamicList; setDynamicStab clears and rebuilds it.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private List<MainBean.MenuBean> dynamicList = new ArrayList<>();

    public void setDynamicList(List<MainBean.MenuBean> dynamicList) {
        this.dynamicList = dynamicList;
    }

    @Override
    protected int setLayout() {
        return R.layout.frame_dynamic;
    }

    @Override
    protected void init() {
        setDynamicStab();
        setFragments();

    }

    public void setDynamicStab() {
        fragments.clear();
        for (MainBean.MenuBean bean : dynamicList) {
            DynamicListFrame frame = new DynamicListFrame();
            frame.setDynamicList(bean.getKey(), bean.getEmptyTips());
            fragments.add(frame);
        }
        if (dynamicStab != null) {
            dynamicStab.setTitleList(dynamicList);
            dynamicStab.setDefaultSelectPosition(0);
        }
        dynamicStab.addOnScaleTabSelectedListener(new ScaleTabLayout.OnScaleTabSelectedListener() {
            @Override
            public void onScaleTabSelected(int lastPosition, int position) {
                // The position from the tab is used directly as an index into fragments, so it
                // must be below the number of entries.
                dynamicStab.selectPosition(position);
                FragmentManager manager = getChildFragmentManager();
                FragmentTransaction transaction = manager.beginTransaction();
                if (fragments != null && fragments.size() > 0) {
                    for (Fragment fragment : fragments) {
                        transaction.hide(fragment);
                    }

                    transaction.show(fragments.get(position)).commit();
                }

            }
        });
    }

    private void setFragments() {
        FragmentManager manager = getChildFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        if (fragments != null)
            if (fragments.size() > 0) {
                for (int i = 0; i < fragments.size(); i++) {
                    if (dynamicList != null && dynamicList.size() > 0) {
                        // Each page is tagged with its entry's empty-tips text. dynamicList is
                        // read at index i, so it needs at least as many entries as fragments,
                        // which holds when both come from the same setDynamicStab call.
                        transaction.add(R.id.dynamic_frame, fragments.get(i), dynamicList.get(i).getEmptyTips());
                    }
                }

                if (fragments != null)
                    for (Fragment fragment : fragments) {
                        transaction.hide(fragment);
                    }
                // With two entries, both pages are added and hidden, then page 0 is shown, and all
                // of it is committed together.
                transaction.show(fragments.get(0)).commit();
            }
    }

    /**
     * Each cast relies on every page being a DynamicListFrame, as setDynamicStab creates them.
     */
    public void refreshFragments() {
        if (!fragments.isEmpty()) {
            for (Fragment fragment : fragments) {
                ((DynamicListFrame) fragment).refreshData();
            }
        }

    }

    @Override
    protected IPresenter createPresenter() {
        return null;
    }

    @OnClick(R.id.dynamic_btn)
    public void onViewClicked() {

        showStart(SendDynamicActivity.class, 1);
    }
}
