/*
 * Shows the withdrawal history in pages, with pull-to-refresh reloading from page 0 and scrolling
 * to the end loading the next page. init, onRefresh and onLoadMoreRequested all ask the presenter
 * for getWdList with type 0 and the shared page counter, and getWdListSuccess decides from that
 * counter whether the answer replaces or extends the adapter's list. The counter is advanced
 * before a load-more request and stepped back if it fails, so a failed page is asked for again on
 * the next load-more.
 */
package com.brivetra.dating.activity;

import android.graphics.Color;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brivetra.dating.R;
import com.brivetra.dating.adapter.CashHistoryAdapter;
import com.brivetra.dating.bean.WdHistoryBean;
import com.brivetra.dating.mvp.contract.CashHistoryContract;
import com.brivetra.dating.mvp.impl.CashHistoryPresenterImpl;
import com.brivetra.module_utils.base.BaseActivity;

import java.util.List;

/**
 * 提现记录
 * Paged withdrawal history (type 0, page from 0), opened from the cash-out page.
 */
public class CashHistoryActivity extends BaseActivity<CashHistoryPresenterImpl> implements CashHistoryContract.CashHistoryView,
        BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.cash_back)
    TextView cashBack;
    @BindView(R.id.cash_rv)
    RecyclerView cashRv;
    @BindView(R.id.cash_srf)
    SwipeRefreshLayout cashSrf;
    private CashHistoryAdapter cashHistoryAdapter;
    /**
     * Page index counted from 0; 0 means the answer replaces the list, any higher value means it
     * is appended.
     */
    private int page = 0;

    @Override
    protected CashHistoryPresenterImpl createPresenter() {
        return new CashHistoryPresenterImpl();
    }

    @Override
    protected int setLayout() {
        return R.layout.activity_cash_history;
    }

    @Override
    protected void init() {
        cashRv.setLayoutManager(new LinearLayoutManager(this));
        cashHistoryAdapter = new CashHistoryAdapter(R.layout.item_cash_history);
        cashRv.setAdapter(cashHistoryAdapter);
        // Load-more fires when the list scrolls to its end, and each firing calls
        // onLoadMoreRequested.
        cashHistoryAdapter.setOnLoadMoreListener(this, cashRv);
        cashSrf.setColorSchemeColors(Color.rgb(47, 223, 189));
        cashSrf.setOnRefreshListener(this);
        // First page on open; type 0 is sent on every request from this screen.
        mPresenter.getWdList(0, page);
    }

    @Override
    public void getWdListSuccess(WdHistoryBean wdHistoryBean) {
        List<WdHistoryBean.HistoryBean> list = wdHistoryBean.getHistory();
        // A non-empty page replaces the list on page 0 or is appended otherwise, and load-more
        // stays available.
        if (list != null && !list.isEmpty()) {
            if (page == 0) {
                cashHistoryAdapter.setNewData(list);
            } else {
                cashHistoryAdapter.addData(list);
            }
            cashHistoryAdapter.loadMoreComplete();
        } else {
            // An empty or null page 0 replaces the list with it; on any page the empty answer ends
            // load-more, e.g. page 3 returning nothing leaves pages 0 to 2 shown with no further
            // loading.
            if (page == 0) {
                cashHistoryAdapter.setNewData(list);
            }
            cashHistoryAdapter.loadMoreEnd();
        }
    }

    @Override
    public void getWdListFailed(String msg) {
        // Only a failed load-more is rolled back: page 2 failing returns the counter to 1, so the
        // next scroll asks for 2 again, while a failure on page 0 changes nothing.
        if (page > 0) {
            page--;
            cashHistoryAdapter.loadMoreFail();
        }
    }

    @Override
    public void onRefresh() {
        page = 0;
        mPresenter.getWdList(0, page);
        // The spinner is hidden as soon as the request is sent; the list updates when the answer
        // arrives.
        cashSrf.setRefreshing(false);
    }

    @Override
    public void onLoadMoreRequested() {
        // Incremented before the request so getWdListSuccess sees the page being loaded.
        page++;
        mPresenter.getWdList(0, page);
    }

    @OnClick(R.id.cash_back)
    public void onViewClicked() {
        finish();
    }
}
