/*
 * Lists a user's gifts in a four-column grid, loading them page by page through the presenter. The
 * user id comes from the "number" intent extra. Results for page 0 replace the grid, later pages
 * are appended, and an empty result ends load-more. Pull-to-refresh goes back to page 0, and the
 * back button closes the screen.
 */
package com.brivetra.dating.honeyframe.activity;

import android.graphics.Color;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brivetra.dating.R;
import com.brivetra.dating.bean.GiftBean;
import com.brivetra.dating.chatframe.adapter.GiftListAdapter;
import com.brivetra.dating.mvp.contract.MyGiftContract;
import com.brivetra.dating.mvp.impl.MyGiftPresenterImpl;
import com.brivetra.module_utils.base.BaseActivity;

import java.util.List;

public class MyGiftActivity extends BaseActivity<MyGiftPresenterImpl> implements MyGiftContract.MyGiftView, BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.mygift_back)
    TextView mygiftBack;
    @BindView(R.id.mygift_rey)
    RecyclerView mygiftRey;
    @BindView(R.id.mygift_srf)
    SwipeRefreshLayout mygiftSrf;
    private int page = 0;
    private int userid;
    private GiftListAdapter giftListAdapter;

    @Override
    protected int setLayout() {
        return R.layout.activity_mygift;
    }
    @Override
    protected MyGiftPresenterImpl createPresenter() {
        return new MyGiftPresenterImpl();
    }
    @Override
    protected void init() {
        // A missing extra gives 0, which is then sent as the user id.
        userid = getIntent().getIntExtra("number", 0);
        mPresenter.setMyGift(userid,page);
        setMygiftRey();
        mygiftSrf.setColorSchemeColors(Color.rgb(47, 223, 189));
        mygiftSrf.setOnRefreshListener(this);
    }

    private void setMygiftRey() {
        GridLayoutManager layoutManager = new GridLayoutManager(this,4);
        mygiftRey.setLayoutManager(layoutManager);
        // The adapter is created and attached only once, while load-more is registered on each
        // call.
        if (giftListAdapter==null){
            giftListAdapter = new GiftListAdapter(R.layout.adapter_giftlist,1);
            mygiftRey.setAdapter(giftListAdapter);
        }
        giftListAdapter.setOnLoadMoreListener(this,mygiftRey);
    }
    @OnClick(R.id.mygift_back)
    public void onViewClicked() {
        finish();
    }
    @Override
    public void MyGiftSuccess(List<GiftBean.ListBeanX.ListBean> list) {
        // For example, after a refresh page is 0 and the list replaces the data; after two
        // load-mores page is 2 and the list is appended.
        if (!list.isEmpty()){
            if (page==0){
                giftListAdapter.setNewData(list);
            }else {
                giftListAdapter.addData(list);
            }
            giftListAdapter.loadMoreComplete();
        }else {
            giftListAdapter.loadMoreEnd();
        }
    }
    @Override
    public void onRefresh() {
        page=0;
        mPresenter.setMyGift(userid,page);
        // The indicator is hidden as soon as the request goes out, not when the data returns.
        mygiftSrf.setRefreshing(false);
    }


    @Override
    public void onLoadMoreRequested() {
        // Incremented before the request so that the result is handled as a later page.
        page++;
        mPresenter.setMyGift(userid,page);
    }


}
