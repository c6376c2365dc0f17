/*
 * Renders withdrawal-history rows: each HistoryBean fills in the goods name, its credits formatted
 * into the use_money string, the submit time, an optional failure reason, and a status label whose
 * text and color depend on the numeric status.
 */
package com.brivetra.dating.adapter;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brivetra.dating.R;
import com.brivetra.dating.bean.WdHistoryBean;

public class CashHistoryAdapter extends BaseQuickAdapter<WdHistoryBean.HistoryBean, BaseViewHolder> {
    public CashHistoryAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, WdHistoryBean.HistoryBean item) {
        helper.setText(R.id.tv_money, item.getGoods_name());
        // The credit count is turned into a String before formatting, so the use_money pattern
        // receives text; for example, 500 credits is passed as "500".
        helper.setText(R.id.tv_ingots, String.format(mContext.getString(R.string.use_money), String.valueOf(item.getProduct_credits())));
        // Rows are recycled, so the hint is shown when a reason exists and hidden otherwise;
        // without the else branch a reused row could keep an earlier item's reason.
        if (!TextUtils.isEmpty(item.getFailed_reason())) {
            helper.setText(R.id.tv_match_hint, item.getFailed_reason()).setGone(R.id.tv_match_hint, true);
        } else {
            helper.setGone(R.id.tv_match_hint, false);
        }

        helper.setText(R.id.tv_time, item.getSubmit_time());

        // Statuses 0, 1 and 2 map to the loading, success and failure labels; any other value
        // leaves the state text and color as the row last had them.
        switch (item.getStatus()) {
            case 0:
                helper.setText(R.id.tv_state, mContext.getString(R.string.wd_state_loading)).setTextColor(R.id.tv_state, mContext.getResources().getColor(R.color.color_FFDE00));
                break;
            case 1:
                helper.setText(R.id.tv_state, mContext.getString(R.string.wd_state_success)).setTextColor(R.id.tv_state, mContext.getResources().getColor(R.color.color_00FF2A));
                break;
            case 2:
                helper.setText(R.id.tv_state, mContext.getString(R.string.wd_state_failure)).setTextColor(R.id.tv_state, mContext.getResources().getColor(R.color.color_FF0048));
                break;
        }
    }
}
