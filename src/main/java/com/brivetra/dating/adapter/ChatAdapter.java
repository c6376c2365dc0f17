package com.brivetra.dating.adapter;

import android.content.Context;
import android.text.Html;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brivetra.dating.R;
import com.brivetra.dating.api.ApiService;
import com.brivetra.dating.api.BaseObserver;
import com.brivetra.dating.api.Constant;
import com.brivetra.dating.bean.UserBean;
import com.brivetra.dating.utils.ChatUtils;
import com.brivetra.module_utils.api.RetrofitHelper;
import com.brivetra.module_utils.cache.SpUtils;
import com.brivetra.module_utils.emoji.EmoJiUtils;
import com.brivetra.module_utils.imge.GlideUtils;
import com.brivetra.module_utils.utils.TimeUtils;
import com.brivetra.module_utils.utils.Utils;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMTextElem;
import com.tencent.imsdk.ext.message.TIMMessageDraft;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Lists IM conversations. Names and avatars come from the SpUtils cache, which is keyed by peer
 * id.
 */
public class ChatAdapter extends BaseQuickAdapter<TIMConversation, BaseViewHolder> {

    private Context mContext;

    public ChatAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, TIMConversation item) {
        mContext = helper.itemView.getContext();
        // The profile is requested only while no avatar is cached for this peer. A failed request
        // stores nothing, so the next bind tries again.
        if (Utils.isEmpty(SpUtils.getStr(mContext, item.getPeer() + Constant.Avatar))){
            // The peer must be a numeric string, or parseInt throws NumberFormatException.
            setUser(Integer.parseInt(item.getPeer()),helper);
        }
        // Renders from the cache at once. On a first bind the name and avatar are empty until
        // setUser's response fills them in.
        setBean(helper,item);
    }

    private void setBean(BaseViewHolder helper, TIMConversation item) {
        ImageView head = helper.getView(R.id.chat_head);
        GlideUtils.into(mContext, SpUtils.getStr(mContext, item.getPeer() + Constant.Avatar), head, 88);
        TextView txt=helper.getView(R.id.chat_contxt);

        helper.setText(R.id.chat_name, SpUtils.getStr(mContext, item.getPeer() + Constant.Name));
        // A draft takes precedence over the last message, and the draft marker is shown only when
        // the draft has elements.
        if (item.hasDraft()) {
            TIMMessageDraft draft = item.getDraft();
            if (!draft.getElems().isEmpty()) {
                helper.setGone(R.id.chat_draft, true);
                    // The first draft element is assumed to be a text element; any other type
                    // fails the cast.
                    TIMTextElem draftElem = (TIMTextElem) draft.getElems().get(0);
                EmoJiUtils.handlerEmojiText(mContext, txt, draftElem.getText() + "");
            }
        } else {
            TIMMessage msg = item.getLastMsg();
            if (msg != null) {
                helper.setGone(R.id.chat_draft, false);
                txt.setText(Html.fromHtml(ChatUtils.getText(item)));
                // The message timestamp is multiplied by 1000 before formatting, for example
                // 1,500,000,000 becomes 1,500,000,000,000.
                helper.setText(R.id.chat_time, TimeUtils.getTimelong(mContext,msg.timestamp() * 1000));
                // The unread badge is hidden when the count is zero.
                helper.setGone(R.id.chat_unread,item.getUnreadMessageNum() != 0);
                helper.setText(R.id.chat_unread, item.getUnreadMessageNum() + "");
            }else {
                helper.setGone(R.id.chat_draft, false);
                txt.setText("");
                helper.setText(R.id.chat_time, "");
                helper.setGone(R.id.chat_unread,false);
                helper.setText(R.id.chat_unread, "");
            }
        }
    }

    /**
     * Fetches the peer's profile and shows it in this row. Nickname and avatar are saved under the
     * keys that convert and setBean read.
     */
    private void setUser(int uid, BaseViewHolder helper){
        RetrofitHelper.getInstance().create(ApiService.class)
                .setUser(String.valueOf(uid))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<UserBean>() {
                    @Override
                    protected void onSuccess(UserBean bean) {
                       ImageView img= helper.getView(R.id.chat_head);
                       GlideUtils.into(mContext, bean.getAvatar(), img, 88);
                        helper.setText(R.id.chat_name, bean.getNickname());
                        SpUtils.put(mContext,uid+Constant.Name,bean.getNickname());
                        SpUtils.put(mContext,uid+Constant.Avatar,bean.getAvatar());
                    }

                    @Override
                    protected void onFail(String msg, int code) {

                    }
                });
    }

}
