/*
 * Shows the gift panel of a chat: a horizontal strip of gift categories, a ViewPager of 8-gift
 * GridView pages with dot indicators, the user's balance, and buttons to recharge or open the full
 * gift list. init reads type and touser from the arguments, sets up the category strip and asks
 * GiftPresenterImpl for gift data. The answer arrives through GiftSuccess, which fills the strip,
 * loads the first category into listDatas and builds its pages. Tapping a category reloads
 * listDatas and rebuilds the pages. Tapping a gift opens SendGiftDialog, whose send result is
 * passed on to the OnClickGift listener.
 */
package com.brivetra.dating.chatframe.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brivetra.dating.R;
import com.brivetra.dating.activity.PayWebActivity;
import com.brivetra.dating.bean.ChatSysBean;
import com.brivetra.dating.bean.GiftBean;
import com.brivetra.dating.chatframe.activity.GiftActivity;
import com.brivetra.dating.chatframe.adapter.GiftAdapter;
import com.brivetra.dating.chatframe.adapter.GiftTopAdapter;
import com.brivetra.dating.dialog.SendGiftDialog;
import com.brivetra.dating.mvp.contract.GiftContract;
import com.brivetra.dating.mvp.impl.GiftPresenterImpl;
import com.brivetra.module_utils.base.BaseFragment;
import com.brivetra.module_utils.viewpage.MyViewPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class GiftFrame extends BaseFragment<GiftPresenterImpl> implements GiftContract.GiftView {
    @BindView(R.id.gift_rv)
    RecyclerView giftRv;
    @BindView(R.id.gift_viepage)
    ViewPager giftViepage;
    @BindView(R.id.gift_lay)
    LinearLayout giftLay;
    @BindView(R.id.gift_txt)
    TextView giftTxt;
    @BindView(R.id.gift_recharge)
    TextView giftRecharge;
    @BindView(R.id.gift_more)
    TextView giftMore;
    private GiftTopAdapter topAdapter;
    private int mPageSize = 8;
    /**
     * Gifts of the selected category. It is cleared and refilled on each category change, and a
     * tapped gift is found at index page*8+position.
     */
    private List<GiftBean.ListBeanX.ListBean> listDatas = new ArrayList<>();
    //gridview的集合
    private List<View> viewPagerList;
    //小圆点
    private ImageView[] ivPoints;
    //总页数
    private int totalPage;
    /**
     * Top-up address from the last GiftSuccess. It is null until then, and the recharge button
     * hands it to PayWebActivity.
     */
    private String url;
    private String type;
    private String peer;
    /**
     * Balance text from the last GiftSuccess, shown in giftTxt and handed to SendGiftDialog.
     */
    private String allmoney;

    /**
     * type and touser are sent with every gift request. They are kept in the arguments too, so a
     * panel that the system re-creates gets them back.
     */
    public GiftFrame(String type, String touser) {
        this.type = type;
        peer = touser;
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        bundle.putString("touser", touser);
        setArguments(bundle);
    }

    /**
     * init calls getArguments().getString, so a panel built with this constructor needs its
     * arguments set before init runs.
     */
    public GiftFrame() {
    }

    /**
     * Asks the presenter for fresh gift data with the stored type and peer, and does nothing when
     * there is no presenter. The answer again arrives through GiftSuccess.
     */
    public void setsetGift() {
        if (mPresenter != null) {
            mPresenter.setGift(type, peer);
        }
    }

    @Override
    protected GiftPresenterImpl createPresenter() {
        return new GiftPresenterImpl();
    }

    @Override
    protected int setLayout() {
        return R.layout.frame_gift;
    }

    @Override
    protected void init() {
        type = getArguments().getString("type");
        peer = getArguments().getString("touser");
        // The strip is set up before the request, so topAdapter already exists when GiftSuccess
        // runs.
        setGiftRv();
        mPresenter.setGift(type, peer);
    }

    @Override
    public void GiftSuccess(GiftBean bean) {

        // topAdapter is non-null here, because init creates it before the first request.
        topAdapter.setNewData(bean.getList());
        // With no categories, listDatas and the pages stay as they were.
        boolean iflong = bean.getList().size() > 0;
        if (iflong) {
            listDatas.clear();
            // The first category's gifts are shown, which matches setSelect(0) below.
            listDatas.addAll(bean.getList().get(0).getList());
            initData();
        }
        if (topAdapter != null) {
            topAdapter.setSelect(0);
        }
        url = bean.getTop_up_url();//充余额的地址
        allmoney = bean.getBalance();//余额
        giftTxt.setText(getString(R.string.gift_money_txt) + allmoney);
        // A show_more of 0 hides the more button, and any other value shows it.
        if (bean.getShow_more() == 0) {
            giftMore.setVisibility(View.GONE);
        } else {
            giftMore.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void GiftFailed(String error) {

    }

    private void setGiftRv() {
        LinearLayoutManager manager = new LinearLayoutManager(mActivity);
        manager.setOrientation(RecyclerView.HORIZONTAL);
        giftRv.setLayoutManager(manager);
        if (topAdapter == null) {
            topAdapter = new GiftTopAdapter(R.layout.adapter_gift, 0);
            giftRv.setAdapter(topAdapter);
        }
        topAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Marks the tapped category, then replaces listDatas with its gifts and rebuilds
                // all pages.
                topAdapter.setSelect(position);
                listDatas.clear();
                listDatas.addAll(topAdapter.getData().get(position).getList());
                initData();
            }
        });
    }


    private void initData() {
        //计算可以有多少页
        totalPage = (int) Math.ceil(listDatas.size() * 1.0 / mPageSize);
        // totalPage is ceil(size/8): 20 gifts give 3 pages, and the last page holds 4.
        viewPagerList = new ArrayList<>();// 界面集合
        viewPagerList.clear();
        for (int i = 0; i < totalPage; i++) {
            //每个页面都是inflate出一个新实例
            GridView gridView = (GridView) View.inflate(mActivity, R.layout.gridview_gift, null);
            GiftAdapter gridViewAdapter = new GiftAdapter(mActivity, listDatas, i, mPageSize);
            gridView.setAdapter(gridViewAdapter);
            gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Maps the page-relative position to listDatas: page 2, position 3 gives 2*8+3
                    // = 19.
                    SendGiftDialog dialog = new SendGiftDialog(mActivity, peer, listDatas.get(giftViepage.getCurrentItem() * mPageSize + position), allmoney);
                    dialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.dialogstyle_fuzzy);
                    dialog.setOnClickSend(new SendGiftDialog.OnClickSend() {
                        @Override
                        public void Send(ChatSysBean name) {
                            // If no OnClickGift is set, the send result is dropped.
                            if (onClickGift != null) {
                                onClickGift.onGlift(name);
                            }
                        }
                    });
                    dialog.show(getChildFragmentManager(), "");

                }
            });
            viewPagerList.add(gridView);
        }
        // 设置ViewPager Adapter
        giftViepage.setAdapter(new MyViewPagerAdapter(viewPagerList));
        //添加点
        ivPoints = new ImageView[totalPage];
        // The ViewPager has just been given a new adapter for the new pages. The old dots are
        // removed first, so a rebuild after a category change leaves one dot per current page.
        giftLay.removeAllViews();
        for (int i = 0; i < totalPage; i++) {
            ivPoints[i] = new ImageView(mActivity);
            if (i == 0) {
                ivPoints[i].setImageResource(R.drawable.bottom_select);
            } else {
                ivPoints[i].setImageResource(R.drawable.bottom_select_no);
            }
            ivPoints[i].setPadding(10, 8, 10, 8);
            giftLay.addView(ivPoints[i]);
        }
        //设置viewpager的滚动监听事件
        giftViepage.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                // Highlights only the dot of the selected page. totalPage and ivPoints are read
                // from the fields, so the values from the latest rebuild are used.
                for (int i = 0; i < totalPage; i++) {
                    if (i == position) {
                        ivPoints[i].setImageResource(R.drawable.bottom_select);
                    } else {
                        ivPoints[i].setImageResource(R.drawable.bottom_select_no);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    @OnClick({R.id.gift_more, R.id.gift_recharge})
    public void onViewClicked(View view) {
        // The more button opens GiftActivity with the peer id, and recharge opens PayWebActivity
        // with the top-up url.
        switch (view.getId()) {
            case R.id.gift_more:
                showStart(GiftActivity.class, peer);
                break;
            case R.id.gift_recharge:
                //充值
                showStart(PayWebActivity.class, url);
                break;
        }
    }


    private OnClickGift onClickGift;

    public void setOnClickGift(OnClickGift onClickGift) {
        this.onClickGift = onClickGift;
    }

    /**
     * Receives the ChatSysBean that SendGiftDialog produces when a gift is sent.
     */
    public interface OnClickGift {
        void onGlift(ChatSysBean name);
    }
}
