/*
 * Lists report reasons in a dialog, each row showing the reason's value and a box image that
 * reflects whether that reason is selected.
 */
package com.brivetra.dating.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brivetra.dating.R;
import com.brivetra.module_utils.bean.MainBean;

public class ReporyDialogAdapter extends BaseQuickAdapter<MainBean.ReportReasonListBean, BaseViewHolder> {
    public ReporyDialogAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, MainBean.ReportReasonListBean item) {
        helper.setText(R.id.dialog_report_txt,item.getValue());
        // The image follows isSecet() on every bind, so the box shows the item's selection flag as
        // it stood when the row was last bound.
        helper.setImageResource(R.id.dialog_report_box,item.isSecet()? R.mipmap.report_select:R.mipmap.report_select_no);
    }
}
