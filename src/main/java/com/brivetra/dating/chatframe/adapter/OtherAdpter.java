/*
 * Feeds one page of a shared list of OtherBean entries to a grid, showing each entry's name text
 * and an image. Page mIndex starts at list index mIndex × mPargerSize. The last page shrinks to
 * the items that remain, and views are recycled through a tag-held holder.
 */
package com.brivetra.dating.chatframe.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.brivetra.dating.R;
import com.brivetra.dating.bean.OtherBean;

import java.util.List;

public class OtherAdpter extends BaseAdapter {

    private Context context;
    private List<OtherBean> lists;
    private int mIndex;
    private int mPargerSize;

    public OtherAdpter(Context context, List<OtherBean> lists, int mIndex, int mPargerSize) {
        this.context = context;
        this.lists = lists;
        this.mIndex = mIndex;
        this.mPargerSize = mPargerSize;
    }

    @Override
    public int getCount() {
        // Example: 13 items with a page size of 8 give 8 cells on page 0 and 13 − 8 = 5 on page 1.
        return (lists.size() <= (mIndex + 1) * mPargerSize ? lists.size() - mIndex * mPargerSize : mPargerSize);
    }

    @Override
    public OtherBean getItem(int position) {
        return lists.get(position + mIndex * mPargerSize);
    }

    @Override
    public long getItemId(int position) {
        // The returned id is the entry's absolute index in the whole list.
        return position + mIndex * mPargerSize;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;

        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = View.inflate(context, R.layout.item_other_grid, null);

            viewHolder.tv_name = (TextView) convertView.findViewById(R.id.other_txt);
            viewHolder.iv_nul = (ImageView) convertView.findViewById(R.id.other_img);

            convertView.setTag(viewHolder);

        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // Shifts the on-page position to the list index before both reads below.
        position = position + mIndex * mPargerSize;

        // Appending "" always passes a String, so a null name shows the text "null".
        viewHolder.tv_name.setText(lists.get(position).getName()+"");
        // getImg is used directly as a drawable resource id.
        viewHolder.iv_nul.setImageResource(lists.get(position).getImg());

        return convertView;
    }

    static class ViewHolder {
        private TextView tv_name;
        private ImageView iv_nul;
    }
}
