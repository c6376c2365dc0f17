/*
 * Shows one paged, pull-to-refresh grid of HoneyBean rows for a list type. HoneyList must set the
 * type and empty-state text before init runs, because init sends the first request with that type.
 * Requests go through the presenter; results come back in HoneySuccess or HoneyFailed. Those
 * callbacks use the shared page counter to decide whether to replace rows, append them, show the
 * empty view or end paging. Row clicks stop any voice playback first and then open a profile or a
 * web page depending on the row type.
 */
package com.brivetra.dating.honeyframe.fragment;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brivetra.dating.R;
import com.brivetra.dating.activity.PayWebActivity;
import com.brivetra.dating.bean.HoneyBean;
import com.brivetra.dating.honeyframe.adapter.HoneyAdapter;
import com.brivetra.dating.minframe.activity.MinDetailsActivity;
import com.brivetra.dating.mvp.contract.HoneyListContract;
import com.brivetra.dating.mvp.impl.HoneyListPresenterImpl;
import com.brivetra.module_utils.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class HoneyListFrame extends BaseFragment<HoneyListPresenterImpl> implements HoneyListContract.HoneyListView, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.honeylist_rv)
    RecyclerView honeylistRv;
    @BindView(R.id.honeylist_ref)
    SwipeRefreshLayout honeylistRef;

    /**
     * Backs the adapter when it is first created; later pages replace or extend the adapter's data
     * through setNewData and addData.
     */
    private List<HoneyBean> list = new ArrayList<>();
    /**
     * Zero-based page index. It is raised before each load-more request and lowered again on
     * failure, so a retried load asks for the same page.
     */
    private int page = 0;
    private HoneyAdapter honeyAdapter;
    private String type;
    private String mEmptyTips;

    public void HoneyList(String type,String empty) {
        this.type = type;
        this.mEmptyTips = empty;
    }

    /**
     * Resets to the first page and reloads. The null check allows a call before the presenter
     * exists, in which case nothing is requested.
     */
    public void refreshData() {
        this.page = 0;
        if (mPresenter != null) {
            mPresenter.Honey(type, page);
        }
    }

    @Override
    protected HoneyListPresenterImpl createPresenter() {
        return new HoneyListPresenterImpl();
    }

    @Override
    protected void init() {
        honeylistRef.setColorSchemeColors(Color.rgb(47, 223, 189));
        honeylistRef.setOnRefreshListener(this);
        mPresenter.Honey(type, page);
        setHoneyRv();
    }

    private void setHoneyRv() {

        GridLayoutManager manager = new GridLayoutManager(mActivity, 2);
        honeylistRv.setLayoutManager(manager);
        // The adapter is created and attached only once, so a second call does not drop the loaded
        // rows.
        if (honeyAdapter == null) {
            honeyAdapter = new HoneyAdapter(list);
            honeylistRv.setAdapter(honeyAdapter);
        }
        honeyAdapter.setOnLoadMoreListener(this, honeylistRv);
        // The grid has two columns: user cards (type 1) take one span each, while banners and any
        // other type take both, filling a full row.
        honeyAdapter.setSpanSizeLookup(new BaseQuickAdapter.SpanSizeLookup() {
            @Override
            public int getSpanSize(GridLayoutManager gridLayoutManager, int i) {
                if (honeyAdapter.getData().get(i).getItemType() == 1) {
                    return 1;
                } else {
                    return 2;
                }
            }
        });
        honeyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Playback is stopped before navigating away so a voice clip does not keep playing
                // behind the opened screen.
                honeyAdapter.setStops();
                HoneyBean honey = honeyAdapter.getData().get(position);
                switch (honey.getItemType()) {
                    case 1:
                        showStart(MinDetailsActivity.class, honey.getUser_id());
                        break;
                    case 2:
                        showStart(PayWebActivity.class, honey.getUrl());
                        break;
                    default:
                        break;
                }
            }
        });
    }

    @Override
    public void HoneySuccess(List<HoneyBean> beans) {
        // The outcome depends on page and emptiness. With results, page 0 replaces all rows and a
        // later page appends; a non-empty reply always marks load-more complete so further paging
        // can trigger.
        if (!beans.isEmpty()) {
            if (page == 0) {
                honeyAdapter.setNewData(beans);
            } else {
                honeyAdapter.addData(beans);
            }
            honeyAdapter.loadMoreComplete();
        } else {
            // An empty first page clears the rows and shows empty_view, using mEmptyTips only when
            // it is non-empty. An empty later page ends paging.
            if (page == 0) {
                honeyAdapter.setNewData(beans);
                View inflate = LayoutInflater.from(getActivity()).inflate(R.layout.empty_view, honeylistRv, false);
                TextView empty_text_hint = inflate.findViewById(R.id.tv_hint);
                if (!TextUtils.isEmpty(mEmptyTips)) {
                    empty_text_hint.setText(mEmptyTips);
                }
                honeyAdapter.setEmptyView(inflate);
            } else {
                honeyAdapter.loadMoreEnd();
            }
        }
    }

    @Override
    public void HoneyFailed(String mess) {
        // A failed later page steps the counter back and lets the adapter offer a retry. A failed
        // first page changes nothing.
        if (page > 0) {
            page--;
            honeyAdapter.loadMoreFail();
        }
    }

    @Override
    public void onRefresh() {
        page = 0;
        mPresenter.Honey(type, page);
        // The spinner is hidden as soon as the request is sent, not when its result arrives.
        honeylistRef.setRefreshing(false);
    }

    @Override
    public void onLoadMoreRequested() {
        // Incremented before the request so the presenter is asked for the next page; HoneyFailed
        // undoes this on error.
        ++page;
        mPresenter.Honey(type, page);
    }

    @Override
    protected int setLayout() {
        return R.layout.frame_honeylist;
    }

}
