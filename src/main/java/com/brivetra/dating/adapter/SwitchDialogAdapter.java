/*
 * Populates dialog rows from SwitchBean.ListBean items: each avatar URL is loaded into
 * dialog_switch_img through GlideUtils and the nickname is set in dialog_switch_name.
 */
package com.brivetra.dating.adapter;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brivetra.dating.R;
import com.brivetra.dating.bean.SwitchBean;
import com.brivetra.module_utils.imge.GlideUtils;

public class SwitchDialogAdapter extends BaseQuickAdapter<SwitchBean.ListBean, BaseViewHolder> {

    /**
     * Set from the bound row's view on each convert call and used only for that row's image load.
     */
    private Context context;

    public SwitchDialogAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, SwitchBean.ListBean item) {
        context = helper.itemView.getContext();
        ImageView img = helper.getView(R.id.dialog_switch_img);
        GlideUtils.into(context, item.getAvatar(), img, 100);
        helper.setText(R.id.dialog_switch_name, item.getNickname());
    }
}
