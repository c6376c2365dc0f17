/*
 * Builds the home screen's tabbed pages from a menu list: a video page for the entry keyed "video"
 * and, for other entries, one of two list pages chosen by the stored sex value. setHomeList may
 * arrive before or after the view is bound. It keeps the entries and, once the tab strip exists,
 * swaps the child fragments in place; init covers the earlier case. Selecting a tab shows only
 * that page, tells the setSelect callback whether it is the video page along with the last user id
 * from the video page, and posts an EventDto on the EventBus.
 */
package com.brivetra.dating.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.brivetra.dating.R;
import com.brivetra.dating.api.Constant;
import com.brivetra.dating.bean.EventDto;
import com.brivetra.dating.dialog.NewGuideDialog;
import com.brivetra.dating.homepageframe.activity.SearchActivity;
import com.brivetra.dating.homepageframe.activity.SendVideoActivity;
import com.brivetra.dating.homepageframe.fragment.HomeListFrame;
import com.brivetra.dating.homepageframe.fragment.VideoListFrame;
import com.brivetra.dating.honeyframe.fragment.HoneyListFrame;
import com.brivetra.module_utils.base.BaseFragment;
import com.brivetra.module_utils.bean.MainBean;
import com.brivetra.module_utils.cache.SpUtils;
import com.brivetra.module_utils.customview.ScaleTabLayout;
import com.brivetra.module_utils.mvp.IPresenter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class HomePageFrame extends BaseFragment {

    @BindView(R.id.home_page_seach)
    ImageView homePageSeach;
    @BindView(R.id.home_page_scaletab)
    ScaleTabLayout homePageScaletab;
    @BindView(R.id.home_page_send)
    TextView homePageSend;
    @BindView(R.id.home_page_frame)
    FrameLayout homePageFrame;
    @BindView(R.id.home_pager_lay)
    ConstraintLayout homePagerLay;
    /**
     * Optional listener; each call site checks it for null before using it.
     */
    public setSelect setSelect;
    /**
     * Pages parallel to homelist, index for index.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private List<MainBean.MenuBean> homelist = new ArrayList<>();

    /**
     * Every entry needs a non-null key, because getKey().equals throws on null. Each call rebuilds
     * fragments; once the view is bound, the old ones are removed and the new ones handed to
     * setFragments for adding.
     */
    public void setHomeList(List<MainBean.HomeTopMenuBean> topList, List<MainBean.MenuBean> homelist) {
        this.homelist = homelist;
        if (homePageScaletab != null) {
            homePageScaletab.setTitleList(homelist);
            homePageScaletab.setDefaultSelectPosition(0);
        }
        if (homePageScaletab != null && !fragments.isEmpty()) {
            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            for (Fragment fragment : fragments) {
                transaction.remove(fragment);
            }
            transaction.commit();
        }
        fragments.clear();
        for (MainBean.MenuBean bean : homelist) {
            if (bean.getKey().equals("video")) {
                VideoListFrame frame = new VideoListFrame();
                frame.setOnVideoSelect(new VideoListFrame.OnVideoSelect() {
                    @Override
                    public void onVideo(int id) {
                        // The id is kept in userids so later tab changes report it too. select is
                        // true only while the tab at currentPositions is the video tab.
                        userids = id;
                        if (setSelect != null) {
                            boolean select = homelist.get(currentPositions).getKey().equals("video");
                            setSelect.Select(select, userids);
                        }
                    }
                });
                fragments.add(frame);
            } else {
                // A sex value of 1 gets HomeListFrame pages and any other value gets
                // HoneyListFrame; refreshFragments repeats this test to pick its casts.
                if (SpUtils.getInt(mActivity, Constant.Sex) == 1) {
                    HomeListFrame frame = new HomeListFrame();
                    frame.setHomeList(bean.getKey(), bean.getEmptyTips());
                    fragments.add(frame);
                } else {
                    HoneyListFrame frame = new HoneyListFrame();
                    frame.HoneyList(bean.getKey(), bean.getEmptyTips());
                    fragments.add(frame);
                }

            }
        }
        // Before the view is bound, init calls setFragments later instead.
        if (homePageScaletab != null) {
            setFragments();
        }
    }

    public void refreshFragments() {
        if (!fragments.isEmpty()) {
            for (int i = 0; i < fragments.size(); i++) {
                // The casts follow the choice made in setHomeList, so each key and the stored sex
                // value must still match what they were when the pages were built; homelist is
                // read at the same index as fragments.
                if (homelist.get(i).getKey().equals("video")) {
                    ((VideoListFrame) fragments.get(i)).refreshData();
                } else {
                    if (SpUtils.getInt(mActivity, Constant.Sex) == 1) {
                        ((HomeListFrame) fragments.get(i)).refreshData();
                    } else {
                        ((HoneyListFrame) fragments.get(i)).refreshData();
                    }
                }


            }
        }
    }

    @Override
    protected int setLayout() {
        return R.layout.frame_home_page;
    }

    @Override
    protected void init() {
        // The guide dialog appears while the Guide_Video flag is false; its second argument is 1
        // for a sex value of 1 and 0 otherwise.
        boolean video = SpUtils.getBoolean(mActivity, Constant.Guide_Video);
        if (!video) {
            NewGuideDialog dialog = new NewGuideDialog(mActivity, SpUtils.getInt(mActivity, Constant.Sex) == 1 ? 1 : 0);
            dialog.show();
        }
        // The send button is hidden for a sex value of 1 and visible for any other value.
        homePageSend.setVisibility(SpUtils.getInt(mActivity, Constant.Sex) == 1 ? View.GONE : View.VISIBLE);
        // Covers a homelist set before the view was bound, when setHomeList skipped the tab strip.
        if (!homelist.isEmpty()) {
            homePageScaletab.setTitleList(homelist);
            homePageScaletab.setDefaultSelectPosition(0);
        }
        setHomePageScaletab();
        setFragments();
    }

    private void setFragments() {
        FragmentManager manager = getChildFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        if (fragments != null)
            if (fragments.size() > 0) {
                for (int i = 0; i < fragments.size(); i++) {
                    if (homelist != null && homelist.size() > 0) {
                        // Each page is tagged with its entry's empty-tips text, and homelist must
                        // have an entry at every index of fragments.
                        transaction.add(R.id.home_page_frame, fragments.get(i), homelist.get(i).getEmptyTips());
                    }
                }

                if (fragments != null)
                    for (Fragment fragment : fragments) {
                        transaction.hide(fragment);
                    }
                transaction.show(fragments.get(0)).commit();
            }
    }

    @Override
    protected IPresenter createPresenter() {
        return null;
    }

    /**
     * Index of the tab last selected; it starts at 0 to match the default selection.
     */
    private int currentPositions;
    /**
     * Last id reported by the video page, or 0 until it reports one.
     */
    private int userids;

    private void setHomePageScaletab() {
        homePageScaletab.addOnScaleTabSelectedListener(new ScaleTabLayout.OnScaleTabSelectedListener() {
            @Override
            public void onScaleTabSelected(int lastPosition, int position) {
                currentPositions = position;
                homePageScaletab.selectPosition(position);
                FragmentManager manager = getChildFragmentManager();
                FragmentTransaction transaction = manager.beginTransaction();
                if (fragments != null && fragments.size() > 0) {
                    for (Fragment fragment : fragments) {
                        transaction.hide(fragment);
                    }

                    // The position indexes both fragments and homelist directly, so both must hold
                    // an entry there.
                    transaction.show(fragments.get(position)).commit();
                }
                if (setSelect != null) {
                    boolean select = homelist.get(position).getKey().equals("video");
                    setSelect.Select(select, userids);
                }
                EventDto dto = new EventDto();
                // The code is 2222 when the selected entry's key is "video" and 1111 otherwise.
                dto.setCode(homelist.get(position).getKey().equals("video") ? 2222 : 1111);
                EventBus.getDefault().post(dto);
            }
        });
    }

    @OnClick({R.id.home_page_seach, R.id.home_page_send})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.home_page_seach:
                showStart(SearchActivity.class);
                break;
            case R.id.home_page_send:
                showStart(SendVideoActivity.class);
                break;
        }
    }

    /**
     * Receives whether the video page is selected, together with the last user id.
     */
    public interface setSelect {
        void Select(boolean select, int userid);
    }

    public void setSetSelect(HomePageFrame.setSelect setSelect) {
        this.setSelect = setSelect;
    }
}
