/*
 * Shows one row per string item, but every row gets the same default emoji image; the item's own
 * text is never read.
 */
package com.brivetra.dating.chatframe.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brivetra.dating.R;

public class EmoJiBottomAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public EmoJiBottomAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, String item) {
        helper.setImageResource(R.id.emoji_bot, R.mipmap.emoji_default);
    }
}
