/*
 * Shows avatar images, one per row: each DataBean's avatar URL is loaded into the charm_img view
 * through GlideUtils.
 */
package com.brivetra.dating.adapter;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brivetra.dating.R;
import com.brivetra.dating.bean.SodokuBean;
import com.brivetra.module_utils.imge.GlideUtils;

public class CharmImgAdapter extends BaseQuickAdapter<SodokuBean.DataBean, BaseViewHolder> {

    /**
     * Overwritten in every convert call with the context of the row being bound, and read only
     * within that same call.
     */
    private Context context;

    public CharmImgAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, SodokuBean.DataBean item) {
        context = helper.itemView.getContext();
        ImageView img = helper.getView(R.id.charm_img);
        GlideUtils.into(context, item.getAvatar(), img, 12);
    }
}
