/*
 * Shows a paged, pull-to-refresh list of relation entries of one type, loading pages through a
 * RelationPresenterImpl and receiving results through the RelationView callbacks. The page counter
 * is shared state: onRefresh resets it to 0 and onLoadMoreRequested advances it before each
 * request, and the success and failure callbacks read it to decide between replacing and appending
 * and whether to roll back. init must run after the views are bound, since it configures
 * relationRv and relationSrf and sends the first request.
 */
package com.brivetra.dating.minframe.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brivetra.dating.R;
import com.brivetra.dating.bean.RelationBean;
import com.brivetra.dating.minframe.adapter.RelationAdapter;
import com.brivetra.dating.mvp.contract.RelationContract;
import com.brivetra.dating.mvp.impl.RelationPresenterImpl;
import com.brivetra.module_utils.base.BaseFragment;

import java.util.List;

public class RelationFrame extends BaseFragment<RelationPresenterImpl> implements RelationContract.RelationView, BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {


    @BindView(R.id.relation_rv)
    RecyclerView relationRv;
    @BindView(R.id.relation_srf)
    SwipeRefreshLayout relationSrf;
    private RelationAdapter relationAdapter;
    /**
     * Zero-based page of the latest request; 0 makes a result replace the list, any higher value
     * makes it append.
     */
    private int page = 0;
    private String type;

    /**
     * The type picks both the request and the empty-state text. Only "friend", "list" and "fans"
     * get a tip. It is kept in the arguments too, so a page that the system re-creates gets it
     * back.
     */
    public RelationFrame(String type) {
        this.type = type;
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        setArguments(bundle);
    }

    public RelationFrame() {
    }

    private String mEmptyTip;

    @Override
    protected RelationPresenterImpl createPresenter() {
        return new RelationPresenterImpl();
    }

    @Override
    protected int setLayout() {
        return R.layout.frame_relation;
    }

    @Override
    protected void init() {
        type = getArguments().getString("type");
        setRelationRv();
        relationSrf.setColorSchemeColors(
                Color.rgb(47, 223, 189)
        );
        relationSrf.setOnRefreshListener(this);
        mPresenter.setRelationView(type, page);

        switch (type) {
            case "friend":
                mEmptyTip = getString(R.string.friend_empty_tip);
                break;
            case "list":
                mEmptyTip = getString(R.string.attention_empty_tip);
                break;
            case "fans":
                mEmptyTip = getString(R.string.fan_empty_tip);
                break;
        }
    }

    @Override
    public void RelationViewSuccess(List<RelationBean> list) {
        // Example: page 0 with items replaces the rows; page 2 with items appends; page 2 empty
        // keeps the rows and ends load-more; page 0 empty clears the list and shows the empty
        // view.
        if (!list.isEmpty()) {
            if (page == 0){
                relationAdapter.setNewData(list);
            }else {
                relationAdapter.addData(list);
            }
            relationAdapter.loadMoreComplete();
        } else {
            if (page == 0){
                relationAdapter.setNewData(list);
                View view = LayoutInflater.from(getActivity()).inflate(R.layout.empty_view,relationRv,false);
                ImageView imageView = view.findViewById(R.id.iv_hint);
                imageView.setImageResource(R.mipmap.friend_empty);
                TextView textView = view.findViewById(R.id.tv_hint);
                // For a type with no tip, mEmptyTip stays null and the empty view keeps the text
                // from its layout.
                if (!TextUtils.isEmpty(mEmptyTip)){
                    textView.setText(mEmptyTip);
                }
                relationAdapter.setEmptyView(view);
            }
            // Ends load-more on any empty result, so the adapter stops asking for further pages.
            relationAdapter.loadMoreEnd();
        }
    }

    @Override
    public void RelationFailed(String message) {
        // Rolls the counter back so the next load-more asks for the same page again: failing on
        // page 3 leaves page at 2, and the next onLoadMoreRequested raises it to 3. A failure on
        // page 0 changes nothing and keeps the rows already shown.
        if (page > 0) {
            page--;
            relationAdapter.loadMoreFail();
        }
    }

    private void setRelationRv() {
        LinearLayoutManager manager = new LinearLayoutManager(mActivity);
        relationRv.setLayoutManager(manager);
        // The adapter is created and attached only when none exists yet; the load-more listener is
        // set on every call with the current RecyclerView.
        if (relationAdapter == null) {
            relationAdapter = new RelationAdapter(R.layout.adapter_relation);
            relationRv.setAdapter(relationAdapter);
        }
        relationAdapter.setOnLoadMoreListener(this, relationRv);
    }

    @Override
    public void onRefresh() {
        page = 0;
        mPresenter.setRelationView(type, page);
        // The spinner is hidden as soon as the request is sent, not when its result arrives.
        relationSrf.setRefreshing(false);
    }

    @Override
    public void onLoadMoreRequested() {
        // Incremented before the request because RelationViewSuccess and RelationFailed read page
        // to choose appending or rolling back.
        page++;
        mPresenter.setRelationView(type, page);
    }
}
