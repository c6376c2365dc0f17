/*
 * Binds one video row: the thumbnail, the like count with a filled or empty like icon, and a
 * review-state label. The label is shown only when the video's user id matches the id stored in
 * SpUtils under Constant.Uid.
 */
package com.brivetra.dating.minframe.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brivetra.dating.R;
import com.brivetra.dating.api.Constant;
import com.brivetra.dating.bean.VideoListBean;
import com.brivetra.module_utils.cache.SpUtils;
import com.brivetra.module_utils.imge.GlideUtils;
import com.brivetra.module_utils.utils.DrawUtils;

/**
 * <p>描述：视频列表</p>
 *
 */
public class VideoAdapter extends BaseQuickAdapter<VideoListBean, BaseViewHolder> {

    private Context context;

    public VideoAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert( @NonNull BaseViewHolder helper, VideoListBean item) {
        context = helper.itemView.getContext();
        ImageView imageView = helper.getView(R.id.my_video_img);
        GlideUtils.into(context, item.getUrl(), imageView);

        TextView textView = helper.getView(R.id.my_video_like);
        // An is_praise of 0 shows photo_like. Any other value shows photo_like_yes.
        textView.setCompoundDrawables(DrawUtils.setDrawable(context, item.getIs_praise() == 0 ? R.mipmap.photo_like : R.mipmap.photo_like_yes), null, null, null);
        // Concatenating with "" turns the numeric like count into text for setText.
        textView.setText("" + item.getPraise());

        // Visibility is set first, and the switch then adjusts the label. Status 0 and status 2
        // set their state text, and status 1 hides the label even for the owner. Any other status
        // keeps the visibility set here and does not change the text.
        helper.setGone(R.id.my_video_state, item.getUser_id() == SpUtils.getInt(context, Constant.Uid));
        switch (item.getStatus()) {
            case 0:
                helper.setText(R.id.my_video_state, context.getString(R.string.dynamic_state_type0));
                break;
            case 1:
                helper.setGone(R.id.my_video_state, false);
                break;
            case 2:
                helper.setText(R.id.my_video_state, context.getString(R.string.dynamic_state_type2));
                break;
        }

    }
}
