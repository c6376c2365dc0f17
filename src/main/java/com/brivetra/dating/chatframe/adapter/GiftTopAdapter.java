/*
 * Renders gift category tabs and gives only the row at the selected position the highlight
 * background. Changing the selection redraws every row, which clears the old highlight.
 */
package com.brivetra.dating.chatframe.adapter;

import android.annotation.SuppressLint;
import android.graphics.Color;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brivetra.dating.R;
import com.brivetra.dating.bean.GiftBean;

public class GiftTopAdapter extends BaseQuickAdapter<GiftBean.ListBeanX, BaseViewHolder> {
    private int select = 0;

    public GiftTopAdapter(int layoutResId, int select) {
        super(layoutResId);
        this.select = select;
    }

    @SuppressLint("ResourceType")
    @Override
    protected void convert(@NonNull BaseViewHolder helper, GiftBean.ListBeanX item) {
        // The comparison uses the layout position, so the selected index counts rows as laid out,
        // including any header rows.
        if (select == helper.getLayoutPosition()) {
            helper.setBackgroundRes(R.id.gift_title, R.drawable.gift_item_top);
        } else {
            helper.setBackgroundRes(R.id.gift_title, Color.argb(00, 0, 0, 0));
        }
        helper.setText(R.id.gift_title, item.getCategory_name());
    }

    /**
     * Refreshes all rows because the previously highlighted row has to lose its background too.
     */
    public void setSelect(int i) {
        this.select = i;
        notifyDataSetChanged();
    }

}
