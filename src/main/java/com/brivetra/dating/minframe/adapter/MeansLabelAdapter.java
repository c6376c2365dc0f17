/*
 * Shows one profile label per cell, each taking half the line inside a FlexboxLayout. On every
 * bind, one of three background drawables is picked at random.
 */
package com.brivetra.dating.minframe.adapter;

import android.annotation.SuppressLint;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.flexbox.FlexboxLayout;
import com.brivetra.dating.R;
import com.brivetra.dating.bean.DetailsBean;

import java.util.Random;

/**
 * <p>描述：标签适配器</p>
 *<p>
 */
public class MeansLabelAdapter extends BaseQuickAdapter<DetailsBean.LabelBean, BaseViewHolder> {

    public MeansLabelAdapter(int layoutResId) {
        super(layoutResId);
    }

    @SuppressLint("WrongConstant")
    @Override
    protected void convert( @NonNull BaseViewHolder helper, DetailsBean.LabelBean item) {
        // nextInt(3) returns 0, 1 or 2, one for each case below. A new pick is made each time the
        // row is rebound, so a label's background can change while scrolling.
        int rand = new Random().nextInt(3);
        TextView textView = helper.getView(R.id.labeled_txt);
        textView.setText(item.getContent());
        ViewGroup.LayoutParams params = textView.getLayoutParams();
        // The flex basis is set only when the parent supplies FlexboxLayout params. A value of 0.5
        // gives each label half the line, so two fit side by side.
        if (params instanceof FlexboxLayout.LayoutParams) {
            ((FlexboxLayout.LayoutParams) params).setFlexBasisPercent(0.5f);
        }

        switch (rand) {
        case 0:

            textView.setBackgroundResource(R.drawable.means_label_btn1);
            break;
        case 1:

            textView.setBackgroundResource(R.drawable.means_label_btn2);
            break;
        case 2:

            textView.setBackgroundResource(R.drawable.means_label_btn3);
            break;
        }

    }
}
