/*
 * Shows a three-page relations screen where a ScaleTabLayout and a ViewPager stay in step. init
 * reads the starting page index from the launching intent, then setHoneyTabs builds one MenuBean
 * per tab and one RelationFrame per bean, keyed by the bean's key. It then wires listeners in both
 * directions: selecting a tab moves the pager, and a page change re-selects the tab. The titlelist
 * and fragments lists are filled in the same order, so tab i always maps to page i.
 */
package com.brivetra.dating.minframe.activity;

import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.brivetra.dating.R;
import com.brivetra.dating.minframe.fragment.RelationFrame;
import com.brivetra.module_utils.base.BaseActivity;
import com.brivetra.module_utils.bean.MainBean;
import com.brivetra.module_utils.customview.ScaleTabLayout;
import com.brivetra.module_utils.mvp.IPresenter;
import com.brivetra.module_utils.viewpage.FramePagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class RelationActivity extends BaseActivity {


    @BindView(R.id.relation_back)
    TextView relationBack;
    @BindView(R.id.relation_tablay)
    ScaleTabLayout relationTablay;
    @BindView(R.id.relation_viewpage)
    ViewPager relationViewpage;
    private FramePagerAdapter framePagerAdapter;


    /**
     * Filled in the same order as titlelist, so a list index is both the tab position and the
     * pager page.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private List<MainBean.MenuBean> titlelist = new ArrayList<>();
    /**
     * Starting tab and page index. It defaults to 0 when the "number" extra is missing; the valid
     * positions are 0 to 2, one per tab built in setHoneyTabs.
     */
    private int postion=0;
    @Override
    protected IPresenter createPresenter() {
        return null;
    }

    @Override
    protected int setLayout() {
        return R.layout.activity_relation;
    }

    @Override
    protected void init() {
        // Must be read before setHoneyTabs, which uses it for both the default tab and the pager's
        // first page.
        postion= getIntent().getIntExtra("number", 0);
        setHoneyTabs();
    }


    @OnClick(R.id.relation_back)
    public void onViewClicked() {
        finish();
    }

    private void setHoneyTabs() {
        // Both lists are cleared first, so they hold exactly three entries even if this method
        // runs more than once.
        titlelist.clear();
        titlelist.add(new MainBean.MenuBean(getString(R.string.relation_friend), "friend"));
        titlelist.add(new MainBean.MenuBean(getString(R.string.relation_follow), "list"));
        titlelist.add(new MainBean.MenuBean(getString( R.string.relation_fans), "fans"));

        fragments.clear();
        for (MainBean.MenuBean bean : titlelist) {
            fragments.add(new RelationFrame(bean.getKey()));
        }

        // 设置TabLayout标签的显示方式
        relationTablay.setTitleList(titlelist);
            // Sets the same starting index as setCurrentItem below, so the tab strip and the pager
            // open on the same entry.
            relationTablay.setDefaultSelectPosition(postion);
            //设置导航栏的监听器
            relationTablay.addOnScaleTabSelectedListener(new ScaleTabLayout.OnScaleTabSelectedListener() {
                @Override
                public void onScaleTabSelected(int unselectedPosition, int selectedPosition) {
                    relationTablay.selectPosition(selectedPosition);
                    relationViewpage.setCurrentItem(selectedPosition);

                }
            });
            framePagerAdapter = new FramePagerAdapter(getSupportFragmentManager(),fragments);
            relationViewpage.setAdapter(framePagerAdapter);
            // The limit equals the page count (3), so every fragment stays attached off-screen
            // instead of being rebuilt when the user swipes back to it.
            relationViewpage.setOffscreenPageLimit(fragments.size());
            relationViewpage.setCurrentItem(postion);
            //viewPager页面变化时，TabLayout页面更着变化
            relationViewpage.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int i) {
                    // Keeps the tab strip in step with swipes; the tab listener above covers the
                    // opposite direction, from tab tap to page.
                    relationTablay.selectPosition(i);
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }

            });
    }
}
