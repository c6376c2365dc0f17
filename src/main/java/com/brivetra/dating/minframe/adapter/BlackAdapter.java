/*
 * Binds one blocked-user row: avatar, nickname, a background and icon chosen by sex, an age badge,
 * a combined wc and charm line, the signature, and the formatted creation time. A sex of 1 selects
 * the boy resources, and every other value selects the girl resources.
 */
package com.brivetra.dating.minframe.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brivetra.dating.R;
import com.brivetra.dating.bean.BalckBean;
import com.brivetra.module_utils.imge.GlideUtils;
import com.brivetra.module_utils.utils.TimeUtils;
import com.brivetra.module_utils.utils.Utils;

public class BlackAdapter extends BaseQuickAdapter<BalckBean, BaseViewHolder> {

    private Context context;

    public BlackAdapter(int layoutResId) {
        super(layoutResId);
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void convert( @NonNull BaseViewHolder helper, BalckBean item) {
        // The context is stored on every bind so the string lookups below use the context of this
        // row's view.
        context = helper.itemView.getContext();
        ImageView imageView = helper.getView(R.id.black_img);
        GlideUtils.into(context,item.getAvatar(),imageView,100);
        helper.setText(R.id.black_name,item.getNickname());
        helper.setBackgroundRes(R.id.black_relay,item.getSex()==1 ? R.drawable.item_dynamic_boy : R.drawable.item_dynamic_gril);
        ImageView enderImg = helper.getView(R.id.black_gander_img);
        enderImg.setImageResource(item.getSex()==1 ? R.mipmap.boy_press : R.mipmap.girl_press);
        // The age badge is shown only for an age that is non-empty and not "0".
        if (!TextUtils.isEmpty(item.getAge()) && !"0".equals(item.getAge())){
            helper.setGone(R.id.black_gander,true);
            helper.setText(R.id.black_gander,item.getAge()+"");
        }else{
            helper.setGone(R.id.black_gander,false);

        }
        // The wc/charm line is shown only when sex is not 1.
        helper.setGone(R.id.black_wc,item.getSex()==1 ? false : true);
        // Joins two optional parts with two spaces. For example, wc "abc" and charm "12.50" give
        // the black_wc text plus "abc", two spaces, then the black_charm text plus "12.50". An
        // empty wc with a charm of "0.00" leaves only the two spaces.
        helper.setText(R.id.black_wc, (Utils.isEmpty(item.getWc()) ? "" : context.getString(R.string.black_wc)+item.getWc()) + "  " + (Utils.isEmpty(item.getCharm_value()) || item.getCharm_value().equals("0.00") ? "" : context.getString(R.string.black_charm)+item.getCharm_value()));
        helper.setText(R.id.black_sign,item.getSign_text());
        TextView time = helper.getView(R.id.black_time);
        time.setText( TimeUtils.setformatData(context,item.getCreated_at()));
    }



}
