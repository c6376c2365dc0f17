/*
 * Shows the signed-in user's profile screen: a header, counters, balance cards and a menu list
 * whose entries open pages chosen by URL scheme. init prepares the RecyclerView and adapter. Each
 * onStart, and each setMinPost, then asks the presenter for data. The presenter answers through
 * MySuccess, which fills the header, stores the name, avatar and email in preferences, and
 * replaces the menu items. MySuccess also saves top_list and the user id, which the click handler
 * reads later to pick the VIP, invest and cashout pages and the user's detail page.
 */
package com.brivetra.dating.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brivetra.dating.R;
import com.brivetra.dating.activity.PayWebActivity;
import com.brivetra.dating.adapter.MinAdapter;
import com.brivetra.dating.api.Constant;
import com.brivetra.dating.bean.MinBean;
import com.brivetra.dating.chatframe.activity.ChatTextActivity;
import com.brivetra.dating.dialog.NewGuideDialog;
import com.brivetra.dating.minframe.activity.MinDetailsActivity;
import com.brivetra.dating.minframe.activity.RelationActivity;
import com.brivetra.dating.mvp.contract.MyContract;
import com.brivetra.dating.mvp.impl.MyPresenterImpl;
import com.brivetra.module_utils.base.BaseFragment;
import com.brivetra.module_utils.cache.SpUtils;
import com.brivetra.module_utils.imge.GlideUtils;
import com.brivetra.module_utils.utils.Utils;

import java.util.List;

public class MinFrame extends BaseFragment<MyPresenterImpl> implements MyContract.MyView {
    @BindView(R.id.min_img)
    ImageView minImg;
    @BindView(R.id.min_head)
    ImageView minHead;
    @BindView(R.id.min_name)
    TextView minName;
    @BindView(R.id.min_number)
    TextView minNumber;
    @BindView(R.id.min_come)
    TextView minCome;
    @BindView(R.id.min_certified)
    ImageView minCertified;
    @BindView(R.id.min_friend)
    TextView minFriend;
    @BindView(R.id.min_follow)
    TextView minFollow;
    @BindView(R.id.min_fans)
    TextView minFans;
    @BindView(R.id.min_vip)
    RelativeLayout minVip;
    @BindView(R.id.min_invest_num)
    TextView minInvestNum;
    @BindView(R.id.min_invest)
    RelativeLayout minInvest;
    @BindView(R.id.min_cashout_num)
    TextView minCashoutNum;
    @BindView(R.id.min_cashout)
    RelativeLayout minCashout;
    @BindView(R.id.min_rv)
    RecyclerView minRv;
    private MinAdapter minAdapter;
    /**
     * Entries 0, 1 and 2 back the VIP, invest and cashout cards; the list stays null until
     * MySuccess receives user_info.
     */
    private List<MinBean.TopListBean> topListBean;
    /**
     * Stays 0 until a response with user_info arrives, so tapping min_come before that opens
     * details for id 0.
     */
    private int uid;
    @BindView(R.id.iv_min_vip)
    ImageView ivMinVip;

    /**
     * The presenter is null-checked here, while onStart calls it without that check.
     */
    public void setMinPost() {
        if (mPresenter != null) {
            mPresenter.setMy();
        }
    }

    @Override
    protected MyPresenterImpl createPresenter() {
        return new MyPresenterImpl();
    }

    @Override
    protected int setLayout() {
        return R.layout.frame_min;
    }

    @Override
    protected void init() {
        // The guide dialog shows only while the Guide_Min flag is unset; a stored Sex of 2 selects
        // argument 3, and any other value selects 5.
        if (!SpUtils.getBoolean(mActivity, Constant.Guide_Min)) {
            new NewGuideDialog(mActivity, SpUtils.getInt(mActivity, Constant.Sex) == 2 ? 3 : 5).show();
        }
        setMinRv();
    }

    @Override
    public void onStart() {
        super.onStart();
        mPresenter.setMy();
    }

    /**
     * 设置多数据Rv
     */
    private void setMinRv() {
        LinearLayoutManager manager = new LinearLayoutManager(mActivity);
        minRv.setNestedScrollingEnabled(false);
        minRv.setFocusableInTouchMode(false);
        minRv.setLayoutManager(manager);
        // The adapter is created only once, so a repeated call keeps the existing items; the item
        // listener is attached again on each call.
        if (minAdapter == null) {
            minAdapter = new MinAdapter(R.layout.adapter_min);
            minRv.setAdapter(minAdapter);
        }
        minAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                String url = minAdapter.getData().get(i).getUrl();
                if (!Utils.isEmpty(url)) {
                    if (url.contains("web://")) {
                        String s = url.substring(6, url.length());
                        showStart(PayWebActivity.class, s);
                    } else if (url.contains("in://")) {
                        if (url.contains("in://user_profile")) {
                            //跳转用户详情
                            String s1 = url.substring(18);
                            String[] split = s1.split("&");
                            String substring = split[0].substring(6);
                            String substring2 = split[1].substring(4);
                            showStart(MinDetailsActivity.class, Integer.valueOf(substring), substring2);
                        } else {
                            showStart(url);
                        }
                    } else if (url.contains("browser://")) {
                        String substring = url.substring(10, url.length());
                        Utils.StartUrl(mActivity, substring);
                    } else if (url.contains("chat://")) {
                        String substring = url.substring(18, url.length());
                        showStart(ChatTextActivity.class, 1, substring);
                    }
                }

            }
        });

    }


    @Override
    public void MySuccess(MinBean bean) {
        // Without user_info, the header and stored values keep their previous state, but the menu
        // is still replaced below.
        if (bean.getUser_info() != null) {
            topListBean = bean.getTop_list();
            uid = bean.getUser_info().getUser_id();
            //存本地
            SpUtils.put(mActivity, uid + Constant.Name, bean.getUser_info().getNickname());
            SpUtils.put(mActivity, uid + Constant.Avatar, bean.getUser_info().getAvatar());
            SpUtils.put(mActivity, Constant.Email, bean.getUser_info().getEmail());

            //设置头像
            GlideUtils.intoBlur(mActivity, bean.getUser_info().getAvatar(), minImg);
            GlideUtils.into(this, bean.getUser_info().getAvatar(), minHead, 144);
            //用户名
            minName.setText(bean.getUser_info().getNickname());
            //用户ID
            minNumber.setText(getString(R.string.min_userid) + bean.getUser_info().getUser_id());
            // The badge is hidden here; its icon is still chosen, with is_verify 0 picking the
            // uncertified image.
            minCertified.setVisibility(View.GONE);

            minCertified.setImageResource(bean.getUser_info().getIs_verify() == 0 ? R.mipmap.certified_no_ico : R.mipmap.certified_ico);
            // An is_vip of 0 hides the VIP icon; any other value shows it.
            ivMinVip.setVisibility(bean.getUser_info().getIs_vip() == 0 ? View.GONE : View.VISIBLE);

            //设置好友 关注 粉丝
            minFriend.setText(bean.getUser_info().getFriend() + " " + getString(R.string.min_friend));
            minFollow.setText(bean.getUser_info().getFollow() + " " + getString(R.string.min_follow));
            minFans.setText(bean.getUser_info().getFans() + " " + getString(R.string.min_fans));
            //设置vip按钮布局背景
            minVip.setBackgroundResource(bean.getUser_info().getSex() == 1 ? R.mipmap.min_lay_vip : R.mipmap.min_card_vip);
            minInvest.setBackgroundResource(bean.getUser_info().getSex() == 1 ? R.mipmap.min_lay_invest : R.mipmap.min_card_invest);
            minCashout.setVisibility(bean.getUser_info().getSex() == 1 ? View.GONE : View.VISIBLE);
            // Concatenating with an empty string converts the balance values to text before they
            // reach setText.
            minInvestNum.setText("" + bean.getUser_info().getGold());
            minCashoutNum.setText("" + bean.getUser_info().getCredits());
        }
        // This runs outside the user_info check, so it relies on init having created minAdapter
        // before any response arrives.
        minAdapter.setNewData(bean.getMenu());
    }

    /**
     * Failures are ignored, and the screen keeps whatever the last successful response showed.
     */
    @Override
    public void MyFailed(String msg) {
    }


    @OnClick({R.id.min_cashout, R.id.min_invest, R.id.min_vip, R.id.min_fans, R.id.min_follow, R.id.min_friend, R.id.min_come})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.min_come:
                showStart(MinDetailsActivity.class,uid);
                break;
            case R.id.min_friend:
                showStart(RelationActivity.class, 0);
                break;
            case R.id.min_follow:
                showStart(RelationActivity.class, 1);
                break;
            case R.id.min_fans:
                showStart(RelationActivity.class, 2);
                break;
            case R.id.min_vip:
                if (topListBean != null && topListBean.size() > 0)
                    showStart(PayWebActivity.class, topListBean.get(0).getUrl());
                break;
            case R.id.min_invest:
                if (topListBean != null && topListBean.size() > 1)
                    showStart(PayWebActivity.class, topListBean.get(1).getUrl());
                break;
            case R.id.min_cashout:
                if (topListBean != null && topListBean.size() > 2)
                    showStart(PayWebActivity.class, 1, topListBean.get(2).getUrl());
                break;
        }
    }
}
