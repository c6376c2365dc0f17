/*
 * Binds VideoListBean items to video rows. Each row plays its clip through a proxy URL and shows
 * the uploader's avatar, a summary, an online flag and a like counter. A like is toggled by
 * calling setVideoPraise on the server and, on success, updating both the bean and the row. Other
 * buttons are only registered as child-click targets for the host. A partial rebind with payloads
 * redraws just the like icon and count.
 */
package com.brivetra.dating.homepageframe.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brivetra.dating.MyApp;
import com.brivetra.dating.R;
import com.brivetra.dating.api.ApiService;
import com.brivetra.dating.api.BaseListObserver;
import com.brivetra.dating.api.Constant;
import com.brivetra.dating.bean.VideoListBean;
import com.brivetra.dating.custom.MyVideo;
import com.brivetra.module_utils.api.RetrofitHelper;
import com.brivetra.module_utils.bean.NullBean;
import com.brivetra.module_utils.cache.SpUtils;
import com.brivetra.module_utils.dialog.LoadingDialog;
import com.brivetra.module_utils.imge.GlideUtils;
import com.brivetra.module_utils.utils.DrawUtils;
import com.brivetra.module_utils.utils.ToastUtils;
import com.brivetra.module_utils.utils.Utils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class HomeVideoAdapter extends BaseQuickAdapter<VideoListBean, BaseViewHolder> {


    /**
     * Taken from the row view in convert and reused by the payload path and setVideoPraise, so
     * those rely on convert having run at least once.
     */
    private Context context;

    public HomeVideoAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder helper, int position, @NonNull List<Object> payloads) {
        super.onBindViewHolder(helper, position, payloads);
        // Every payload is cast to VideoListBean, so any payload sent to this adapter must be one;
        // only the like icon and count are redrawn from it.
        if (!payloads.isEmpty()) {
            for (int i = 0; i < payloads.size(); i++) {
                VideoListBean item = (VideoListBean) payloads.get(i);
                Drawable drawableTop = DrawUtils.setDrawable(context, item.getIs_praise() == 0 ? R.mipmap.home_item_like : R.mipmap.home_item_like_is);
                TextView imageView = helper.getView(R.id.video_list_like);
                imageView.setCompoundDrawables(null, drawableTop, null, null);
                helper.setText(R.id.video_list_like, "" + item.getPraise());
            }
        }

    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, VideoListBean item) {
        context = helper.itemView.getContext();
        // The flag is true when the sex value stored in SpUtils is 1 or the item's own sex is 1.
        int sex = SpUtils.getInt(context, Constant.Sex);
        helper.setGone(R.id.video_list_clay, (sex == 1 || item.getSex() == 1) ? true : false);
        // Playback uses the proxy's URL for the clip, while the thumbnail below is loaded by Glide
        // from the item's original URL.
        String proxyUrl = MyApp.getProxy(MyApp.mContext).getProxyUrl(item.getUrl());
        MyVideo myVideo = helper.getView(R.id.video_list_jzvd);
        MyVideo.setVideoImageDisplayType(0);
        myVideo.setUp(proxyUrl, "");
        Glide.with(context)
                .load(item.getUrl())
                .into(myVideo.thumbImageView);
        ImageView img = helper.getView(R.id.video_list_head);
        GlideUtils.into(context, item.getAvatar(), img, 90);
        // An is_praise of 0 selects home_item_like and any other value home_item_like_is. The same
        // choice recurs in the payload path and after a successful toggle.
        Drawable drawableTop = DrawUtils.setDrawable(context, item.getIs_praise() == 0 ? R.mipmap.home_item_like : R.mipmap.home_item_like_is);
        TextView view = helper.getView(R.id.video_list_like);
        view.setCompoundDrawables(null, drawableTop, null, null);
        helper.setText(R.id.video_list_like, "" + item.getPraise());
        helper.setText(R.id.video_list_name, item.getNickname());
        helper.setText(R.id.video_list_txt, new StringBuilder()
                .append((item.getSex() == 1) ? context.getString(R.string.honeylist_boy) : context.getString(R.string.honeylist_gril))
                .append("0".equals(item.getAge()) ? "" : " , " + item.getAge())
                .append(Utils.isEmpty(item.getCountry()) ? "" : " , " + item.getCountry())
                .toString());
        helper.setGone(R.id.home_item_live, item.getIs_online() == 0 ? false : true);
        helper.setText(R.id.video_list_sigin, item.getContent());
        // The like button gets its own listener that calls the server directly. The remaining five
        // views are forwarded to the adapter's item-child click listener for the host to handle.
        setOnClick(helper.getView(R.id.video_list_like), item, helper);
        helper.addOnClickListener(R.id.video_list_head
                , R.id.video_list_take
                , R.id.video_list_gift
                , R.id.video_list_voice
                , R.id.video_list_video);

    }

    /**
     * 控件点击
     */
    private void setOnClick(View views, VideoListBean item, BaseViewHolder helper) {
        // Only the like view's id is acted on; a view with any other id gets a listener that does
        // nothing.
        views.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (views.getId()) {
                    case R.id.video_list_like: // 点赞
                        setVideoPraise(helper, item);
                        break;
                }
            }
        });
    }

    /**
     * Sends "add" when the item is not yet liked and "cancel" when it is. The loading dialog stays
     * up until either callback dismisses it. The request runs on the IO scheduler and its result
     * arrives on the main thread.
     */
    public void setVideoPraise(BaseViewHolder helper, VideoListBean items) {
        LoadingDialog.getInstance(context).show();
        RetrofitHelper.getInstance()
                .create(ApiService.class)
                .setVideoPraise(items.getIs_praise() == 0 ? "add" : "cancel", items.getId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseListObserver<NullBean>() {
                    @Override
                    protected void onSuccess(List<NullBean> t) {
                        LoadingDialog.diss();
                        // The count is adjusted before the flag flips because both read the old
                        // flag. For example, praise 10 with is_praise 0 becomes praise 11 with
                        // is_praise 1.
                        items.setPraise(items.getIs_praise() == 0 ? items.getPraise() + 1 : items.getPraise() - 1);
                        items.setIs_praise(items.getIs_praise() == 0 ? 1 : 0);
                        Drawable drawableTop = DrawUtils.setDrawable(context, items.getIs_praise() == 0 ? R.mipmap.home_item_like : R.mipmap.home_item_like_is);
                        TextView imageView = helper.getView(R.id.video_list_like);
                        imageView.setCompoundDrawables(null, drawableTop, null, null);
                        helper.setText(R.id.video_list_like, "" + items.getPraise());
                    }

                    @Override
                    protected void onFail(String info, int errorCode) {
                        LoadingDialog.diss();
                        ToastUtils.showShortToast(info);
                    }
                });

    }

}
