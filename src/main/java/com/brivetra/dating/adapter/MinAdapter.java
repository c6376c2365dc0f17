/*
 * Fills menu rows from MinBean.MenuBean items, loading each icon URL into min_ico through
 * GlideUtils and putting the item name in min_title.
 */
package com.brivetra.dating.adapter;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brivetra.dating.R;
import com.brivetra.dating.bean.MinBean;
import com.brivetra.module_utils.imge.GlideUtils;

public class MinAdapter extends BaseQuickAdapter<MinBean.MenuBean, BaseViewHolder> {

    /**
     * Reassigned from the row's view at the start of every convert call, so it always refers to
     * the context of the most recently bound row.
     */
    private Context context;

    public MinAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, MinBean.MenuBean item) {
        context = helper.itemView.getContext();
        ImageView img = helper.getView(R.id.min_ico);
        GlideUtils.into(context, item.getIcon(), img);
       helper.setText(R.id.min_title,item.getName());
    }
}
