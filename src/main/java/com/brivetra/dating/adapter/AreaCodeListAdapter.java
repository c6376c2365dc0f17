/*
 * Binds each JsonBean to one row of item_area_select, showing its name and its dialling code with
 * a leading plus sign.
 */
package com.brivetra.dating.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brivetra.dating.R;
import com.brivetra.dating.bean.JsonBean;

import java.util.List;

public class AreaCodeListAdapter extends BaseQuickAdapter<JsonBean, BaseViewHolder> {
    public AreaCodeListAdapter(@Nullable List<JsonBean> data) {
        super(R.layout.item_area_select, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, JsonBean item) {
        helper.setText(R.id.item_area_name, item.getName());
        // The plus sign is joined as text, so a code of 86 shows as "+86"; string concatenation
        // turns whatever the getter returns into text.
        helper.setText(R.id.item_area_code, "+" + item.getCode());
    }
}
