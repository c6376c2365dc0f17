/*
 * Lists one user's dynamic posts in a vertical list, paged through the dynamic presenter. Each
 * non-null response also carries a say-hi list that is pushed to the adapter before the posts. The
 * page counter chooses between replacing data on page 0 and appending later pages, and an empty or
 * missing list ends load-more. Returning from request code 152 reloads from the start, and share
 * results are handed to the share manager.
 */
package com.brivetra.dating.minframe.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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

public class DTFrame extends BaseFragment<DynamicPresenterImpl> implements DynamicContract.DynamicView, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.dt_rey)
    RecyclerView dtRey;
    private DynamicAdapter adapter;
    /**
     * Starts empty and is handed to the adapter as its initial data; responses never write to it,
     * they replace or append the adapter's data instead.
     */
    private List<DynamicBean.ListBeanX> beanList = new ArrayList<>();
    /**
     * Replaced by each response's say-hi list and passed to the adapter on every non-null result.
     */
    private List<String> sayList = new ArrayList<>();
    private int page = 0;
    private int userid;

    public static DTFrame newDTFrame(int userid) {
        DTFrame frame = new DTFrame();
        Bundle bundle = new Bundle();
        bundle.putInt("userid", userid);
        frame.setArguments(bundle);
        return frame;
    }

    @Override
    protected DynamicPresenterImpl createPresenter() {
        return new DynamicPresenterImpl();
    }

    @Override
    protected int setLayout() {
        return R.layout.frame_dt;
    }

    @Override
    protected void init() {
        userid = getArguments().getInt("userid");
        // The adapter must exist before the first request, because DynamicSuccess writes straight
        // into it.
        setDynamicRv();
        if (null != mPresenter) {
            page = 0;
            mPresenter.setUserDynamic(userid, page);
        }
    }

    private void setDynamicRv() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
        dtRey.addItemDecoration(new ListItemDecoration(mActivity));
        dtRey.setLayoutManager(layoutManager);
        if (adapter == null) {
            adapter = new DynamicAdapter(beanList);
            dtRey.setAdapter(adapter);
        }
        adapter.setOnLoadMoreListener(this,dtRey);
        adapter.setSayhi(sayList);
        adapter.setNewData(beanList);
        // Span size equals the row's item type for types 1 to 5, so a type-3 row spans 3 columns;
        // any other type spans 1. The library applies this lookup only when the list uses a
        // GridLayoutManager.
        adapter.setSpanSizeLookup(new BaseQuickAdapter.SpanSizeLookup() {
            @Override
            public int getSpanSize(GridLayoutManager gridLayoutManager, int position) {
                if (adapter.getData().get(position).getItemType()==1){
                    return 1;
                }else if (adapter.getData().get(position).getItemType()==2) {
                    return 2;
                }else if(adapter.getData().get(position).getItemType()==3){
                    return 3;
                }else if(adapter.getData().get(position).getItemType()==4){
                    return 4;
                }else if(adapter.getData().get(position).getItemType()==5){
                    return 5;
                }
                return 1;
            }
        });
    }

    @Override
    public void DynamicSuccess(DynamicBean bean) {
        // A null response is ignored entirely, leaving the adapter's data and load-more state as
        // they were.
        if (null!=bean){
            // Updated on every non-null response, including pages after the first.
            sayList = bean.getSay_hi();
            adapter.setSayhi(sayList);
            if (null!=bean.getList()){
                if (!bean.getList().isEmpty()) {
                    // Example: page 0 with ten posts replaces the list, page 1 with ten posts
                    // appends them, and a later empty page calls loadMoreEnd so no more requests
                    // fire.
                    if (page == 0) {
                        adapter.setNewData(bean.getList());
                    } else {
                        adapter.addData(bean.getList());
                    }
                    adapter.loadMoreComplete();
                } else {
                    if (page == 0&&bean.getList().isEmpty()) {
                        adapter.setNewData(bean.getList());
                        View not = LayoutInflater.from(getActivity()).inflate(R.layout.empty_view, dtRey, false);
                        TextView tv_hint = (TextView) not.findViewById(R.id.tv_hint);
                        tv_hint.setText(getText(R.string.dynamic_empty_tip));
                        adapter.setEmptyView(not);
                    }
                    adapter.loadMoreEnd();
                }
            }else{
                // A missing list is handled like an empty one: page 0 clears the adapter and shows
                // the empty-dynamic hint, and load-more ends on any page.
                if (page == 0) {
                    adapter.setNewData(bean.getList());
                    View not = LayoutInflater.from(getActivity()).inflate(R.layout.empty_view, dtRey, false);
                    TextView tv_hint = (TextView) not.findViewById(R.id.tv_hint);
                    tv_hint.setText(getText(R.string.dynamic_empty_tip));
                    adapter.setEmptyView(not);
                }
                adapter.loadMoreEnd();
            }
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // Advanced before the request so the response is appended.
        ++page;
        mPresenter.setUserDynamic(userid,page);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Request 152 reloads from page 0 whatever the result code, once the presenter exists.
            case 152:
                page = 0;
                if (null!=mPresenter){
                    mPresenter.setUserDynamic(userid,page);
                }
                break;
            // 64207 is passed to the share manager's callback manager whatever the result code.
            case 64207:
                ShareManager.getInstance().getCallbackManager().onActivityResult(requestCode, resultCode, data);
                break;
        }
    }
}
