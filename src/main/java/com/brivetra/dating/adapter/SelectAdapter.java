/*
 * Shows a list of option strings in dialog_select_item, applying one text color to the rows.
 */
package com.brivetra.dating.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brivetra.dating.R;

public class SelectAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * Boxed from the constructor's int argument, so it is never null and every row gets this
     * color.
     */
    private Integer colors;
    public SelectAdapter(int layoutResId,int color) {
        super(layoutResId);
        colors=color;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, String item) {
        helper.setText(R.id.dialog_select_item,item);
        if (colors!=null){
            helper.setTextColor(R.id.dialog_select_item,colors);
        }
    }
}
