/*
 * Shows a country dialling-code list read from a JSON asset chosen by the stored language, and
 * returns the tapped entry to the caller. init picks the asset, parses it with GsonUtil into
 * JsonBean objects and hands them to AreaCodeListAdapter; the item click builds the result intent
 * and finishes. The screen has no presenter and makes no network call.
 */
package com.brivetra.dating.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brivetra.dating.R;
import com.brivetra.dating.adapter.AreaCodeListAdapter;
import com.brivetra.dating.api.Constant;
import com.brivetra.dating.bean.JsonBean;
import com.brivetra.module_utils.base.BaseActivity;
import com.brivetra.module_utils.cache.SpUtils;
import com.brivetra.module_utils.gson.GsonUtil;
import com.brivetra.module_utils.mvp.IPresenter;
import com.brivetra.module_utils.utils.Utils;

import java.util.List;

/**
 * 选择区号
 * Lists the countries of assets area_<language>.json (area_en.json for any "en" language) with
 * their dialling codes; a tap returns RESULT_OK with "areaCode" = "+" + code.
 */
public class AreaSelectActivity extends BaseActivity {
    @BindView(R.id.area_back)
    TextView areaBack;
    @BindView(R.id.area_rv)
    RecyclerView areaRv;

    @Override
    protected IPresenter createPresenter() {
        // No presenter is created because the list comes from a local asset.
        return null;
    }

    @Override
    protected int setLayout() {
        return R.layout.activity_area_select;
    }

    @Override
    protected void init() {
        String type = SpUtils.getStr(this, Constant.Language);
        // Any language containing "en" shares area_en.json; otherwise the language goes into the
        // name, e.g. "fr" loads "area_fr.json".
        String json = Utils.getJson(this, type.contains("en") ? "area_en.json" : "area_" + type + ".json");
        // An empty read skips parsing and passes a null list to the adapter.
        List<JsonBean> list = Utils.isEmpty(json) ? null : GsonUtil.jsonToList(json, JsonBean.class);
        AreaCodeListAdapter adapter = new AreaCodeListAdapter(list);
        areaRv.setLayoutManager(new LinearLayoutManager(this));
        areaRv.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                Intent intent = new Intent();
                // Reads from the adapter's current data at the tapped position; a code of "44" is
                // returned as "+44".
                intent.putExtra("areaCode", "+" + adapter.getData().get(position).getCode());
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    @OnClick(R.id.area_back)
    public void onViewClicked() {
        // Closing by back sets no result for the caller.
        finish();
    }
}
