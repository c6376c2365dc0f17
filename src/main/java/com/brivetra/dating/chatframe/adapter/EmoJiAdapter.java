/*
 * Feeds one page of a shared emoji list to a grid, where page mIndex covers list positions from
 * mIndex × mPargerSize up to the next page boundary. Each grid position is offset by the page
 * start before the list is read, and views are recycled through a tag-held holder.
 */
package com.brivetra.dating.chatframe.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.brivetra.dating.R;
import com.brivetra.module_utils.bean.EmoJiBean;

import java.util.List;

public class EmoJiAdapter extends BaseAdapter {
    private Context context;
    private List<EmoJiBean> lists;
    private int mIndex;
    private int mPargerSize;

    public EmoJiAdapter(Context context, List<EmoJiBean> lists, int mIndex, int mPargerSize) {
        this.context = context;
        this.lists = lists;
        this.mIndex = mIndex;
        this.mPargerSize = mPargerSize;
    }

    @Override
    public int getCount() {
        // Gives a full page unless the list ends inside this page; with 25 items and a page size
        // of 10, page 0 gives 10 and page 2 gives 25 − 20 = 5.
        return (lists.size() <= (mIndex + 1) * mPargerSize ? lists.size() - mIndex * mPargerSize : mPargerSize);
    }

    @Override
    public EmoJiBean getItem(int position) {
        return lists.get(position + mIndex * mPargerSize);
    }

    @Override
    public long getItemId(int position) {
        // The id is the item's absolute index in the whole list, not its position on the page.
        return position + mIndex * mPargerSize;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;

        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = View.inflate(context, R.layout.item_emoji_grid, null);

            viewHolder.iv_img = (ImageView) convertView.findViewById(R.id.emoji_img);

            convertView.setTag(viewHolder);

        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // Converts the position on the page to the list index; on page 2 with size 10, position 3
        // reads item 23.
        position = position + mIndex * mPargerSize;

        viewHolder.iv_img.setImageBitmap(lists.get(position).getEmoji());
        return convertView;
    }

    static class ViewHolder {
        private ImageView iv_img;
    }
}
