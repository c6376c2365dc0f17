/*
 * Hosts the MinDetailsFrame fragment that shows one user's profile. init reads the user id and tab
 * from the intent and adds the fragment once. onStart asks the fragment to reload while its isedit
 * flag is set. Activity results go either to the share callback manager or to the fragment.
 */
package com.brivetra.dating.minframe.activity;

import android.content.Intent;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.brivetra.dating.R;
import com.brivetra.dating.api.Constant;
import com.brivetra.dating.manager.ShareManager;
import com.brivetra.dating.minframe.fragment.MinDetailsFrame;
import com.brivetra.module_utils.base.BaseActivity;
import com.brivetra.module_utils.mvp.IPresenter;
import com.brivetra.module_utils.utils.Utils;

/**
 * 进入个人主页
 */

public class MinDetailsActivity extends BaseActivity {


    @BindView(R.id.min_details_frame)
    FrameLayout minDetailsFrame;

    private MinDetailsFrame minframe;
    private Integer uid;
    private String tab;

    @Override
    protected int setLayout() {
        return R.layout.activity_min_details;
    }

    @Override
    protected IPresenter createPresenter() {
        // Returns null; nothing in this class uses a presenter.
        return null;
    }

    @Override
    protected void init() {
        // A missing "number" extra gives uid 0, and a tab for which Utils.isEmpty is true falls
        // back to Constant.Profile.
        uid = getIntent().getIntExtra("number", 0);
        tab = getIntent().getStringExtra("value");

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();

        if (minframe == null) {
            minframe = new MinDetailsFrame();
            minframe.setUidType(uid, Utils.isEmpty(tab) ? Constant.Profile : tab, false);
            transaction.add(R.id.min_details_frame, minframe);
        }
        transaction.show(minframe);
        transaction.commit();
    }


    @Override
    protected void onStart() {
        super.onStart();
        //刷新数据
        if (minframe != null && minframe.isedit) {
            minframe.setMinDetails();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 64207: request code of the Facebook share dialog
        if (requestCode != 64207) {
            // Every other request code is forwarded to the fragment, but only once it has been
            // created.
            if (minframe != null) {
                minframe.onActivityResult(requestCode, resultCode, data);
            }
        } else {
            ShareManager.getInstance().getCallbackManager().onActivityResult(requestCode, resultCode, data);// 此处需要回调到这里
        }
    }
}
