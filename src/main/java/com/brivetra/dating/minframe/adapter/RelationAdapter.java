/*
 * Lists users the current user has an intimacy relationship with, and lets the user end one.
 * convert binds the profile fields, then shows either the relation details or the entry's creation
 * time, depending on whether the item carries relation data. The cancel button opens a
 * RelationDialog, and its confirm callback calls setUnFriend. setUnFriend sends the request on an
 * IO thread and handles the result on the main thread. On success, the row at the position read at
 * confirm time is removed; on error code 3, the user is sent to a payment page.
 */
package com.brivetra.dating.minframe.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brivetra.dating.R;
import com.brivetra.dating.activity.PayWebActivity;
import com.brivetra.dating.api.ApiService;
import com.brivetra.dating.api.BaseObserver;
import com.brivetra.dating.bean.MoneyBean;
import com.brivetra.dating.bean.RelationBean;
import com.brivetra.dating.dialog.RelationDialog;
import com.brivetra.dating.minframe.activity.MinDetailsActivity;
import com.brivetra.module_utils.api.RetrofitHelper;
import com.brivetra.module_utils.dialog.LoadingDialog;
import com.brivetra.module_utils.gson.GsonUtil;
import com.brivetra.module_utils.imge.GlideUtils;
import com.brivetra.module_utils.utils.TimeUtils;
import com.brivetra.module_utils.utils.ToastUtils;
import com.brivetra.module_utils.utils.Utils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

/**
 * <p>描述：亲密关系列表</p>
 *
 */
public class RelationAdapter extends BaseQuickAdapter<RelationBean, BaseViewHolder> {

    /**
     * Reassigned on every bind and read later by setUnFriend and its callbacks, so those use the
     * context of the row bound most recently.
     */
    private Context context;

    public RelationAdapter(int layoutResId) {
        super(layoutResId);
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void convert( @NonNull BaseViewHolder helper, RelationBean item) {
        context = helper.itemView.getContext();
        ImageView imageView = helper.getView(R.id.relation_img);
        GlideUtils.into(context, item.getAvatar(), imageView);
        helper.setText(R.id.relation_name,item.getNickname());
        helper.setBackgroundRes(R.id.relation_relay,item.getSex()==1 ? R.drawable.item_relation_boy : R.drawable.item_relation_girl);
        helper.setImageResource(R.id.relation_gander_img,item.getSex()==1 ? R.mipmap.boy_press : R.mipmap.girl_press);
        // The age badge is shown only for an age that is non-empty and not "0".
        if (!TextUtils.isEmpty(item.getAge()) && ! "0".equals(item.getAge())){
            helper.setGone(R.id.relation_gander,true);
            helper.setText(R.id.relation_gander,item.getAge()+"");
        }else{
            helper.setGone(R.id.relation_gander,false);

        }
        helper.setText(R.id.relation_sign,item.getSign_text());
        // Without relation data, the row shows only the creation time. With relation data, the
        // relation panel replaces the time.
        if (item.getRelation() == null){
            helper.setGone(R.id.relation_lay,false);
            helper.setGone(R.id.relation_time,true);
            helper.setText(R.id.relation_time, TimeUtils.setformatData(context, item.getCreated_at()));
        }else{
            helper.setGone(R.id.relation_lay,true);
            helper.setGone(R.id.relation_time,false);
            helper.setText(R.id.relation_top,item.getRelation().getNext_name());
            // For example, a diff_intimacy of 15 is shown as "↑ ", then the relation_wrong text,
            // then "15℃".
            helper.setText(R.id.relation_center,"↑ " + context.getString(R.string.relation_wrong) + item.getRelation().getDiff_intimacy() + "℃");
            helper.setText(R.id.relation_bottom,item.getRelation().getCurrent_name());
            // An empty wc sets the text to an empty string instead of showing a bare prefix.
            helper.setText(R.id.relation_wc, Utils.isEmpty(item.getWc()) ? "" : context.getString(R.string.relation_wcc) + item.getWc());
        }

        // Both listeners are set again on every bind, so they capture the item currently shown in
        // this recycled row.
        helper.setOnClickListener(R.id.relation_cancel, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RelationDialog dialog = new RelationDialog(context, item, new RelationDialog.OnClickBtn() {
                    @Override
                    public void OnClick() {
                        // getLayoutPosition is read when the user confirms, not at bind time, so
                        // it accounts for any rows removed since then.
                        setUnFriend(item.getUser_id(),helper.getLayoutPosition());
                    }
                });
                dialog.show();
            }
        });

        helper.setOnClickListener(R.id.relation_img, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the user's profile, passing the user id under the extra key "number".
                Intent intent = new Intent(mContext, MinDetailsActivity.class);
                intent.putExtra("number",item.getUser_id());
                mContext.startActivity(intent);
            }
        });

    }

    private void setUnFriend(int id,int postion){
        // Both the success and failure callbacks dismiss this loading dialog.
        LoadingDialog.getInstance(context).show();
        RetrofitHelper.getInstance().create(ApiService.class)
                .setUnFriend(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<MoneyBean>() {
                    @Override
                    protected void onSuccess(MoneyBean response) {
                        LoadingDialog.diss();
                        // remove deletes the row at that adapter position and updates the list.
                        remove(postion);
                    }

                    @Override
                    protected void onFail(String errorMsg, int errorCode) {
                        LoadingDialog.diss();
                        // For error code 3, the message is parsed as a JSON map: its "content" is
                        // shown as a toast, and its "url" is passed to PayWebActivity under
                        // "value". Any other code shows the raw message as a toast.
                        if (errorCode == 3) {
                            Map map = GsonUtil.GsonToMaps(errorMsg);
                            ToastUtils.showShortToast((String) map.get("content"));
                            Intent intent = new Intent(context, PayWebActivity.class);
                            intent.putExtra("value", (String) map.get("url"));
                            context.startActivity(intent);
                        } else {
                            ToastUtils.showShortToast(errorMsg);
                        }
                    }
                });
    }

}
