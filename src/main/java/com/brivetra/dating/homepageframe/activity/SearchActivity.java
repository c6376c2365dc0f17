/*
 * Searches for a user by a typed numeric id and lists top search entries, and either path opens a
 * detail screen. init makes this activity the keyboard action listener, sets up the list, then
 * asks the presenter for top entries, which arrive in SearchTopSuccess. A search action parses the
 * text into the uid field and passes it to the presenter. SearchSuccess then opens the detail
 * screen with that stored uid, not with anything from the returned bean, so uid must be set before
 * the presenter replies.
 */
package com.brivetra.dating.homepageframe.activity;

import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brivetra.dating.R;
import com.brivetra.dating.bean.DetailsBean;
import com.brivetra.dating.bean.SearchBean;
import com.brivetra.dating.homepageframe.adapter.SearchAdapter;
import com.brivetra.dating.minframe.activity.MinDetailsActivity;
import com.brivetra.dating.mvp.contract.SearchContract;
import com.brivetra.dating.mvp.impl.SearchPresenterImpl;
import com.brivetra.module_utils.base.BaseActivity;
import com.brivetra.module_utils.utils.Utils;

import java.util.List;

public class SearchActivity extends BaseActivity<SearchPresenterImpl> implements SearchContract.SearchView, TextView.OnEditorActionListener {

    @BindView(R.id.search_edit)
    EditText searchEdit;
    @BindView(R.id.search_cancel)
    TextView searchCancel;
    @BindView(R.id.search_txt)
    TextView searchTxt;
    @BindView(R.id.search_rey)
    RecyclerView searchRey;
    /**
     * Last id parsed from the search box, read again by SearchSuccess once the presenter answers.
     */
    private int uid;

    private SearchAdapter searchAdapter;

    @Override
    protected SearchPresenterImpl createPresenter() {
        return new SearchPresenterImpl();
    }

    @Override
    protected int setLayout() {
        return R.layout.activity_search;
    }

    @Override
    protected void init() {
        searchEdit.setOnEditorActionListener(this);

        setSearchRey();
        // Runs after setSearchRey so the adapter already exists when SearchTopSuccess fills it.
        mPresenter.setSearchTop();
    }


    private void setSearchRey() {
        searchRey.setLayoutManager(new LinearLayoutManager(this));
        // The null check keeps one adapter across repeated calls, while the layout manager and
        // click listener are set again each time.
        if (searchAdapter == null) {
            searchAdapter = new SearchAdapter(R.layout.adapter_search);
            searchRey.setAdapter(searchAdapter);
        }
        searchAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Position indexes the adapter's current data, so the id comes from whatever list
                // SearchTopSuccess last supplied.
                showStart(MinDetailsActivity.class, searchAdapter.getData().get(position).getUser_id());
            }
        });

    }

    @OnClick(R.id.search_cancel)
    public void onViewClicked() {
        finish();
    }

    @Override //键盘的搜索键
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Every editor action returns true below, so actions other than search are consumed and do
        // nothing.
        switch (actionId) {
            case EditorInfo.IME_ACTION_SEARCH:
                String s = searchEdit.getText().toString();
                if (Utils.isEmpty(s)) {
                    showToast(getString(R.string.toast_honey_number));
                } else {
                    // 非数字或超出范围的输入按无效号码处理
                    try {
                        // For example, "12345" gives uid 12345, while "12a" or "9999999999"
                        // (beyond int range) throw and show the same toast as empty input.
                        uid = Integer.parseInt(s);
                    } catch (NumberFormatException e) {
                        showToast(getString(R.string.toast_honey_number));
                        // Leaves the switch before the presenter call, so uid keeps its previous
                        // value.
                        break;
                    }
                    mPresenter.setSearch(uid);
                }
                break;
            default:
                break;
        }
        return true;
    }

    @Override // 搜索到数据跳转到详情
    public void SearchSuccess(DetailsBean bean) {
        showStart(MinDetailsActivity.class, uid);
    }

    @Override //热门搜索
    public void SearchTopSuccess(List<SearchBean> data) {
        // setNewData replaces the whole list instead of appending to it.
        searchAdapter.setNewData(data);
    }

}
