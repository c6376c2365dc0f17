/*
 * Hosts a two-page pager: page 0 is MainFrame and page 1 is MinDetailsFrame, which shows the uid
 * that MainFrame last reported as a video item. MainFrame's selection callback stores the video
 * flag, passes it to the pager's setScanScroll and, for videos, loads the uid into the details
 * page. Page changes update pos and post EventBus code 1111 on reaching page 1, or 2222 on
 * returning to page 0 after a video selection. The back key reads pos: from page 1 it returns to
 * page 0, and from page 0 it brings up the home screen instead of finishing.
 */
package com.brivetra.dating.activity;

import android.content.Intent;
import android.view.KeyEvent;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.brivetra.dating.R;
import com.brivetra.dating.api.Constant;
import com.brivetra.dating.bean.EventDto;
import com.brivetra.dating.fragment.MainFrame;
import com.brivetra.dating.manager.ShareManager;
import com.brivetra.dating.minframe.fragment.MinDetailsFrame;
import com.brivetra.dating.mvp.impl.MainPresenterImpl;
import com.brivetra.module_utils.base.BaseActivity;
import com.brivetra.module_utils.viewpage.CustomViewPager;
import com.brivetra.module_utils.viewpage.FramePagerAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 主界面
 */
public class MainActivity extends BaseActivity {
    @BindView(R.id.main_viewpager)
    CustomViewPager mainViewpager;
    private MainFrame mainFrame;
    private MinDetailsFrame minDetailsFrame;
    private FramePagerAdapter framePagerAdapter;
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Index of the selected page, kept by onPageSelected and read by dispatchKeyEvent; starts at 0
     * to match the initial setCurrentItem(0).
     */
    private int pos = 0;
    /**
     * Last video flag from MainFrame's callback; onPageSelected posts 2222 on returning to page 0
     * only while it is true.
     */
    private boolean isvideo;
    private int uid;

    @Override
    protected MainPresenterImpl createPresenter() {
        return new MainPresenterImpl();
    }

    @Override
    protected int setLayout() {
        return R.layout.activity_main;
    }

    @Override
    protected void init() {
        // Cleared first so a repeated init builds exactly two pages instead of appending to an
        // older list.
        fragments.clear();
        mainFrame = new MainFrame();
        minDetailsFrame = new MinDetailsFrame();
        // Lets the details page send the user back to page 0; the null check skips the jump when
        // the pager is not bound.
        minDetailsFrame.setOnBackItem(() -> {
            if (mainViewpager != null) mainViewpager.setCurrentItem(0);
        });
        mainFrame.setOnItemSelect(((isvideo, uid) -> {
            MainActivity.this.isvideo = isvideo;
            MainActivity.this.uid = uid;
            if (mainViewpager != null) mainViewpager.setScanScroll(isvideo);
            // Only video selections push the uid into the details page; other selections leave its
            // previous content in place.
            if (isvideo) {
                if (minDetailsFrame != null)
                    minDetailsFrame.setUidType(uid, Constant.Video, true);
            }
        }));
        fragments.add(mainFrame);
        fragments.add(minDetailsFrame);
        framePagerAdapter = new FramePagerAdapter(getSupportFragmentManager(), fragments);
        mainViewpager.setAdapter(framePagerAdapter);
        mainViewpager.setCurrentItem(0);
        // With two fragments this limit is 2, which covers the other page either way, so neither
        // page is destroyed while swiping.
        mainViewpager.setOffscreenPageLimit(fragments.size());
        mainViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                pos = position;
                if (position == 1){
                    EventDto dto = new EventDto();
                    dto.setCode(1111);
                    EventBus.getDefault().post(dto);
                } else {
                    mainViewpager.setFocusableInTouchMode(true);
                    if (isvideo) {
                        EventDto dto = new EventDto();
                        dto.setCode(2222);
                        EventBus.getDefault().post(dto);
                    }
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 826 && mainFrame != null) mainFrame.setSudoku();
        // Results for request 64207 reach the share callback manager whatever the result code.
        if (requestCode == 64207) {
            ShareManager.getInstance().getCallbackManager().onActivityResult(requestCode, resultCode, data);
        }

    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Acts on the down and repeat events and returns true to consume them; the up event and
        // all other keys go to super.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() != KeyEvent.ACTION_UP) {
            if (pos == 1) {
                if (mainViewpager != null) mainViewpager.setCurrentItem(0);
            } else {
                // Starting the home launcher leaves this activity alive in the background rather
                // than finishing it.
                Intent intent = new Intent(Intent.ACTION_MAIN);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addCategory(Intent.CATEGORY_HOME);
                startActivity(intent);
            }
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

}
