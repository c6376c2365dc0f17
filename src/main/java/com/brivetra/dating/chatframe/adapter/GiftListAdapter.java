/*
 * Binds gifts to a list row showing image, name, and a number whose meaning depends on the fixed
 * type passed in. Type 0 shows the price in small orange HTML with a price icon on its left; any
 * other type drops the icon and shows the item's count as "×n".
 */
package com.brivetra.dating.chatframe.adapter;

import android.content.Context;
import android.text.Html;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brivetra.dating.R;
import com.brivetra.dating.bean.GiftBean;
import com.brivetra.module_utils.imge.GlideUtils;
import com.brivetra.module_utils.utils.DrawUtils;

public class GiftListAdapter extends BaseQuickAdapter<GiftBean.ListBeanX.ListBean, BaseViewHolder> {
    private Context context;
    private int type;

    public GiftListAdapter(int layoutResId, int type) {
        super(layoutResId);
        this.type = type;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, GiftBean.ListBeanX.ListBean item) {
        // The context is taken from the row on each bind, so it is valid even though the
        // constructor receives none.
        context = helper.itemView.getContext();
        ImageView img = helper.getView(R.id.giftlist_img);
        GlideUtils.into(context, item.getImage(), img);
        helper.setText(R.id.giftlist_name, item.getName());
        TextView textView = helper.getView(R.id.giftlist_num);
        if (type == 0) {
            String info = "<font color='#F5A623'><small>" + item.getPrice() + "</small></font>";
            textView.setCompoundDrawables(DrawUtils.setDrawable(context, R.mipmap.price_icon), null, null, null);
            textView.setText(Html.fromHtml(info));
        } else {
            // Rows are recycled, so the icon set by a type 0 binding must be cleared explicitly
            // here.
            textView.setCompoundDrawables(null, null, null, null);
            helper.setText(R.id.giftlist_num, "×" + item.getCount());
        }
    }
}
