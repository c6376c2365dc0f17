/*
 * Feeds one page of a shared gift list to a grid, using the same page arithmetic as the other
 * paged adapters: page mIndex starts at list index mIndex × mPargerSize. Each cell shows the gift
 * image loaded by URL, its name, and a price line built as HTML. The price number is shown in a
 * small orange font and is followed by a localized suffix from resources in small white text.
 */
package com.brivetra.dating.chatframe.adapter;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.brivetra.dating.R;
import com.brivetra.dating.bean.GiftBean;
import com.brivetra.module_utils.imge.GlideUtils;

import java.util.List;

public class GiftAdapter extends BaseAdapter {
    private Context context;
    private List<GiftBean.ListBeanX.ListBean> lists;
    private int mIndex;
    private int mPargerSize;

    /**
     * mIndex is the zero-based page number and mPargerSize the number of cells per page; both are
     * fixed for the adapter's lifetime.
     */
    public GiftAdapter(Context context, List<GiftBean.ListBeanX.ListBean> lists, int mIndex, int mPargerSize) {
        this.context = context;
        this.lists = lists;
        this.mIndex = mIndex;
        this.mPargerSize = mPargerSize;
    }

    @Override
    public int getCount() {
        //容错处理，最后一页数据不满一页时的处理
        return (lists.size() <= (mIndex + 1) * mPargerSize ? lists.size() - mIndex * mPargerSize : mPargerSize);
    }

    @Override
    public GiftBean.ListBeanX.ListBean getItem(int position) {
        // Reads the same absolute index that getView displays, so clicks resolve to the gift
        // shown.
        return lists.get(position + mIndex * mPargerSize);
    }

    @Override
    public long getItemId(int position) {
        return position + mIndex * mPargerSize;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;

        if (convertView == null) {
            viewHolder = new ViewHolder();
            // A new cell is inflated only when the grid has no view to recycle; its child views
            // are cached in the holder stored as the tag.
            convertView = View.inflate(context, R.layout.item_gift_grid, null);

            viewHolder.iv_img = (ImageView) convertView.findViewById(R.id.gift_grid_img);
            viewHolder.name = (TextView) convertView.findViewById(R.id.gift_grid_name);
            viewHolder.money = (TextView) convertView.findViewById(R.id.gift_grid_money);

            convertView.setTag(viewHolder);

        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // From here on position is the list index; with a page size of 8, position 2 on page 1
        // reads item 10.
        position = position + mIndex * mPargerSize;
        GlideUtils.into(context, lists.get(position).getImage(), viewHolder.iv_img);
        viewHolder.name.setText(lists.get(position).getName());
        // Html.fromHtml turns the font tags into colour and size spans for the TextView.
        String info = "<font color='#F5A623'><small>" + lists.get(position).getPrice() + "</small></font>" +
                "<font color='#FFFFFF'><small>" + context.getString(R.string.gift_money) + "</small></font>";
        viewHolder.money.setText(Html.fromHtml(info));
        return convertView;
    }

    static class ViewHolder {
        private ImageView iv_img;
        private TextView name;
        private TextView money;
    }
}
