/*
 * Shows one paged list of HoneyBean profiles and banners for a given type, with pull-to-refresh
 * and load-more. The host calls setHomeList to choose the type and the empty-list hint. init then
 * requests page 0 and builds the adapter, and the presenter answers through HoneySuccess or
 * HoneyFailed. page holds the zero-based page last requested and decides whether a result replaces
 * or extends the list.
 */
package com.brivetra.dating.homepageframe.fragment;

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
import com.brivetra.dating.activity.PayWebActivity;
import com.brivetra.dating.bean.HoneyBean;
import com.brivetra.dating.homepageframe.adapter.HomePageItemAdapter;
import com.brivetra.dating.minframe.activity.MinDetailsActivity;
import com.brivetra.dating.mvp.contract.HoneyListContract;
import com.brivetra.dating.mvp.impl.HoneyListPresenterImpl;
import com.brivetra.module_utils.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class HomeListFrame extends BaseFragment<HoneyListPresenterImpl> implements HoneyListContract.HoneyListView
        , SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.home_list_rv)
    RecyclerView homeListRv;
    @BindView(R.id.home_list_ref)
    SwipeRefreshLayout homeListRef;

    private List<HoneyBean> list = new ArrayList<>();
    /**
     * Zero-based. It is reset to 0 by a refresh, raised by load-more, and rolled back when a later
     * page fails.
     */
    private int page = 0;
    /**
     * Stays null until setHomeList is called, and is passed as it stands to every request.
     */
    private String type;
    private HomePageItemAdapter pageItemAdapter;
    private String mEmptyTips;

    @Override
    protected HoneyListPresenterImpl createPresenter() {
        return new HoneyListPresenterImpl();
    }

    @Override
    protected void init() {
        homeListRef.setColorSchemeColors(Color.rgb(47, 223, 189));
        homeListRef.setOnRefreshListener(this);
        mPresenter.Honey(type, page);
        setHoneyRv();
    }

    private void setHoneyRv() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
        homeListRv.setLayoutManager(layoutManager);
        // The adapter is created once and then kept, so calling this again only reattaches
        // listeners. HoneySuccess uses the adapter, so this method must have run first.
        if (pageItemAdapter == null) {
            pageItemAdapter = new HomePageItemAdapter(list);
            homeListRv.setAdapter(pageItemAdapter);
        }
        pageItemAdapter.setOnLoadMoreListener(this, homeListRv);
        // When the list is laid out in a grid, type 1 rows take one span and any other type takes
        // two.
        pageItemAdapter.setSpanSizeLookup(new BaseQuickAdapter.SpanSizeLookup() {
            @Override
            public int getSpanSize(GridLayoutManager gridLayoutManager, int position) {
                return pageItemAdapter.getData().get(position).getItemType() == 1 ? 1 : 2;
            }
        });
        pageItemAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Any playing voice sign is stopped before leaving for the detail screen or the
                // web screen.
                pageItemAdapter.setStops();
                HoneyBean item = pageItemAdapter.getData().get(position);
                switch (item.getItemType()) {
                    case 1:
                        showStart(MinDetailsActivity.class, item.getUser_id());
                        break;
                    case 2:
                        showStart(PayWebActivity.class, item.getUrl());
                        break;
                }
            }
        });
    }


    public void setHomeList(String type,String mEmptyTips){
        this.type = type;
        this.mEmptyTips=mEmptyTips;
    }

    @Override
    protected int setLayout() {
        return R.layout.frame_home_list;
    }


    public void refreshData() {
        page = 0;
        // The null check covers calls made before the presenter exists.
        if (mPresenter != null){
            mPresenter.Honey(type, page);
        }
    }


    @Override
    public void HoneyFailed(String info) {
        // A failed first page changes nothing. A failed later page rolls page back so the next
        // load-more asks for the same page again: if page 3 fails, page becomes 2, and the retry
        // requests page 3.
        if (page > 0) {
            page -= 1;
            pageItemAdapter.loadMoreFail();
        }
    }

    @Override
    public void HoneySuccess(List<HoneyBean> list) {
        // The list parameter hides the field of the same name. On page 0 the results replace the
        // data, and on later pages they are appended. An empty page 0 clears the list and shows
        // the empty view, with the custom hint if one was given; an empty later page ends
        // load-more.
        if (!list.isEmpty()) {
            if (page == 0) {
                pageItemAdapter.setNewData(list);
            } else {
                pageItemAdapter.addData(list);
            }
            pageItemAdapter.loadMoreComplete();
        } else {
            if (page == 0) {
                pageItemAdapter.setNewData(list);
                View emptyView = LayoutInflater.from(getActivity()).inflate(R.layout.empty_view, homeListRv, false);
                TextView mTvHint = emptyView.findViewById(R.id.tv_hint);
                if (!TextUtils.isEmpty(mEmptyTips)) {
                    mTvHint.setText(mEmptyTips);
                }
                pageItemAdapter.setEmptyView(emptyView);
            } else {
                pageItemAdapter.loadMoreEnd();
            }
        }


    }

    @Override
    public void onRefresh() {
        page = 0;
        mPresenter.Honey(type, page);
        // The refresh spinner is hidden at once rather than when the response arrives.
        homeListRef.setRefreshing(false);
    }

    @Override
    public void onLoadMoreRequested() {
        page += 1;
        mPresenter.Honey(type, page);
    }
}
