/*
 * Binds each language option: it shows the title, and the check image is visible only when the
 * item's default flag equals 1. Rows with any other value have the image hidden, so only the
 * default entry is marked.
 */
package com.brivetra.dating.minframe.adapter;

import android.content.Context;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brivetra.dating.R;
import com.brivetra.dating.bean.LanguageBean;

/**
 * <p>描述：语言适配器</p>
 *
 */
public class LanguageAdapter extends BaseQuickAdapter<LanguageBean, BaseViewHolder> {

    private Context context;

    public LanguageAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert( @NonNull BaseViewHolder helper, LanguageBean item) {
        context = helper.itemView.getContext();
        helper.setText(R.id.language_txt,item.getTitle());
        helper.setGone(R.id.language_img,item.getDefaultX()==1);
    }
}
