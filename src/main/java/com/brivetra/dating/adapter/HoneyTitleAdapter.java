/*
 * Builds the home top menu entries: each HomeTopMenuBean supplies a title shown in honey_title_txt
 * and an icon URL loaded into honey_title_img.
 */
package com.brivetra.dating.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brivetra.dating.R;
import com.brivetra.module_utils.bean.MainBean;
import com.brivetra.module_utils.imge.GlideUtils;

public class HoneyTitleAdapter extends BaseQuickAdapter<MainBean.HomeTopMenuBean, BaseViewHolder> {
    public HoneyTitleAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, MainBean.HomeTopMenuBean item) {
        helper.setText(R.id.honey_title_txt,item.getTitle());
        ImageView img=helper.getView(R.id.honey_title_img);
        // The context comes from the bound row's own view, so the adapter keeps no context field;
        // this overload is called without the extra numeric argument passed elsewhere.
        GlideUtils.into(helper.itemView.getContext(),item.getIcon(),img);
    }
}
