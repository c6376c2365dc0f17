/*
 * Shows each image in a post's grid by loading the entry's URL into the row's dynamic_img view
 * through GlideUtils; DynamicAdapter creates one per bind and handles taps.
 */
package com.brivetra.dating.dynamicframe.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brivetra.dating.R;
import com.brivetra.dating.bean.DynamicBean;
import com.brivetra.module_utils.imge.GlideUtils;

public class DynamicImgAdapter extends BaseQuickAdapter<DynamicBean.ListBeanX.ListBean, BaseViewHolder> {

    /**
     * The given layout must contain a dynamic_img ImageView.
     */
    public DynamicImgAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, DynamicBean.ListBeanX.ListBean item) {
        ImageView imageView = helper.getView(R.id.dynamic_img);
        GlideUtils.into(helper.itemView.getContext(),item.getUrl(),imageView);
    }
}
