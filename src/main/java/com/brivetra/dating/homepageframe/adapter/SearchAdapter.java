/*
 * Binds SearchBean results to rows showing an avatar, a nickname, an online flag and a summary
 * line built from the sex label, age and area.
 */
package com.brivetra.dating.homepageframe.adapter;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brivetra.dating.R;
import com.brivetra.dating.bean.SearchBean;
import com.brivetra.module_utils.imge.GlideUtils;
import com.brivetra.module_utils.utils.Utils;

public class SearchAdapter extends BaseQuickAdapter<SearchBean, BaseViewHolder> {

    private Context context;

    public SearchAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, SearchBean item) {
        context = helper.itemView.getContext();
        ImageView imageView = helper.getView(R.id.search_head);
        GlideUtils.into(context, item.getAvatar(), imageView, 88);
        helper.setText(R.id.search_name, item.getNickname());
        helper.setGone(R.id.search_live, item.getIs_online() != 0);
        // Sex 1 with age "30" and an empty area gives the honeylist_boy string followed by " ,
        // 30". An age of "0" is dropped, and any sex other than 1 uses the honeylist_gril string.
        helper.setText(R.id.search_txt, new StringBuilder()
                .append((item.getSex() == 1) ? context.getString(R.string.honeylist_boy) : context.getString(R.string.honeylist_gril))
                .append("0".equals(item.getAge()) ? "" : " , " + item.getAge())
                .append(Utils.isEmpty(item.getArea()) ? "" : " , " + item.getArea())
                .toString());
    }

}
