/*
 * Shows a row of title entries that open a web page, a view pager of list pages kept in step with
 * a tab strip, and a search box that looks up a number through the presenter. setHoneyList may run
 * before or after init: the fragments list it fills is the same object handed to FramePagerAdapter
 * in setHoneyTabs, and later calls also pass it to addFrame. A search stores the parsed number in
 * uid, and HoneySuccess opens the details screen with that stored value. Two buttons switch
 * between the title and the search box.
 */
package com.brivetra.dating.fragment;

import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brivetra.dating.R;
import com.brivetra.dating.activity.PayWebActivity;
import com.brivetra.dating.adapter.HoneyTitleAdapter;
import com.brivetra.dating.bean.DetailsBean;
import com.brivetra.dating.honeyframe.fragment.HoneyListFrame;
import com.brivetra.dating.minframe.activity.MinDetailsActivity;
import com.brivetra.dating.mvp.contract.HoneyContract;
import com.brivetra.dating.mvp.impl.HoneyPresenterImpl;
import com.brivetra.module_utils.base.BaseFragment;
import com.brivetra.module_utils.bean.MainBean;
import com.brivetra.module_utils.customview.ScaleTabLayout;
import com.brivetra.module_utils.utils.Utils;
import com.brivetra.module_utils.viewpage.FramePagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class HoneyFrame extends BaseFragment<HoneyPresenterImpl> implements HoneyContract.HoneyView, TextView.OnEditorActionListener {

    @BindView(R.id.honey_lay)
    RelativeLayout honeyLay;
    @BindView(R.id.honey_tab)
    ScaleTabLayout honeyTab;
    @BindView(R.id.honey_rv)
    RecyclerView honeyRv;
    @BindView(R.id.honey_viewpager)
    ViewPager honeyViewpager;
    @BindView(R.id.honey_edit)
    EditText honeyEdit;
    @BindView(R.id.honey_edit_btn)
    TextView honeyEditBtn;
    @BindView(R.id.honey_search)
    ImageView honeySearch;
    @BindView(R.id.honey_title)
    TextView honeyTitle;
    /**
     * Pages in homelist order; this same list object is passed to FramePagerAdapter.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private List<MainBean.HomeTopMenuBean> topList = new ArrayList<>();
    private List<MainBean.MenuBean> homelist = new ArrayList<>();
    private HoneyTitleAdapter titleAdapter;
    private FramePagerAdapter framePagerAdapter;

    public void setHoneyList(List<MainBean.HomeTopMenuBean> topList, List<MainBean.MenuBean> homelist) {
        this.topList = topList;
        this.homelist = homelist;

        if (titleAdapter != null) {
            titleAdapter.setNewData(topList);
        }
        if (honeyTab != null) {
            honeyTab.setTitleList(homelist);
            honeyTab.setDefaultSelectPosition(0);
        }
        // Pages are rebuilt on every call, one HoneyListFrame per entry with its key and
        // empty-tips text.
        fragments.clear();
        for (MainBean.MenuBean bean : homelist) {
            HoneyListFrame frame = new HoneyListFrame();
            frame.HoneyList(bean.getKey(), bean.getEmptyTips());
            fragments.add(frame);
        }

        if (framePagerAdapter != null) {
            framePagerAdapter.addFrame(fragments);
        }
        if (honeyViewpager != null) {
            // The limit equals the page count, so with three pages it is 3, enough for the pager
            // to keep every page alive.
            honeyViewpager.setOffscreenPageLimit(fragments.size());
        }
    }

    /**
     * Each cast relies on every page being a HoneyListFrame, as setHoneyList creates them.
     */
    public void refreshFragments() {
        if (!fragments.isEmpty()) {
            for (Fragment fragment : fragments) {
                ((HoneyListFrame) fragment).refreshData();
            }
        }

    }


    @Override
    protected int setLayout() {
        return R.layout.frame_honey;
    }

    @Override
    protected HoneyPresenterImpl createPresenter() {
        return new HoneyPresenterImpl();
    }

    @Override
    protected void init() {
        // The title row shows the topList present at init; setHoneyList refreshes it afterwards.
        setRv();
        setHoneyTabs();
        honeyEdit.setOnEditorActionListener(this);

    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the search action is handled, yet true is returned for every action, so the
        // editor's default handling never runs.
        switch (actionId) {
            case EditorInfo.IME_ACTION_SEARCH:
                String number = honeyEdit.getText().toString();
                if (Utils.isEmpty(number)) {
                    showToast(getString(R.string.toast_honey_number));
                } else {
                    // Text that is not a plain int, such as letters or too many digits, gets the
                    // same toast as an empty number.
                    try {
                        uid = Integer.parseInt(number);
                    } catch (NumberFormatException e) {
                        showToast(getString(R.string.toast_honey_number));
                        break;
                    }
                    // uid keeps this value for HoneySuccess, so a newer search made before the
                    // reply changes which id gets opened.
                    mPresenter.setHoney(uid);
                }

                break;

        }
        return true;
    }

    private int uid;

    public void setHoneyTabs() {
        // Tab taps move the pager and page swipes move the tab, which keeps both on the same
        // index.
        honeyTab.addOnScaleTabSelectedListener(new ScaleTabLayout.OnScaleTabSelectedListener() {
            @Override
            public void onScaleTabSelected(int lastPosition, int position) {
                honeyTab.selectPosition(position);
                honeyViewpager.setCurrentItem(position);
            }
        });
        // Built with the current fragments list, which is empty if setHoneyList has not run yet.
        framePagerAdapter = new FramePagerAdapter(getChildFragmentManager(), fragments);
        honeyViewpager.setAdapter(framePagerAdapter);
        honeyViewpager.setCurrentItem(0);
        honeyViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                honeyTab.selectPosition(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    public void setRv() {
        LinearLayoutManager manager = new LinearLayoutManager(mActivity);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        honeyRv.setLayoutManager(manager);
        // The adapter is created only once; later calls just replace its data and click listener.
        if (titleAdapter == null) {
            titleAdapter = new HoneyTitleAdapter(R.layout.adapter_honey_title);
            honeyRv.setAdapter(titleAdapter);
        }
        titleAdapter.setNewData(topList);
        titleAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the web screen with the url of the tapped title entry.
                showStart(PayWebActivity.class, titleAdapter.getData().get(position).getUrl());
            }
        });

    }

    @Override
    public void HoneySuccess(DetailsBean bean) {
        // Opens the details screen with the stored uid, not with anything read from bean.
        showStart(MinDetailsActivity.class, uid);
    }

    @Override
    public void HoneyFailed(String msg) {

    }

    @OnClick({R.id.honey_edit_btn, R.id.honey_search})
    public void onViewClicked(View view) {
        // The edit button returns to title mode and the search icon switches to the search box;
        // each hides the other pair of views.
        switch (view.getId()) {
            case R.id.honey_edit_btn:
                honeySearch.setVisibility(View.VISIBLE);
                honeyTitle.setVisibility(View.VISIBLE);
                honeyEdit.setVisibility(View.GONE);
                honeyEditBtn.setVisibility(View.GONE);
                break;
            case R.id.honey_search:
                honeySearch.setVisibility(View.GONE);
                honeyTitle.setVisibility(View.GONE);
                honeyEdit.setVisibility(View.VISIBLE);
                honeyEditBtn.setVisibility(View.VISIBLE);

                break;
        }
    }
}
