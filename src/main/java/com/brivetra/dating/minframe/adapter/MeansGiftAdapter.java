/*
 * Binds one received gift per row: GlideUtils loads the gift image with a size argument of 80, the
 * name is shown, and the count gets a multiplication sign in front. For example, a count of 3 is
 * displayed as "×3".
 */
package com.brivetra.dating.minframe.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brivetra.dating.R;
import com.brivetra.dating.bean.DetailsBean;
import com.brivetra.module_utils.imge.GlideUtils;

/**
 * <p>描述：礼物适配器</p>
 *
 */
public class MeansGiftAdapter extends BaseQuickAdapter<DetailsBean.GiftBean, BaseViewHolder> {

    public MeansGiftAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert( @NonNull BaseViewHolder helper, DetailsBean.GiftBean item) {
        ImageView imageView = helper.getView(R.id.means_gift_img);
        GlideUtils.into(helper.itemView.getContext(),item.getImage(),imageView,80);
        helper.setText(R.id.means_gift_txt,item.getName());
        helper.setText(R.id.means_gift_num,"×"+item.getCount());
    }
}
