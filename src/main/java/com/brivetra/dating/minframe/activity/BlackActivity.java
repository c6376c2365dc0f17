/*
 * Shows a paged list of BalckBean entries loaded through BlackPresenterImpl, with
 * swipe-to-refresh, load-more and an empty-state layout. page is the shared cursor: init, refresh
 * and an OK result for request 669 reset it to 0, load-more increments it, and BlackSuccess reads
 * it to decide whether to replace or append. Tapping a row opens MinDetailsActivity for a result.
 * The delete action asks the presenter to send "cancel" for that row's user, and CancelSuccess
 * then removes the row by position, showing the empty layout once none remain.
 */
package com.brivetra.dating.minframe.activity;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brivetra.dating.R;
import com.brivetra.dating.bean.BalckBean;
import com.brivetra.dating.custom.DeleteRecyclerView;
import com.brivetra.dating.minframe.adapter.BlackAdapter;
import com.brivetra.dating.mvp.contract.BlackContract;
import com.brivetra.dating.mvp.impl.BlackPresenterImpl;
import com.brivetra.module_utils.base.BaseActivity;
import com.brivetra.module_utils.bean.NullBean;
import com.brivetra.module_utils.recutils.ListItemDecoration;

import java.util.List;

public class BlackActivity extends BaseActivity<BlackPresenterImpl> implements BlackContract.BlackView,
        BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.black_back)
    TextView blackBack;
    @BindView(R.id.black_rv)
    DeleteRecyclerView blackRv;
    @BindView(R.id.black_srf)
    SwipeRefreshLayout blackSrf;
    @BindView(R.id.iv_hint)
    ImageView ivHint;
    @BindView(R.id.tv_hint)
    TextView tvHint;
    @BindView(R.id.empty_lay)
    ConstraintLayout emptyLay;

    /**
     * Zero-based page index that must match the last request, because BlackSuccess uses it to
     * choose between replacing and appending.
     */
    private int page = 0;
    private BlackAdapter blackAdapter;

    @Override
    protected BlackPresenterImpl createPresenter() {
        return new BlackPresenterImpl();
    }

    @Override
    protected int setLayout() {
        return R.layout.activity_black;
    }

    @Override
    protected void init() {
        // The adapter must exist before the first request below, because BlackSuccess writes into
        // it.
        setRelationRv();

        blackSrf.setColorSchemeColors(Color.rgb(47, 223, 189));
        blackSrf.setOnRefreshListener(this);
        mPresenter.setBlack(page);
        ivHint.setImageResource(R.mipmap.black_empty);
        tvHint.setText(getString(R.string.black_empty));
    }

    @Override
    public void BlackSuccess(List<BalckBean> balckBeen) {
        // A non-empty result replaces the list on page 0 and appends on later pages;
        // loadMoreComplete then lets the adapter ask for the next page.
        if (!balckBeen.isEmpty()){
            blackRv.setVisibility(View.VISIBLE);
            emptyLay.setVisibility(View.GONE);
            if (page == 0) {
                blackAdapter.setNewData(balckBeen);
            } else {
                blackAdapter.addData(balckBeen);
            }
            blackAdapter.loadMoreComplete();
        }else{
            // An empty page 0 clears the adapter and shows the empty layout; an empty later page
            // calls loadMoreEnd, e.g. page 2 returning nothing stops further loading.
            if (page == 0) {
                blackAdapter.setNewData(balckBeen);
                blackRv.setVisibility(View.GONE);
                emptyLay.setVisibility(View.VISIBLE);
            } else {
                blackAdapter.loadMoreEnd();
            }
        }
    }

    @Override
    public void CancelSuccess(List<NullBean> b, int position) {
        // position is the one handed to setCancelBlack, so it has to still point at the same row
        // when this callback runs.
        blackAdapter.remove(position);
        if (blackAdapter.getData().size() == 0) {
            blackRv.setVisibility(View.GONE);
            emptyLay.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 设置rv
     */
    private void setRelationRv() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        blackRv.addItemDecoration(new ListItemDecoration(BlackActivity.this));
        blackRv.setLayoutManager(linearLayoutManager);
        // The adapter is created only once, so a repeat call keeps the data it already holds.
        if (blackAdapter == null) {
            blackAdapter = new BlackAdapter(R.layout.adapter_black);
            blackRv.setAdapter(blackAdapter);
        }
        blackAdapter.setOnLoadMoreListener(this, blackRv);
        blackRv.setOnItemClickListener(new DeleteRecyclerView.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The row's user id is sent with request code 669, which onActivityResult checks
                // to reload the list.
                showResult(MinDetailsActivity.class, blackAdapter.getData().get(position).getUser_id(), 669);
            }
            @Override
            public void onDeleteClick(int position) {
                mPresenter.setCancelBlack(blackAdapter.getData().get(position).getUser_id(), "cancel", position);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // An OK result for request 669 reloads from the first page.
        if (resultCode == RESULT_OK && requestCode == 669){
            page = 0;
            mPresenter.setBlack(page);
        }
    }

    @OnClick({R.id.black_back})
    public void onViewClicked() {
        finish();
    }

    @Override
    public void onRefresh() {
        // A refresh restarts at page 0, and the spinner is stopped straight away instead of when
        // the data arrives.
        page = 0;
        mPresenter.setBlack(page);
        blackSrf.setRefreshing(false);
    }

    @Override
    public void onLoadMoreRequested() {
        // The page is incremented before the request, e.g. after page 0 the first load-more asks
        // for page 1.
        page++;
        mPresenter.setBlack(page);
    }

}
