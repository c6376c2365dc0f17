/*
 * Renders a feed of posts, choosing one of six layouts from each item's type: single image, text
 * with a two-column image grid, three-column image grid, video thumbnail, horizontal strip of
 * recommended users, or banner. Post rows share setBean for header, status and likes, and
 * setOnClick for their actions. Actions call ApiService through RetrofitHelper on the io
 * scheduler, handle the reply on the main thread, then change the item bean and the row's views in
 * place. context is reset on each bind and read by every helper and callback; list holds greetings
 * passed to SayHelloDialog.
 */
package com.brivetra.dating.dynamicframe.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brivetra.dating.R;
import com.brivetra.dating.activity.PayWebActivity;
import com.brivetra.dating.activity.VideoPlayActivity;
import com.brivetra.dating.api.ApiService;
import com.brivetra.dating.api.BaseListObserver;
import com.brivetra.dating.api.Constant;
import com.brivetra.dating.bean.DynamicBean;
import com.brivetra.dating.dialog.ReportDialog;
import com.brivetra.dating.dialog.SayHelloDialog;
import com.brivetra.dating.dialog.SelectDialog;
import com.brivetra.dating.dialog.ShareDialog;
import com.brivetra.dating.dynamicframe.activity.LookPhotoActivity;
import com.brivetra.dating.minframe.activity.MinDetailsActivity;
import com.brivetra.module_utils.api.RetrofitHelper;
import com.brivetra.module_utils.bean.NullBean;
import com.brivetra.module_utils.cache.SpUtils;
import com.brivetra.module_utils.dialog.LoadingDialog;
import com.brivetra.module_utils.imge.GlideUtils;
import com.brivetra.module_utils.utils.DrawUtils;
import com.brivetra.module_utils.utils.TimeUtils;
import com.brivetra.module_utils.utils.ToastUtils;
import com.brivetra.module_utils.utils.Utils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class DynamicAdapter extends BaseMultiItemQuickAdapter<DynamicBean.ListBeanX, BaseViewHolder> {

    /**
     * Reassigned from the row being bound on every convert call; click handlers and network
     * callbacks read it later, so they use whatever row was bound last.
     */
    private Context context;

    /**
     * Replaced by a new instance on each bind of a type 2 or 6 row; each row's RecyclerView keeps
     * its own adapter, this field only the latest.
     */
    private DynamicImgAdapter imgAdapter;

    /**
     * Same pattern for type 4 rows: only the most recently created strip adapter is held here.
     */
    private DynamicInterestAdapter interestAdapter;

    /**
     * Greeting strings for SayHelloDialog; empty until setSayhi is called.
     */
    private List<String> list;

    /**
     * The type each ListBeanX reports picks its layout from this table; convert switches on the
     * same numbers, so a new type needs an entry in both places.
     */
    public DynamicAdapter(List<DynamicBean.ListBeanX> data) {
        super(data);
        addItemType(1, R.layout.item_dynamic_view);
        addItemType(6, R.layout.item_dynamic_even);
        addItemType(2, R.layout.item_dynamic_img);
        addItemType(3, R.layout.item_dynamic_video);
        addItemType(4, R.layout.item_dynamic_interest);
        addItemType(5, R.layout.item_dynamic_banner);
        this.list = new ArrayList<>();
    }

    /**
     * Stores the caller's list reference and rebinds every row, though only the take-button dialog
     * reads it.
     */
    public void setSayhi(List<String> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, DynamicBean.ListBeanX item) {
        context = helper.itemView.getContext();
        switch (helper.getItemViewType()) {
            case 1:     //文字/纯图的
                ImageView imageView = helper.getView(R.id.dynamic_img);
                // Type 1 shows only the first attached image, so the item's list must hold at
                // least one entry.
                GlideUtils.into(context, item.getList().get(0).getUrl(), imageView);
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Sends type 0 with a single URL string under "bean", unlike grid rows,
                        // which send type 1, the tapped position and the whole list.
                        Intent intent = new Intent(context, LookPhotoActivity.class);
                        intent.putExtra("type", 0);
                        intent.putExtra("pos", 0);
                        intent.putExtra("bean", item.getList().get(0).getUrl());
                        context.startActivity(intent);
                    }
                });
                // Header and action buttons are wired the same way for all four post types.
                setBean(helper, item);
                setOnClick(helper.getView(R.id.dynamic_head), helper, item);
                setOnClick(helper.getView(R.id.dynamic_take), helper, item);
                setOnClick(helper.getView(R.id.dynamic_like), helper, item);
                setOnClick(helper.getView(R.id.dynamic_share), helper, item);
                setOnClick(helper.getView(R.id.dynamic_more), helper, item);
                break;
            case 6:     //文字和图片的
                setBean(helper, item);
                // Two columns for the text-and-images layout.
                setImgAdapter(helper.getView(R.id.dynamic_rv), item.getList(), 2);
                setOnClick(helper.getView(R.id.dynamic_head), helper, item);
                setOnClick(helper.getView(R.id.dynamic_take), helper, item);
                setOnClick(helper.getView(R.id.dynamic_like), helper, item);
                setOnClick(helper.getView(R.id.dynamic_share), helper, item);
                setOnClick(helper.getView(R.id.dynamic_more), helper, item);
                break;
            case 2:     //图片的
                setBean(helper, item);
                // Three columns for the image-only layout.
                setImgAdapter(helper.getView(R.id.dynamic_rv), item.getList(), 3);
                setOnClick(helper.getView(R.id.dynamic_head), helper, item);
                setOnClick(helper.getView(R.id.dynamic_take), helper, item);
                setOnClick(helper.getView(R.id.dynamic_like), helper, item);
                setOnClick(helper.getView(R.id.dynamic_share), helper, item);
                setOnClick(helper.getView(R.id.dynamic_more), helper, item);
                break;
            case 3:     //视频的
                ImageView img = helper.getView(R.id.dynamic_vimg);
                // The thumbnail is loaded from the video URL itself.
                GlideUtils.into(context, item.getVideo_url(), img);
                // Tapping anywhere in dynamic_vlay opens the player with the video URL under
                // "value".
                helper.setOnClickListener(R.id.dynamic_vlay, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, VideoPlayActivity.class);
                        intent.putExtra("value", item.getVideo_url());
                        intent.putExtra("type", item.getVideo_url());
                        context.startActivity(intent);
                    }
                });
                setBean(helper, item);
                setOnClick(helper.getView(R.id.dynamic_head), helper, item);
                setOnClick(helper.getView(R.id.dynamic_take), helper, item);
                setOnClick(helper.getView(R.id.dynamic_like), helper, item);
                setOnClick(helper.getView(R.id.dynamic_share), helper, item);
                setOnClick(helper.getView(R.id.dynamic_more), helper, item);
                break;
            case 4:     //推荐的
                // Recommendation rows have no header or action buttons; their list entries are
                // users whose ids open a profile.
                setInterestAdapter(helper.getView(R.id.dynamic_hrv), item.getList());
                break;
            case 5:     //banner的
                ImageView banner = helper.getView(R.id.dynamic_img);
                GlideUtils.into(context, item.getImg(), banner);
                banner.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Banner taps open PayWebActivity with the item's url under "value".
                        Intent intent = new Intent(context, PayWebActivity.class);
                        intent.putExtra("value", item.getUrl());
                        context.startActivity(intent);
                    }
                });
                break;
        }
    }

    /**
     * Fills the parts every post layout shares. setGone here takes a visibility flag: true shows
     * the view, false removes it.
     */
    private void setBean(BaseViewHolder holder, DynamicBean.ListBeanX bean) {
        holder.setGone(R.id.dynamic_time, !Utils.isEmpty(bean.getCreated_at()));
        holder.setText(R.id.dynamic_time, TimeUtils.setDynamicData(context, bean.getCreated_at()));
        int uid = SpUtils.getInt(context, Constant.Uid);
        // The status label is shown only on the viewer's own posts, comparing the poster with the
        // uid saved in SpUtils; status 1 then hides it again.
        holder.setGone(R.id.dynamic_state, bean.getUser_id() == uid);
        //状态 1 时隐藏状态标签，0 和 2 显示各自的文字
        if (bean.getStatus() == 0) {
            holder.setText(R.id.dynamic_state, context.getString(R.string.dynamic_state_type0));
        } else if (bean.getStatus() == 1) {
            holder.setGone(R.id.dynamic_state, false);
        } else if (bean.getStatus() == 2) {
            holder.setText(R.id.dynamic_state, context.getString(R.string.dynamic_state_type2));
        }

        // On the viewer's own post the take button turns into a delete button with a matching
        // icon; setOnClick checks the same uid to choose between deleting and greeting.
        TextView takeTV = holder.getView(R.id.dynamic_take);
        takeTV.setText(bean.getUser_id() == uid ? context.getString(R.string.dynamic_state_delete) : context.getString(R.string.dynamic_list_take));
        takeTV.setCompoundDrawables(DrawUtils.setDrawable(context, bean.getUser_id() == uid ? R.mipmap.dynamic_delete : R.mipmap.dynamic_take), null, null, null);

        // The More menu (report, follow) is offered only on other users' posts.
        holder.setGone(R.id.dynamic_more, bean.getUser_id() != uid);

        ImageView head = holder.getView(R.id.dynamic_head);
        GlideUtils.into(context, bean.getAvatar(), head, 92);
        holder.setText(R.id.dynamic_name, bean.getNickname());
        // Sex 1 picks the boy background and icon; any other value picks the girl ones.
        holder.setBackgroundRes(R.id.dynamic_relay, bean.getSex() == 1 ? R.drawable.item_dynamic_boy : R.drawable.item_dynamic_gril);
        ImageView gander = holder.getView(R.id.dynamic_gander_img);
        gander.setImageResource(bean.getSex() == 1 ? R.mipmap.boy_press : R.mipmap.girl_press);
        // Age is a string; both empty and "0" hide the age label, so age "23" shows "23" and "0"
        // shows nothing.
        if (TextUtils.isEmpty(bean.getAge()) || "0".equals(bean.getAge())) {
            holder.setGone(R.id.dynamic_gander, false);
        } else {
            holder.setGone(R.id.dynamic_gander, true);
            holder.setText(R.id.dynamic_gander, "" + bean.getAge());
        }
        holder.setText(R.id.dynamic_txt, bean.getContent());
        TextView likeTV = holder.getView(R.id.dynamic_like);
        likeTV.setText("" + bean.getPraise());
        // The icon reflects whether the viewer already liked this post; setLikes swaps the same
        // two icons after a successful toggle.
        likeTV.setCompoundDrawables(DrawUtils.setDrawable(context, bean.getIs_like() == 0 ? R.mipmap.dynamic_like : R.mipmap.dynamic_like_yes), null, null, null);
    }

    /**
     * Builds a fresh grid adapter for the row on every bind; num is the column count. Nested
     * scrolling is turned off so the outer feed scrolls instead of the inner grid.
     */
    private void setImgAdapter(RecyclerView rv, List<DynamicBean.ListBeanX.ListBean> list, int num) {
        GridLayoutManager g = new GridLayoutManager(context, num);
        rv.setFocusableInTouchMode(false);
        rv.setNestedScrollingEnabled(false);
        rv.requestFocus();
        rv.setLayoutManager(g);
        imgAdapter = new DynamicImgAdapter(R.layout.adapter_dynamic_img);
        rv.setAdapter(imgAdapter);
        imgAdapter.setNewData(list);
        imgAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(context, LookPhotoActivity.class);
                intent.putExtra("type", 1);
                intent.putExtra("pos", position);
                // The cast works only if the runtime list implements Serializable, as ArrayList
                // does.
                intent.putExtra("bean", (Serializable) list);
                context.startActivity(intent);
            }
        });
    }

    /**
     * Same setup as setImgAdapter but with a horizontal linear strip.
     */
    private void setInterestAdapter(RecyclerView rv, List<DynamicBean.ListBeanX.ListBean> list) {
        LinearLayoutManager l = new LinearLayoutManager(context);
        l.setOrientation(RecyclerView.HORIZONTAL);
        rv.setNestedScrollingEnabled(false);
        rv.setFocusableInTouchMode(false);
        rv.requestFocus();
        rv.setLayoutManager(l);
        interestAdapter = new DynamicInterestAdapter(R.layout.adapter_dynamic_interest);
        rv.setAdapter(interestAdapter);
        interestAdapter.setNewData(list);
        interestAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(context, MinDetailsActivity.class);
                // The tapped user's id goes under "number", the same extra the avatar click uses.
                intent.putExtra("number", list.get(position).getUser_id());
                context.startActivity(intent);
            }
        });
    }

    /**
     * Attaches one listener per view and dispatches on the view's id, so the same method serves
     * avatar, like, more, share and take; any other id does nothing.
     */
    private void setOnClick(View view, BaseViewHolder helper, DynamicBean.ListBeanX item) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (view.getId()) {
                    case R.id.dynamic_head:
                        Intent intent = new Intent(context, MinDetailsActivity.class);
                        intent.putExtra("number", item.getUser_id());
                        context.startActivity(intent);
                        break;
                    case R.id.dynamic_like:
                        // The row's like view is fetched again so setLikes can update its count
                        // and icon after the reply.
                        TextView likeTV = helper.getView(R.id.dynamic_like);
                        setLikes(item, likeTV);
                        break;
                    case R.id.dynamic_more:
                        List<String> data = new ArrayList<>();
                        data.add(context.getString(R.string.dialog_select_jubao));
                        // The second entry reads follow or unfollow from is_followed at the moment
                        // the menu opens, which setAction flips on success.
                        data.add(context.getString(item.getIs_followed() == 0 ? R.string.dialog_select_follow : R.string.dialog_select_nofollow));
                        SelectDialog selectDialog = new SelectDialog(context, R.color.color_1772FF, data);
                        selectDialog.setOnClickItem(new SelectDialog.setOnClickItem() {
                            @Override
                            public void Item(int item1) {
                                // Index 0 reports the user and leaves the menu open; index 1
                                // toggles following and closes it.
                                switch (item1) {
                                    case 0:
                                        ReportDialog reportDialog = new ReportDialog(context, item.getUser_id());
                                        reportDialog.show();
                                        break;
                                    case 1:
                                        setAction(item, item.getIs_followed() == 0 ? "add" : "cancel");
                                        selectDialog.dismiss();
                                        break;
                                    default:
                                        break;
                                }
                            }
                        });
                        selectDialog.show();
                        break;
                    case R.id.dynamic_share:
                        // Sharing is offered only for status 1 posts; other statuses ignore the
                        // tap.
                        if (item.getStatus() == 1){
                            ShareDialog shareDialog = new ShareDialog(context, item.getShare_info());
                            shareDialog.setShareBtnClick(() -> {
                                // The share dialog's button reports the share under the poster's
                                // user id.
                                sendShare(item.getUser_id());
                            });
                            shareDialog.show();
                        }
                        break;
                    case R.id.dynamic_take:
                        int uid = SpUtils.getInt(context, Constant.Uid);
                        // Own post: confirm, then delete; someone else's post: open the greeting
                        // dialog with the stored greetings.
                        if (item.getUser_id() == uid) {
                            AlertDialog alertDialog = new AlertDialog.Builder(context)
                                    .setTitle(context.getString(R.string.dynamic_state_delete))//设置对话框标题
                                    .setMessage(context.getString(R.string.dynamic_state_delete_msg))//设置显示的内容
                                    .setPositiveButton(context.getString(R.string.dynamic_state_delete_ok), new DialogInterface.OnClickListener() {//添加确定按钮
                                        @Override
                                        public void onClick(DialogInterface dialogInterface, int which) {//确定按钮的响应事件
                                            // The adapter position is read when the user confirms,
                                            // not when the listener was attached, so it reflects
                                            // earlier removals.
                                            setDelete(item, helper.getLayoutPosition());
                                            dialogInterface.dismiss();
                                        }
                                    }).setNegativeButton(context.getString(R.string.dynamic_state_delete_no), new DialogInterface.OnClickListener() {//添加返回按钮
                                        @Override
                                        public void onClick(DialogInterface dialogInterface, int i) {
                                            dialogInterface.dismiss();
                                        }

                                    }).create();
                            alertDialog.show();
                        } else {
                            SayHelloDialog sayHelloDialog = new SayHelloDialog(context, list, item.getUser_id(), item);
                            sayHelloDialog.show();
                        }
                        break;
                    default:
                        break;
                }
            }
        });
    }

    //点赞
    private void setLikes(DynamicBean.ListBeanX item, TextView textView) {
        // Is_like 0 sends "Y" to like and 1 sends "N" to unlike; any other value sends the empty
        // string.
        String type = "";
        switch (item.getIs_like()) {
            case 0:
                type = "Y";
                break;
            case 1:
                type = "N";
                break;
        }
        // The loading dialog stays up until either callback closes it.
        LoadingDialog.getInstance(context).show();
        RetrofitHelper.getInstance().create(ApiService.class)
                .setLikes(item.getUser_id(), item.getBlog_id(), type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseListObserver<NullBean>() {
                    @Override
                    protected void onSuccess(List<NullBean> t) {
                        LoadingDialog.diss();
                        // Local state flips only after success. For example, is_like 0 with praise
                        // 5 becomes is_like 1 with praise 6 and the label shows "6"; unliking goes
                        // from 6 back to 5.
                        if (item.getIs_like() == 0) {
                            item.setIs_like(1);
                            item.setPraise(item.getPraise() + 1);
                            textView.setText("" + item.getPraise());
                            textView.setCompoundDrawables(DrawUtils.setDrawable(context, R.mipmap.dynamic_like_yes), null, null, null);
                        } else {
                            item.setIs_like(0);
                            item.setPraise(item.getPraise() - 1);
                            textView.setText("" + item.getPraise());
                            textView.setCompoundDrawables(DrawUtils.setDrawable(context, R.mipmap.dynamic_like), null, null, null);
                        }
                    }

                    @Override
                    protected void onFail(String msg, int code) {
                        LoadingDialog.diss();
                        // On failure the bean and view stay as they were and the server message is
                        // shown.
                        ToastUtils.showShortToast(msg);
                    }
                });
    }

    /**
     * Reports a share without a loading dialog; a failure is ignored.
     */
    private void sendShare(Integer user_id) {
        RetrofitHelper.getInstance().create(ApiService.class)
                .sendShare(user_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseListObserver<NullBean>() {
                    @Override
                    protected void onSuccess(List<NullBean> t) {
                        Log.e("ShareSuccess", "success");
                    }

                    @Override
                    protected void onFail(String msg, int code) {

                    }
                });
    }

    /**
     * Toggles following of the post's author; the type is "add" or "cancel", chosen by the caller.
     */
    public void setAction(DynamicBean.ListBeanX item, String type) {
        LoadingDialog.getInstance(context).show();
        RetrofitHelper.getInstance().create(ApiService.class)
                .setAction(item.getUser_id(), type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseListObserver<NullBean>() {
                    @Override
                    protected void onSuccess(List<NullBean> t) {
                        // Flips is_followed between 0 and 1 so the More menu shows the opposite
                        // choice next time; nothing is redrawn here.
                        item.setIs_followed(item.getIs_followed() == 0 ? 1 : 0);
                        LoadingDialog.diss();
                    }

                    @Override
                    protected void onFail(String msg, int code) {
                        // Failure just closes the loading dialog, leaving is_followed unchanged.
                        LoadingDialog.diss();
                    }
                });
    }

    /**
     * Deletes the post on the server, then drops it from the list at pos.
     */
    public void setDelete(DynamicBean.ListBeanX item, int pos) {
        LoadingDialog.getInstance(context).show();
        RetrofitHelper.getInstance().create(ApiService.class)
                .setDeleteDynamic(item.getBlog_id())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseListObserver<NullBean>() {
                    @Override
                    protected void onSuccess(List<NullBean> t) {
                        LoadingDialog.diss();
                        // remove updates the data and notifies the removal; notifyDataSetChanged
                        // then rebinds every row.
                        remove(pos);
                        notifyDataSetChanged();
                    }

                    @Override
                    protected void onFail(String msg, int code) {
                        LoadingDialog.diss();
                        ToastUtils.showShortToast(msg);
                    }
                });
    }
}
