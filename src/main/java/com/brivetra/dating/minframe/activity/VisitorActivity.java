/*
 * Shows a paged list of the people who visited the user's profile, with pull-to-refresh and
 * load-more. init builds the list and asks the presenter for page 0. The presenter answers through
 * VisitorSuccess or VisitorFailed. The page counter is shared: onLoadMoreRequested raises it and
 * onRefresh resets it before each request, and the reply handlers read it to decide whether to
 * replace or append rows. The VIP flag in each reply controls the upgrade prompt and decides
 * whether tapping a row opens a profile or the non-VIP dialog, whose URL comes from the same
 * reply.
 */
package com.brivetra.dating.minframe.activity;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brivetra.dating.R;
import com.brivetra.dating.activity.PayWebActivity;
import com.brivetra.dating.bean.MyVisitorBean;
import com.brivetra.dating.dialog.NotVipDialog;
import com.brivetra.dating.minframe.adapter.VisitorAdapter;
import com.brivetra.dating.mvp.contract.VisitorContract;
import com.brivetra.dating.mvp.impl.VisitorPresenterImpl;
import com.brivetra.module_utils.base.BaseActivity;

/**
 * <p>描述：谁访问我</p>
 * <p>
 */
public class VisitorActivity extends BaseActivity<VisitorPresenterImpl> implements VisitorContract.VisitorView, BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.visitor_back)
    TextView visitorBack;
    @BindView(R.id.visitor_number)
    TextView visitorNumber;
    @BindView(R.id.visitor_rv)
    RecyclerView visitorRv;
    @BindView(R.id.visitor_open)
    TextView visitorOpen;
    @BindView(R.id.visitor_txt)
    TextView visitorTxt;
    @BindView(R.id.visitor_ref)
    SwipeRefreshLayout visitorRef;
    private VisitorAdapter visitorAdapter;
    /**
     * Zero-based index of the page last requested. The reply handlers read it after the reply
     * arrives, so it must be changed before setVisitor is called.
     */
    private int page = 0;
    /**
     * Upgrade page address from the latest successful reply. It stays null until the first reply,
     * so tapping visitor_open before then passes null to showStart.
     */
    private String url;
    private NotVipDialog mDialog;

    @Override
    protected VisitorPresenterImpl createPresenter() {
        return new VisitorPresenterImpl();
    }

    @Override
    protected void init() {
        // The adapter must exist before the first request, because VisitorSuccess writes into it.
        setVisitorRv();
        visitorRef.setColorSchemeColors(Color.rgb(0x2F, 0xDF, 0xBD));
        visitorRef.setOnRefreshListener(this);
        mPresenter.setVisitor(page);
        // VisitorSuccess calls setUrl on this dialog and onPause checks it, so it must be set
        // before either of them runs.
        mDialog = new NotVipDialog(this);
    }


    @Override
    public void VisitorSuccess(MyVisitorBean bean) {
        // Puts the visitor count, as a string, into the tv_visit_hint format. For example, a count
        // of 12 fills its placeholder with "12".
        visitorNumber.setText(String.format(getString(R.string.tv_visit_hint),String.valueOf(bean.getCount())));
        url = bean.getVip_page_url();
        mDialog.setUrl(url);
        // An is_vip of 1 hides both the hint text and the open button. Any other value, including
        // 0, shows them.
        visitorTxt.setVisibility(bean.getIs_vip()==1 ? View.GONE : View.VISIBLE);
        visitorOpen.setVisibility(bean.getIs_vip()==1 ? View.GONE :View.VISIBLE);
        // The adapter keeps the flag so the item-click listener in setVisitorRv can check it.
        visitorAdapter.setIsVip(bean.getIs_vip());
        if (bean.getList() != null) {
            if (!bean.getList().isEmpty()) {
                // Page 0, which covers the first load and every refresh, replaces the rows. Later
                // pages are appended.
                if (page == 0) {
                    visitorAdapter.setNewData(bean.getList());
                }else {
                    visitorAdapter.addData(bean.getList());

                }
                // loadMoreComplete lets the adapter request the next page when the user scrolls to
                // the end again.
                visitorAdapter.loadMoreComplete();
            } else {
                // An empty list on page 0 clears the rows and shows the empty view. An empty later
                // page only ends paging.
                if (page == 0 && page == 0) {
                    visitorAdapter.setNewData(bean.getList());
                    View view = LayoutInflater.from(this).inflate(R.layout.empty_view, visitorRv, false);
                    ImageView emptyImg = view.findViewById(R.id.iv_hint);
                    emptyImg.setImageResource(R.mipmap.black_empty);
                    TextView emptyTxt = view.findViewById(R.id.tv_hint);
                    emptyTxt.setText(getString(R.string.visitor_empty));
                    visitorAdapter.setEmptyView(view);

                }
                // loadMoreEnd stops further onLoadMoreRequested calls until new data is set.
                visitorAdapter.loadMoreEnd();
            }
        } else {
            // A null list is treated the same way as an empty one.
            if (page == 0) {
                visitorAdapter.setNewData(bean.getList());
                View view = LayoutInflater.from(this).inflate(R.layout.empty_view, visitorRv, false);
                ImageView emptyImg = view.findViewById(R.id.iv_hint);
                emptyImg.setImageResource(R.mipmap.black_empty);
                TextView emptyTxt = view.findViewById(R.id.tv_hint);
                emptyTxt.setText(getString(R.string.visitor_empty));
                visitorAdapter.setEmptyView(view);

            }
            visitorAdapter.loadMoreEnd();
        }
    }

    @Override
    public void VisitorFailed(String msg) {
        // When a later page fails, the counter is rolled back so the next load-more asks for the
        // same page. For example, if page 3 fails, page goes back to 2 and the retry raises it to
        // 3 again. A failure on page 0 changes nothing.
        if (page > 0) {
            page--;
            visitorAdapter.loadMoreFail();
        }
    }

    /**
     * The null check keeps a single adapter if this runs more than once, while the layout manager
     * and listeners are attached on every call.
     */
    private void setVisitorRv() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        visitorRv.setNestedScrollingEnabled(false);
        visitorRv.setFocusableInTouchMode(false);
        visitorRv.setLayoutManager(manager);
        if (visitorAdapter == null) {
            visitorAdapter = new VisitorAdapter(R.layout.adapter_visitor);
                    visitorRv.setAdapter(visitorAdapter);
        }
        visitorAdapter.setOnLoadMoreListener(this, visitorRv);
        visitorAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                // Only a flag of exactly 0 shows the upgrade dialog. Any other value opens the
                // visitor's profile.
                if (visitorAdapter.getIsVip() == 0){
                    mDialog.show();
                }else{
                    // i is the adapter position. The visitor's user id found there is passed to
                    // MinDetailsActivity.
                    int number = visitorAdapter.getData().get(i).getUser_id();
                    showStart(MinDetailsActivity.class,number);
                }

            }
        });

    }

    @Override
    public void onRefresh() {
        // Resetting to page 0 makes VisitorSuccess replace the rows instead of appending them.
        page = 0;
                        mPresenter.setVisitor(page);
        // The spinner is stopped as soon as the request is sent, not when the reply arrives.
        visitorRef.setRefreshing(false);
    }

    @Override
    public void onLoadMoreRequested() {
        // The counter is raised before the request so the handlers see the page being loaded.
        // VisitorFailed undoes the increment if the load fails.
        page++;
        mPresenter.setVisitor(page);
    }

    @OnClick({R.id.visitor_back, R.id.visitor_open})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.visitor_back:
                finish();
                break;
            case R.id.visitor_open:
                showStart(PayWebActivity.class,url);
                break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Closes the non-VIP dialog whenever the activity leaves the foreground.
        if (mDialog.isShowing()){
            mDialog.dismiss();
        }
    }

    @Override
    protected int setLayout() {
        return R.layout.activity_visitor;
    }


}
