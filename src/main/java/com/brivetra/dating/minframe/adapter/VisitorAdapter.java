/*
 * Binds one visitor entry per list row: avatar, nickname, sex-based badge and icon, an optional
 * age, and for sex 2 the bust and charm texts, then the signature and the formatted visit time.
 * The avatar loads plain when the flag given to setIsVip equals 1 and blurred otherwise, so
 * callers set that flag before rows are bound; rows already on screen keep their avatar until they
 * are bound again.
 */
package com.brivetra.dating.minframe.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brivetra.dating.R;
import com.brivetra.dating.bean.MyVisitorBean;
import com.brivetra.module_utils.imge.GlideUtils;
import com.brivetra.module_utils.utils.TimeUtils;

public class VisitorAdapter extends BaseQuickAdapter<MyVisitorBean.ListBean, BaseViewHolder> {

    private Context context;
    /**
     * Read on every bind; only 1 counts as VIP, so any other value, including the default 0, gives
     * blurred avatars.
     */
    private int mIsVip;

    public VisitorAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, MyVisitorBean.ListBean item) {
        context = helper.itemView.getContext();
        ImageView pic = helper.getView(R.id.visitor_img);

        if (mIsVip==1){ //VIP用户
            GlideUtils.into(context, item.getAvatar(), pic, 66);
        }else { //非VIP用户
            GlideUtils.intoBlurRound(context, item.getAvatar(), pic, 66);
        }
        helper.setText(R.id.visitor_name, item.getNickname());
        // Sex 1 gets the boy background and icon; every other value, including 0 or an unknown
        // code, gets the girl resources.
        helper.setBackgroundRes(R.id.visitor_relay, item.getSex() == 1 ? R.drawable.item_relation_boy : R.drawable.item_relation_girl);
        helper.setImageResource(R.id.visitor_gander_img, item.getSex() == 1 ? R.mipmap.boy_press : R.mipmap.girl_press);

        // The age badge shows only for a non-empty value other than "0". Here setGone(id, true)
        // makes the view visible and false sets it GONE, so an age of "0" hides the badge.
        if (!TextUtils.isEmpty(item.getAge())&&!"0".equals(item.getAge())) {
            helper.setGone(R.id.visitor_gander, true);
            helper.setText(R.id.visitor_gander, item.getAge());
        } else {
            helper.setGone(R.id.visitor_gander, false);
        }

        // Bust and charm lines exist only for sex 2, and each hides itself when its value is
        // empty. For any other sex both are hidden, so a recycled row keeps no stale text.
        if (item.getSex() == 2) {
            if (TextUtils.isEmpty(item.getWc())) {
                helper.setGone(R.id.visitor_bust, false);
            } else {
                helper.setGone(R.id.visitor_bust, true);
                helper.setText(R.id.visitor_bust, String.format(mContext.getString(R.string.bust), item.getWc()));
            }
            if (TextUtils.isEmpty(item.getCharm_value())) {
                helper.setGone(R.id.visitor_charisma_value, false);
            } else {
                helper.setGone(R.id.visitor_charisma_value, true);
                helper.setText(R.id.visitor_charisma_value, String.format(mContext.getString(R.string.charisma_value), item.getCharm_value()));
            }
        } else {
            helper.setGone(R.id.visitor_bust, false);
            helper.setGone(R.id.visitor_charisma_value, false);
        }
        helper.setText(R.id.visitor_sign, item.getSign_text());
        helper.setText(R.id.visitor_time, TimeUtils.setformatData(context, item.getDateline()));
    }

    public void setIsVip(int isVip) {
        this.mIsVip = isVip;
    }

    public int getIsVip() {
        return mIsVip;
    }
}
