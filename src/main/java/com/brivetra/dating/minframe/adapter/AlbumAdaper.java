/*
 * Binds each photo: GlideUtils loads the image, and a status label is shown over it. Status 0
 * shows the dynamic_state_type0 text, status 2 shows the no_pass text, and any other status hides
 * the label.
 */
package com.brivetra.dating.minframe.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brivetra.dating.R;
import com.brivetra.dating.bean.PhotoBean;
import com.brivetra.module_utils.imge.GlideUtils;

/**
 * <p>描述：相册列表适配器</p>
 *
 */
public class AlbumAdaper extends BaseQuickAdapter<PhotoBean, BaseViewHolder> {

    public AlbumAdaper(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert( @NonNull BaseViewHolder helper, PhotoBean item) {
        ImageView imageView = helper.getView(R.id.album_img);
        GlideUtils.into(helper.itemView.getContext(),item.getUrl(),imageView);

        // Rows are recycled, so the default branch must hide the label, or a label from an earlier
        // item could stay visible.
        switch (item.getStatus()) {
        case 0:
            helper.setGone(R.id.album_start, true);
            helper.setText(R.id.album_start, mContext.getString(R.string.dynamic_state_type0));
            break;
        case 2:
            helper.setGone(R.id.album_start, true);
            helper.setText(R.id.album_start, mContext.getString(R.string.no_pass));
            break;
        default:
            helper.setGone(R.id.album_start, false);
            break;
    }


    }




}
