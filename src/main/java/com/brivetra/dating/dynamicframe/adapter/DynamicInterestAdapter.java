/*
 * Binds each interest entry of a dynamic to a row showing the user's avatar and nickname, and
 * makes the whole row open MinDetailsActivity for that user.
 */
package com.brivetra.dating.dynamicframe.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brivetra.dating.R;
import com.brivetra.dating.bean.DynamicBean;
import com.brivetra.dating.minframe.activity.MinDetailsActivity;
import com.brivetra.module_utils.imge.GlideUtils;

public class DynamicInterestAdapter extends BaseQuickAdapter<DynamicBean.ListBeanX.ListBean,BaseViewHolder> {
    /**
     * Overwritten with the row's context on every bind, so it holds the context of the most
     * recently bound row.
     */
    private Context context;
    public DynamicInterestAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(@NonNull final BaseViewHolder helper, final DynamicBean.ListBeanX.ListBean item) {
        context = helper.itemView.getContext();
        final ImageView dynamic_interest_head = helper.getView(R.id.dynamic_interest_head);
        GlideUtils.into(context,item.getAvatar(),dynamic_interest_head,120);
        helper.setText(R.id.dynamic_interest_name,item.getNickname());
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(helper.itemView.getContext(), MinDetailsActivity.class);
                // The user id goes under the extra key "number"; each bind installs a new
                // listener, so a recycled row opens the item it currently shows.
                intent.putExtra("number",item.getUser_id());
                helper.itemView.getContext().startActivity(intent);
            }
        });
    }
}
