/*
 * Shows one paged feed of dynamics whose kind is given by type, with pull-to-refresh and
 * scroll-to-load-more. Each loading path sets page and calls the presenter's setDynamic(type,
 * page). The presenter answers through DynamicSuccess, which replaces the adapter's data for page
 * 0 and appends for later pages. setDynamicList must run before init, since init sends the first
 * request with the stored type. An empty first page shows an empty view carrying the custom tip
 * text.
 */
package com.brivetra.dating.dynamicframe.fragment;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brivetra.dating.R;
import com.brivetra.dating.bean.DynamicBean;
import com.brivetra.dating.dynamicframe.adapter.DynamicAdapter;
import com.brivetra.dating.manager.ShareManager;
import com.brivetra.dating.mvp.contract.DynamicContract;
import com.brivetra.dating.mvp.impl.DynamicPresenterImpl;
import com.brivetra.module_utils.base.BaseFragment;
import com.brivetra.module_utils.recutils.ListItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class DynamicListFrame extends BaseFragment<DynamicPresenterImpl> implements DynamicContract.DynamicView, BaseQuickAdapter.RequestLoadMoreListener,SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.dynamiclist_rv)
    RecyclerView dynamiclistRv;
    @BindView(R.id.dynamiclist_srf)
    SwipeRefreshLayout dynamiclistSrf;
    private DynamicAdapter dynamicAdapter;
    /**
     * Starts empty and is handed to the adapter as its initial data; later pages go straight into
     * the adapter rather than into this list.
     */
    private List<DynamicBean.ListBeanX> beanList = new ArrayList<>();
    private List<String> sayList = new ArrayList<>();
    /**
     * Zero-based page index; 0 means the first page and decides between replacing and appending in
     * DynamicSuccess.
     */
    private int page = 0;
    private String type;
    private String mEmptyTips;

    public void setDynamicList(String type, String emptyTips){
        this.type = type;
        this.mEmptyTips = emptyTips;
    }

    @Override
    protected DynamicPresenterImpl createPresenter() {
        return new DynamicPresenterImpl();
    }

    @Override
    protected void init() {
        mPresenter.setDynamic(type,page);
        setDynamicRv();
        dynamiclistSrf.setColorSchemeColors(Color.rgb(47, 223, 189));
        dynamiclistSrf.setOnRefreshListener(this);
    }

    private void setDynamicRv() {
        LinearLayoutManager manager = new LinearLayoutManager(mActivity);
        dynamiclistRv.setNestedScrollingEnabled(false);
        dynamiclistRv.setFocusableInTouchMode(false);
        dynamiclistRv.addItemDecoration(new ListItemDecoration(mActivity));
        dynamiclistRv.setLayoutManager(manager);
        // The adapter is created once and kept, so a repeated call reuses it and only re-applies
        // the listeners and data below.
        if (dynamicAdapter == null) {
            dynamicAdapter = new DynamicAdapter(beanList);
            dynamiclistRv.setAdapter(dynamicAdapter);
        }
        dynamicAdapter.setOnLoadMoreListener(this,dynamiclistRv);
        dynamicAdapter.setSayhi(sayList);
        dynamicAdapter.setNewData(beanList);
        // Maps item types 1 to 5 to a span of the same width, e.g. a type 3 item spans 3 columns;
        // any other type spans 1.
        dynamicAdapter.setSpanSizeLookup(new BaseQuickAdapter.SpanSizeLookup() {
            @Override
            public int getSpanSize(GridLayoutManager gridLayoutManager, int i) {

                if((dynamicAdapter.getData().get(i)).getItemType() == 1){
                    return 1;
                }else if((dynamicAdapter.getData().get(i)).getItemType() == 2){
                    return 2;
                }else if((dynamicAdapter.getData().get(i)).getItemType() == 3){
                    return 3;
                }else if((dynamicAdapter.getData().get(i)).getItemType() == 4){
                    return 4;
                }else if((dynamicAdapter.getData().get(i)).getItemType() == 5){
                    return 5;
                }else{
                    return 1;
                }
            }
        });
    }

    @Override
    protected int setLayout() {
        return R.layout.frame_dynamic_list;
    }

    /**
     * Reloads from the first page; does nothing while no presenter exists.
     */
    public void refreshData(){
        page = 0;
        if(mPresenter != null){
            mPresenter.setDynamic(type,page);
        }
    }

    @Override
    public void DynamicSuccess(DynamicBean bean) {
        // A null bean changes nothing, so the list and load-more state stay as they were.
        if (bean != null) {
            // The say-hi list is replaced and pushed to the adapter on every response, whatever
            // page it belongs to.
            sayList = bean.getSay_hi();
            dynamicAdapter.setSayhi(sayList);
            if (bean.getList() != null) {
                if (!bean.getList().isEmpty()) {
                    if (page == 0) {
                        dynamicAdapter.setNewData(bean.getList());
                    } else {
                        dynamicAdapter.addData(bean.getList());
                    }
                    // A non-empty page lets load-more fire again; e.g. page 2 with 10 items
                    // appends them and waits for the next scroll to request page 3.
                    dynamicAdapter.loadMoreComplete();
                } else {
                    // An empty page 0 clears the list and shows the empty view; the tip keeps the
                    // layout's own text when mEmptyTips is empty or null. On later pages an empty
                    // result only ends paging.
                    if(page == 0) {
                        dynamicAdapter.setNewData(bean.getList());
                        View emptyView = LayoutInflater.from(getActivity()).inflate(R.layout.empty_view, dynamiclistRv, false);
                        TextView tvHint = emptyView.findViewById(R.id.tv_hint);
                        if(!TextUtils.isEmpty(mEmptyTips)){
                            tvHint.setText(mEmptyTips);
                        }
                        dynamicAdapter.setEmptyView(emptyView);
                    }
                    dynamicAdapter.loadMoreEnd();
                }
            } else {
                // A missing list is handled like an empty one.
                if(page == 0) {
                    dynamicAdapter.setNewData(bean.getList());
                    View emptyView = LayoutInflater.from(getActivity()).inflate(R.layout.empty_view, dynamiclistRv, false);
                    TextView tvHint = emptyView.findViewById(R.id.tv_hint);
                    if(!TextUtils.isEmpty(mEmptyTips)){
                        tvHint.setText(mEmptyTips);
                    }
                    dynamicAdapter.setEmptyView(emptyView);
                }
                dynamicAdapter.loadMoreEnd();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ShareManager.clearInstance();
    }

    @Override
    public void onRefresh() {
        page = 0;
        mPresenter.setDynamic(type,page);
        // The spinner is hidden right after the request is sent, not when the answer comes back.
        dynamiclistSrf.setRefreshing(false);
    }

    @Override
    public void onLoadMoreRequested() {
        // Moves to the next page before requesting it, e.g. after page 0 has loaded, the first
        // load-more asks for page 1.
        page++;
        mPresenter.setDynamic(type,page);
    }
}
