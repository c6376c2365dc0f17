/*
 * Displays a list of plain strings, putting each item's text directly into the charm_txt view of
 * the layout passed to the constructor.
 */
package com.brivetra.dating.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brivetra.dating.R;

public class CharmTxtAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public CharmTxtAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, String item) {
        helper.setText(R.id.charm_txt,item);
    }
}
