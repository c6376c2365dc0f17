/*
 * Shows a chat thread's messages, with a different layout for each kind of message. The peer's
 * messages go on the left and the user's own on the right. convert picks the branch for each
 * message. Most branches end in setLayout, which handles read marking and the avatar and then
 * calls setType for the time header and the send, read and price footer. Long-press menus delete,
 * copy or revoke a message. Images, sounds and videos are downloaded through the IM SDK into local
 * files, and their paths are stored on the ChatBean so later taps can find them. Tapping a call
 * record sends a check request, then a custom IM message, and then opens the call screen. The
 * context field set in convert is shared by every helper, so a bind must happen before any helper
 * runs.
 */
package com.brivetra.dating.chatframe.adapter;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brivetra.dating.R;
import com.brivetra.dating.activity.PayWebActivity;
import com.brivetra.dating.activity.VideoPlayActivity;
import com.brivetra.dating.api.ApiService;
import com.brivetra.dating.api.BaseObserver;
import com.brivetra.dating.api.Constant;
import com.brivetra.dating.bean.ChatBean;
import com.brivetra.dating.bean.ChatSysBean;
import com.brivetra.dating.chatframe.activity.ChatTextActivity;
import com.brivetra.dating.chatframe.activity.VideoActivity;
import com.brivetra.dating.chatframe.activity.VoiceActivity;
import com.brivetra.dating.dialog.MoneyDialog;
import com.brivetra.dating.dialog.SelectDialog;
import com.brivetra.dating.dynamicframe.activity.LookPhotoActivity;
import com.brivetra.dating.minframe.activity.MinDetailsActivity;
import com.brivetra.dating.utils.ChatUtils;
import com.brivetra.module_utils.api.RetrofitHelper;
import com.brivetra.module_utils.audioutils.AudioPlayer;
import com.brivetra.module_utils.cache.SpUtils;
import com.brivetra.module_utils.emoji.EmoJiUtils;
import com.brivetra.module_utils.gson.GsonUtil;
import com.brivetra.module_utils.imge.GlideUtils;
import com.brivetra.module_utils.utils.DrawUtils;
import com.brivetra.module_utils.utils.TimeUtils;
import com.brivetra.module_utils.utils.ToastUtils;
import com.brivetra.module_utils.utils.Utils;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMElemType;
import com.tencent.imsdk.TIMImage;
import com.tencent.imsdk.TIMImageElem;
import com.tencent.imsdk.TIMLocationElem;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMMessageStatus;
import com.tencent.imsdk.TIMSnapshot;
import com.tencent.imsdk.TIMSoundElem;
import com.tencent.imsdk.TIMTextElem;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.imsdk.TIMVideo;
import com.tencent.imsdk.TIMVideoElem;
import com.tencent.imsdk.conversation.ProgressInfo;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Each ChatBean's item type selects one of the layouts registered in the constructor, and convert
 * fills that layout. isIsself decides whether the left (peer) or right (own) views are used.
 */
public class ChatTxtAdapter extends BaseMultiItemQuickAdapter<ChatBean, BaseViewHolder> {

    /**
     * Reassigned from the item view on every convert call. All helpers and click handlers below
     * read it, so none of them can run before the first bind.
     */
    private Context context;

    /**
     * Registers one layout for each item type. SAYHI, VOICE and VIDEO reuse the text layout, which
     * is why their branches can look up chat_txt_left and chat_txt_right. Other has a layout but
     * no branch in convert, so it shows only what its layout holds.
     */
    public ChatTxtAdapter(List<ChatBean> data) {
        super(data);
        addItemType(ChatBean.Text, R.layout.item_chat_text);
        addItemType(ChatBean.Image, R.layout.item_chat_image);
        addItemType(ChatBean.Sound, R.layout.item_chat_sound);
        addItemType(ChatBean.Video, R.layout.item_chat_video);
        addItemType(ChatBean.Location, R.layout.item_chat_location);
        addItemType(ChatBean.GIFT, R.layout.item_chat_gift);
        addItemType(ChatBean.SYSTEM, R.layout.item_chat_system);
        addItemType(ChatBean.SAYHI, R.layout.item_chat_text);
        addItemType(ChatBean.VOICE, R.layout.item_chat_text);
        addItemType(ChatBean.VIDEO, R.layout.item_chat_text);
        addItemType(ChatBean.HasRevoked, R.layout.item_chat_revoked);
        addItemType(ChatBean.Other, R.layout.item_chat_other);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position, @NonNull List<Object> payloads) {
        // The superclass binds first. Each payload must be a ChatBean, or the cast below throws
        // ClassCastException. An empty payload list skips the loop.
        super.onBindViewHolder(holder, position, payloads);
        if (!payloads.isEmpty()) {
            for (int i = 0; i < payloads.size(); i++) {
                ChatBean chatBean = (ChatBean) payloads.get(i);

                // Image, sound, video, system and revoked items are rebound in full through
                // convert. Every other type only has its time header and send/read/price footer
                // refreshed by setType.
                if (chatBean.getItemType() == ChatBean.Image) {
                    convert(holder, chatBean);
                } else if (chatBean.getItemType() == ChatBean.Sound) {
                    convert(holder, chatBean);
                } else if (chatBean.getItemType() == ChatBean.Video) {
                    convert(holder, chatBean);
                } else if (chatBean.getItemType() == ChatBean.SYSTEM) {
                    convert(holder, chatBean);
                } else if (chatBean.getItemType() == ChatBean.HasRevoked) {
                    convert(holder, chatBean);
                } else {
                    setType(holder, chatBean);
                }
            }
        }
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, ChatBean item) {
        // Refreshes the shared context before any helper reads it.
        context = helper.itemView.getContext();
        switch (item.getItemType()) {
            case ChatBean.Text://对话
                TextView left = helper.getView(R.id.chat_txt_left);
                TextView right = helper.getView(R.id.chat_txt_right);
                left.setVisibility(item.isIsself() ? View.GONE : View.VISIBLE);
                right.setVisibility(item.isIsself() ? View.VISIBLE : View.GONE);
                // Text items must carry a TIMTextElem, or this cast throws ClassCastException.
                TIMTextElem timTextElem = (TIMTextElem) item.getMsg();
                EmoJiUtils.handlerEmojiText(context, item.isIsself() ? right : left, timTextElem.getText());
                // Menu type 0 (own text) offers delete, copy and revoke. Type 1 (peer text) offers
                // delete and copy.
                setOnLong(item.isIsself() ? right : left, item, item.isIsself() ? 0 : 1);
                setLayout(helper, item);
                break;
            case ChatBean.Image://图片
                // setGone keeps the view shown when its flag is true and hides it when false, so
                // exactly one of the left and right views stays visible.
                helper.setGone(R.id.chat_img_left, item.isIsself() ? false : true);//左边
                helper.setGone(R.id.chat_img_right, item.isIsself() ? true : false);//右边
                ImageView imgshow = helper.getView(R.id.chat_img_left);
                ImageView imgshow2 = helper.getView(R.id.chat_img_right);
                final TIMImageElem timImageElem = (TIMImageElem) item.getMsg();
                // Each image in the element's list is passed to setImgType with the same view, so
                // the view's click listener is the one set for the last image in the list.
                for (TIMImage timImage : timImageElem.getImageList()) {
                    setImgType(item.isIsself() ? imgshow2 : imgshow, timImage);
                }
                // Menu type 2 (own media) offers delete and revoke. Type 3 (peer media) offers
                // delete only.
                setOnLong(item.isIsself() ? imgshow2 : imgshow, item, item.isIsself() ? 2 : 3);
                setLayout(helper, item);
                break;
            case ChatBean.Sound:
                helper.setGone(R.id.chat_sound_left, item.isIsself() ? false : true);//左边
                helper.setGone(R.id.chat_sound_right, item.isIsself() ? true : false);//右边
                helper.setGone(R.id.chat_sound_left_num, item.isIsself() ? false : true);
                helper.setGone(R.id.chat_sound_right_num, item.isIsself() ? true : false);
                helper.setGone(R.id.chat_play_left, item.isIsself() ? false : true);
                helper.setGone(R.id.chat_play_right, item.isIsself() ? true : false);
                final ImageView soundimg = helper.getView(item.isIsself() ? R.id.chat_play_right : R.id.chat_play_left);
                TIMSoundElem timSoundElem = (TIMSoundElem) item.getMsg();
                // The download starts only while no local path is stored. setSoundType fills
                // soundpath once the file exists, and the click handler below reads it at tap
                // time.
                if (Utils.isEmpty(item.getSoundpath())) {
                    setSoundType(timSoundElem, item);
                }
                // Uses integer division by 1000, so a duration of 4500 shows as "4s" and 999 shows
                // as "0s".
                helper.setText(item.isIsself() ? R.id.chat_sound_right_num : R.id.chat_sound_left_num, timSoundElem.getDuration() / 1000L + "s");
                //点击播放
                helper.setOnClickListener(item.isIsself() ? R.id.chat_sound_right : R.id.chat_sound_left,
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // A tap while any recording is playing only stops it and returns,
                                // so a second tap is needed to start this bubble.
                                if (AudioPlayer.getInstance().isPlayingRecord()) {
                                    AudioPlayer.getInstance().stopPlayRecord();
                                    return;
                                }
                                if (!Utils.isEmpty(item.getSoundpath())) {
                                    // Sets the animated drawable first so the cast to
                                    // AnimationDrawable holds. On completion, the reset to the
                                    // static frame is posted to the view so the drawable change
                                    // runs on the UI thread.
                                    soundimg.setImageResource(item.isIsself() ? R.drawable.play_sounds_right : R.drawable.play_sounds_left);
                                    final AnimationDrawable animationDrawable = (AnimationDrawable) soundimg.getDrawable();
                                    animationDrawable.start();
                                    AudioPlayer.getInstance().playRecord(item.getSoundpath(), new AudioPlayer.AudioPlayCallback() {
                                        @Override
                                        public void playComplete() {
                                            soundimg.post(new Runnable() {
                                                @Override
                                                public void run() {
                                                    animationDrawable.stop();
                                                    soundimg.setImageResource(item.isIsself() ? R.drawable.sound_right3 : R.drawable.sound_left3);
                                                }
                                            });
                                        }
                                    });
                                } else {
                                    // Until setSoundType's download finishes, soundpath stays
                                    // empty and a tap only shows this toast.
                                    ToastUtils.showShortToast(context.getString(R.string.toast_chat_sounds));
                                }
                            }
                        });
                setOnLong(item.isIsself() ? helper.getView(R.id.chat_sound_right) : helper.getView(R.id.chat_sound_left), item, item.isIsself() ? 2 : 3);
                setLayout(helper, item);
                break;
            case ChatBean.Video://视频
                helper.setGone(R.id.chat_video_left, item.isIsself() ? false : true);//左边
                helper.setGone(R.id.chat_video_right, item.isIsself() ? true : false);//右边
                ImageView img1 = helper.getView(R.id.chat_video_left_img);
                ImageView img2 = helper.getView(R.id.chat_video_right_img);
                final TIMVideoElem timVideoElem = (TIMVideoElem) item.getMsg();
                // setVideoType downloads the thumbnail and the video to local files, shows the
                // thumbnail in this view and attaches the tap that plays the video.
                setVideoType(timVideoElem.getVideoInfo(), timVideoElem.getSnapshotInfo(), item.isIsself() ? img2 : img1, item);
                setOnLong(item.isIsself() ? img2 : img1, item, item.isIsself() ? 2 : 3);
                setLayout(helper, item);
                break;
            case ChatBean.Location://位置
                helper.setGone(R.id.chat_location_left_lay, item.isIsself() ? false : true);//左边
                helper.setGone(R.id.chat_location_right_lay, item.isIsself() ? true : false);//右边
                TIMLocationElem timLocationElem = (TIMLocationElem) item.getMsg();
                // Only the location's description text is shown.
                helper.setText(item.isIsself() ? R.id.chat_location_right_txt : R.id.chat_location_left_txt, timLocationElem.getDesc());
                setLayout(helper, item);
                break;
            case ChatBean.HasRevoked://撤回
                // Revoked items show only the own or peer notice. They get no avatar, read state
                // or time header because setLayout is not called.
                helper.setText(R.id.chat_revoked_txt, context.getString(item.isIsself() ? R.string.chat_revoked_min : R.string.chat_revoked_her));
                break;
            case ChatBean.SYSTEM://系统消息
                //已读
                ChatUtils.setReadMsg(item.getConversation(), item.getTimMessage(), item);
                TIMCustomElem sys = (TIMCustomElem) item.getMsg();
                // The custom element's bytes are decoded with the platform default charset and
                // parsed as JSON. When GsonToBean returns null, neither the text nor the click
                // handler is set.
                String data = new String(sys.getData());
                final ChatSysBean bean3 = GsonUtil.GsonToBean(data, ChatSysBean.class);
                if (bean3 != null) {
                    // The text is rendered as HTML, so markup in the payload appears as styled
                    // text.
                    helper.setText(R.id.chat_system_txt, Html.fromHtml(bean3.getText()));
                    helper.setOnClickListener(R.id.chat_system_txt, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Markers are tested with contains, not startsWith, in the order web,
                            // in, browser, chat. The first match wins, and a url matching none of
                            // them does nothing.
                            String url = bean3.getUrl();
                            if (!Utils.isEmpty(url)) {
                                if (url.contains("web://")) {
                                    String urls = url.substring(6, url.length());
                                    Intent intent = new Intent(context, PayWebActivity.class);
                                    intent.putExtra("value", urls);
                                    context.startActivity(intent);
                                } else if (url.contains("in://")) {
                                    if (url.contains("in://user_profile")) {
                                        // Skips 18 characters and splits the rest at '&'. Six
                                        // characters are cut from the first field to get the
                                        // numeric id, and four from the second to get the name.
                                        // For example, the remainder "aaaaa=42&bbb=Jo" yields 42
                                        // and "Jo". Fewer than two fields throws
                                        // ArrayIndexOutOfBoundsException, and a non-numeric id
                                        // throws NumberFormatException.
                                        String uri = url.substring(18);
                                        String[] strings = uri.split("&");
                                        String uid = strings[0].substring(6);
                                        String uname = strings[1].substring(4);
                                        Intent intent = new Intent(context, MinDetailsActivity.class);
                                        intent.putExtra("number", Integer.valueOf(uid));
                                        intent.putExtra("value", uname);
                                        context.startActivity(intent);
                                    } else {
                                        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                                    }
                                } else if (url.contains("browser://")) {
                                    String urls = url.substring(10, url.length());
                                    Utils.StartUrl(context, urls);
                                } else if (url.contains("chat://")) {
                                    // Everything after the first 18 characters goes to
                                    // ChatTextActivity as "value".
                                    String urls = url.substring(18, url.length());
                                    Intent intent = new Intent(context, ChatTextActivity.class);
                                    intent.putExtra("value", urls);
                                    context.startActivity(intent);
                                }
                            }
                        }
                    });
                }
                break;
            case ChatBean.GIFT://礼物
                helper.setGone(R.id.chat_gift_left_lay, item.isIsself() ? false : true);
                helper.setGone(R.id.chat_gift_right_lay, item.isIsself() ? true : false);
                ImageView giftimg1 = helper.getView(R.id.chat_gift_left);
                ImageView giftimg2 = helper.getView(R.id.chat_gift_right);
                TIMCustomElem giftelem = (TIMCustomElem) item.getMsg();
                String giftdata = new String(giftelem.getData());
                // An empty payload leaves the gift views unset. If a non-empty payload cannot be
                // parsed, chatSysBean is null and the next line throws NullPointerException.
                if (!Utils.isEmpty(giftdata)) {
                    ChatSysBean chatSysBean = GsonUtil.GsonToBean(giftdata, ChatSysBean.class);
                    GlideUtils.into(context, chatSysBean.getUrl(), item.isIsself() ? giftimg2 : giftimg1, 62);
                    // The caption is the sent or received label, then a newline, then newname for
                    // own gifts or text for received ones. The count shows as "x" followed by num,
                    // e.g. "x3".
                    helper.setText(item.isIsself() ? R.id.chat_gift_right_txt : R.id.chat_gift_left_txt, (item.isIsself() ? context.getString(R.string.chat_gift_send) : context.getString(R.string.chat_gift_accacpt)) + "\n" + (item.isIsself() ? chatSysBean.getNewname() : chatSysBean.getText()));
                    helper.setText(item.isIsself() ? R.id.chat_gift_right_num : R.id.chat_gift_left_num, "x" + chatSysBean.getNum());
                }
                setLayout(helper, item);
                break;
            case ChatBean.SAYHI://自定义文本
                // Say-hi messages carry plain text in the custom element's data, decoded with the
                // default charset and shown with emoji handling. No long-press menu is attached to
                // them.
                TIMCustomElem customElem = (TIMCustomElem) item.getMsg();
                String customText = new String(customElem.getData());
                TextView customLeft = helper.getView(R.id.chat_txt_left);
                TextView customRight = helper.getView(R.id.chat_txt_right);
                customLeft.setVisibility(item.isIsself() ? View.GONE : View.VISIBLE);
                customRight.setVisibility(item.isIsself() ? View.VISIBLE : View.GONE);
                EmoJiUtils.handlerEmojiText(context, item.isIsself() ? customRight : customLeft, customText);
                setLayout(helper, item);
                break;
            case ChatBean.VOICE://语音通话记录
                // Call records go through setReadMsg on every bind. The third argument to
                // setAVdive, 0 here and 1 below, selects voice or video icons and the matching
                // call type.
                ChatUtils.setReadMsg(item.getConversation(), item.getTimMessage(), item);
                setAVdive(helper, item, 0);
                break;
            case ChatBean.VIDEO://视频通话记录
                ChatUtils.setReadMsg(item.getConversation(), item.getTimMessage(), item);
                setAVdive(helper, item, 1);
                break;

        }
    }

    /**
     * 设置头像、已读状态、余额
     */
    private void setLayout(BaseViewHolder helper, ChatBean item) {
        //已读
        if (!item.getTimMessage().isSelf()) {
            // Peer messages are passed to setReadMsg on every bind. Own messages are passed only
            // while the SDK still reports them unread.
            ChatUtils.setReadMsg(item.getConversation(), item.getTimMessage(), item);
        } else if (!item.getTimMessage().isRead()) {
            ChatUtils.setReadMsg(item.getConversation(), item.getTimMessage(), item);
        }
        ImageView imageView = helper.getView(R.id.chat_left_img);
        ImageView imageView2 = helper.getView(R.id.chat_right_img);
        imageView.setVisibility(item.isIsself() ? View.GONE : View.VISIBLE);//对方
        imageView2.setVisibility(item.isIsself() ? View.VISIBLE : View.GONE);//自己
        // The avatar URL is read from SpUtils under the sender id joined with Constant.Avatar, so
        // it loads only if that key was stored earlier.
        GlideUtils.into(context, SpUtils.getStr(context,item.getTimMessage().getSender() + Constant.Avatar), item.isIsself() ? imageView2 : imageView, 60);
        helper.setOnClickListener(item.isIsself() ? R.id.chat_right_img : R.id.chat_left_img, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, MinDetailsActivity.class);
                // parseInt throws NumberFormatException if the sender id is not numeric.
                intent.putExtra("number",Integer.parseInt(item.getTimMessage().getSender()));
                context.startActivity(intent);
            }
        });
        //底部数据
        setType(helper, item);
    }

    /**
     * 长按菜单：删除、复制、撤回
     */
    private void setOnLong(View view, ChatBean item, int type) {
        // The menu entries depend on type, and the chosen index num maps back to an action. 0
        // always deletes. 1 copies for types 0 and 1 but revokes for type 2, where the second
        // entry is revoke. 2 exists only for type 0 and revokes.
        view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                List<String> data = new ArrayList<>();
                if (type == 0) {//自己
                    data.add(context.getString(R.string.chat_txt_iem2));
                    data.add(context.getString(R.string.chat_txt_iem1));
                    data.add(context.getString(R.string.chat_txt_iem3));
                } else if (type == 1) {//对方
                    data.add(context.getString(R.string.chat_txt_iem2));
                    data.add(context.getString(R.string.chat_txt_iem1));
                } else if (type == 2) {
                    data.add(context.getString(R.string.chat_txt_iem2));
                    data.add(context.getString(R.string.chat_txt_iem3));
                } else if (type == 3) {
                    data.add(context.getString(R.string.chat_txt_iem2));
                }
                SelectDialog selectDialog = new SelectDialog(context, R.color.color_1772FF, data);
                selectDialog.setOnClickItem(new SelectDialog.setOnClickItem() {
                    @Override
                    public void Item(int num) {
                        switch (num) {
                            case 0://删除
                                // The list entry is removed only when the SDK reports that the
                                // local message was removed. notifyDataSetChanged then rebinds
                                // everything because positions shift.
                                boolean remove = item.getTimMessage().remove();
                                if (remove) {
                                    getData().remove(item);
                                    notifyDataSetChanged();
                                }
                                break;
                            case 1://复制
                            case 2://撤回
                                // Copy applies only when index 1 is the copy entry. For type 2 it
                                // falls through to revoke. The TIMTextElem cast holds because copy
                                // is offered only on text items.
                                if (num == 1 && type != 2) {
                                    TIMTextElem textElem = (TIMTextElem) item.getMsg();
                                    ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                                    ClipData clipData = ClipData.newPlainText("ChatText", textElem.getText());
                                    clipboardManager.setPrimaryClip(clipData);//复制到剪切板
                                    ToastUtils.showShortToast(context.getString(R.string.toast_chat_copy));
                                    break;
                                }
                                // Elapsed time is now minus the message time in milliseconds.
                                // Beyond 120000 ms the revoke is refused. For example, a message
                                // sent 90 s ago proceeds, while one sent 150 s ago only shows a
                                // toast.
                                long tt = Calendar.getInstance().getTime().getTime() - item.getTime();
                                if (tt > 1000 * 60 * 2) {// 2分钟后不能撤回
                                    ToastUtils.showShortToast(context.getString(R.string.toast_chat_revoked));
                                    return;
                                }
                                // On success the item's status becomes HasRevoked and the whole
                                // list rebinds. On error a toast shows and the item is left as it
                                // was.
                                item.getConversation().revokeMessage(item.getTimMessage(), new TIMCallBack() {
                                    @Override
                                    public void onError(int code, String desc) {
                                        ToastUtils.showShortToast(context.getString(R.string.toast_chat_revoked_no));
                                    }

                                    @Override
                                    public void onSuccess() {
                                        item.setStatus(TIMMessageStatus.HasRevoked);
                                        notifyDataSetChanged();
                                    }
                                });
                                break;
                        }
                    }
                });
                selectDialog.show();
                // Returning true consumes the long press, so no click fires after it.
                return true;
            }
        });
    }

    /**
     * 设置语音、视频状态
     */
    private void setAVdive(BaseViewHolder helper, final ChatBean item, final int status) {
        final TextView txtLeft = helper.getView(R.id.chat_txt_left);
        final TextView txtRight = helper.getView(R.id.chat_txt_right);
        final ImageView imageView = helper.getView(R.id.chat_left_img);
        final ImageView imageView2 = helper.getView(R.id.chat_right_img);
        TIMCustomElem timCustomElem = (TIMCustomElem) item.getMsg();
        // The record's JSON is decoded with the default charset. Its sends_id holds the call
        // initiator. When that equals the conversation peer, the peer started the call and the
        // record goes on the left; otherwise it goes on the right.
        String data = new String(timCustomElem.getData());
        if (!Utils.isEmpty(data)) {
            final ChatSysBean bean = GsonUtil.GsonToBean(data, ChatSysBean.class);
            String play = item.getConversation().getPeer();
            final String to_user_id = bean.getSends_id();

            // Only statuses "3" to "6" set a label and call setAVdio. Any other status leaves the
            // text views and avatars as the recycled view had them. A null bean or null status
            // throws NullPointerException.
            if (bean.getStatus().equals("3")) {
                setAVdio(txtLeft, txtRight, imageView, imageView2, play, to_user_id, status, item);
                helper.setText(play.equals(to_user_id) ? R.id.chat_txt_left : R.id.chat_txt_right, context.getString(R.string.chat_avdive_state3));
            } else if (bean.getStatus().equals("4")) {
                setAVdio(txtLeft, txtRight, imageView, imageView2, play, to_user_id, status, item);
                helper.setText(play.equals(to_user_id) ? R.id.chat_txt_left : R.id.chat_txt_right, context.getString(R.string.chat_avdive_state4));
            } else if (bean.getStatus().equals("5")) {
                setAVdio(txtLeft, txtRight, imageView, imageView2, play, to_user_id, status, item);
                helper.setText(play.equals(to_user_id) ? R.id.chat_txt_left : R.id.chat_txt_right, context.getString(R.string.chat_avdive_state5));
            } else if (bean.getStatus().equals("6")) {
                setAVdio(txtLeft, txtRight, imageView, imageView2, play, to_user_id, status, item);
                // Status "6" appends the time field, formatted by TimeUtils.getHMStime, after two
                // spaces.
                helper.setText(play.equals(to_user_id) ? R.id.chat_txt_left : R.id.chat_txt_right, context.getString(R.string.chat_avdive_state6) + "  " + TimeUtils.getHMStime(bean.getTime()));
            }
        }
        // The footer is refreshed even when the payload is empty.
        setType(helper, item);
    }

    /**
     * 设置时间、发送状态、已读及价格
     */
    private void setType(BaseViewHolder helper, ChatBean item) {
        // The header shows only when this item is more than 300000 ms (five minutes) later than
        // the item at the next position. For example, 10:07 against 10:01 shows it, while 10:04
        // against 10:01 does not. The last item never shows a header.
        if (helper.getLayoutPosition() < (getData().size() - 1)) {
            if (item.getTime() - getData().get(helper.getLayoutPosition() + 1).getTime() > 5 * 60 * 1000) {
                helper.setGone(R.id.chat_time, true);
                helper.setText(R.id.chat_time, TimeUtils.getTimeFormatText(new Date(item.getTime())));
            } else {
                helper.setGone(R.id.chat_time, false);
            }
        } else {
            helper.setGone(R.id.chat_time, false);
        }
        // Custom messages get the footer updates only when their ext bytes equal ChatUtils.SAYHI.
        // Other custom items skip them.
        if (item.getType() == TIMElemType.Custom) {
            TIMCustomElem timCustomElem = (TIMCustomElem) item.getMsg();
            if (new String(timCustomElem.getExt()).equals(ChatUtils.SAYHI)) {
                // The error icon shows only on SendFail. The read mark shows only on own,
                // successfully sent messages that are marked read. The price shows only on own,
                // successfully sent messages with a non-empty price.
                helper.setGone(R.id.cha_error, item.getTimMessage().status() == TIMMessageStatus.SendFail ? true : false);
                helper.setGone(R.id.cha_right_read, item.getTimMessage().status() == TIMMessageStatus.SendSucc && item.isIsself() ? (item.isIsread() ? true : false) : false);
                helper.setGone(R.id.cha_right_money, item.getTimMessage().status() == TIMMessageStatus.SendSucc && item.isIsself() ? (!Utils.isEmpty(item.getPirce()) ? true : false) : false);
                // The price text is set whenever a price exists, even when its view stays hidden.
                if (!Utils.isEmpty(item.getPirce())){
                    helper.setText(R.id.cha_right_money,item.getPirce());
                }
            }
        } else {
            helper.setGone(R.id.cha_error, item.getTimMessage().status() == TIMMessageStatus.SendFail ? true : false);
            helper.setGone(R.id.cha_right_read, item.getTimMessage().status() == TIMMessageStatus.SendSucc && item.isIsself() ? (item.isIsread() ? true : false) : false);
            helper.setGone(R.id.cha_right_money, item.getTimMessage().status() == TIMMessageStatus.SendSucc && item.isIsself() ? (!Utils.isEmpty(item.getPirce()) ? true : false) : false);
            // Same footer rules as the say-hi branch, applied to every non-custom message.
            if (!Utils.isEmpty(item.getPirce())){
                helper.setText(R.id.cha_right_money,item.getPirce());
            }
        }
    }

    /**
     * 设置音视频
     */
    private void setAVdio(final TextView txtLeft, final TextView txtRight, ImageView imageView, ImageView imageView2, final String play, final String to_user_id, int status, ChatBean item) {
        // The avatar and bubble side follow who started the call: matching ids mean the peer
        // (left), otherwise the user (right). Either way the avatar is looked up under the
        // initiator's id.
        imageView.setVisibility(play.equals(to_user_id) ? View.VISIBLE : View.GONE);
        imageView2.setVisibility(play.equals(to_user_id) ? View.GONE : View.VISIBLE);
        GlideUtils.into(context, SpUtils.getStr(context,to_user_id + Constant.Avatar), play.equals(to_user_id) ? imageView : imageView2, 60);
        if (play.equals(to_user_id)) {//对方发起
            txtLeft.setVisibility(View.VISIBLE);
            txtRight.setVisibility(View.GONE);
            // Mode 0 picks voice icons and ChatUtils.VOICE, and any other mode picks video. The
            // item1 icons go on the left bubble and the item2 icons on the right.
            Drawable drawable = DrawUtils.setDrawable(context, status == 0 ? R.mipmap.chat_voice_item1 : R.mipmap.chat_video_item1);
            txtLeft.setCompoundDrawables(drawable, null, null, null);
            // Arguments are passed as (to_user_id, play), but setOnClickMsg declares (play,
            // to_user_id). Inside it, play therefore holds the initiator id and to_user_id holds
            // the conversation peer.
            setOnClickMsg(txtLeft, imageView, to_user_id, play, status == 0 ? ChatUtils.VOICE : ChatUtils.VIDEO, item.getConversation());
        } else {
            txtLeft.setVisibility(View.GONE);
            txtRight.setVisibility(View.VISIBLE);
            Drawable drawable = DrawUtils.setDrawable(context, status == 0 ? R.mipmap.chat_voice_item2 : R.mipmap.chat_video_item2);
            txtRight.setCompoundDrawables(drawable, null, null, null);
            setOnClickMsg(txtRight, imageView2, to_user_id, play, status == 0 ? ChatUtils.VOICE : ChatUtils.VIDEO, item.getConversation());
        }
    }

    /**
     * 点击头像查看资料，点击消息重新发起通话
     */
    private void setOnClickMsg(final TextView textView, ImageView imageView, final String play, final String to_user_id, final String type, final TIMConversation conversation) {
        //设置头像点击
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the profile of the id received as play, which is the call initiator. An
                // empty id does nothing, and a non-numeric one throws NumberFormatException.
                if (!Utils.isEmpty(play)) {
                    int uid = Integer.parseInt(play);
                    Intent intent = new Intent(context, MinDetailsActivity.class);
                    intent.putExtra("number", uid);
                    context.startActivity(intent);
                }
            }
        });

        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The bubble stays disabled while the request runs, so repeated taps cannot start
                // parallel checks. The API failure, message error and message success paths all
                // enable it again.
                textView.setEnabled(false);
                // Sends the conversation peer id and the call type to setCallCheck on the io
                // scheduler and handles the result on the main thread.
                RetrofitHelper.getInstance().create(ApiService.class).setCallCheck(to_user_id, type)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new BaseObserver<ChatSysBean>() {
                            @Override
                            protected void onSuccess(ChatSysBean bean) {
                                // The returned bean is reused as the invite, with status "1", the
                                // own uid from SpUtils as sends_id and the peer as meet_id.
                                // Because sends_id then differs from the peer, the new record
                                // renders on the right.
                                bean.setStatus("1");
                                bean.setSends_id(SpUtils.getInt(context, Constant.Uid) + "");
                                bean.setMeet_id(to_user_id);
                                // The type string is passed as both the first and the fourth
                                // argument. The call screen opens only after this custom message
                                // reports success.
                                ChatUtils.setMsgCustom(conversation, context, type, GsonUtil.GsonString(bean), type, new ChatUtils.OnImMsgClick() {
                                    @Override
                                    public void onSuccess(TIMMessage timMessage) {
                                        Intent intent = null;
                                        if (type.equals(ChatUtils.VOICE)) {
                                            intent = new Intent(context, VoiceActivity.class);
                                        } else {
                                            intent = new Intent(context, VideoActivity.class);
                                        }
                                        // The call screen receives number 0 and the invite JSON as
                                        // value. ChatUtils.romeMsg then receives the sent message.
                                        intent.putExtra("number", 0);
                                        intent.putExtra("value", GsonUtil.GsonString(bean));
                                        context.startActivity(intent);
                                        ChatUtils.romeMsg(timMessage);
                                        textView.setEnabled(true);
                                    }

                                    @Override
                                    public void onSender(TIMMessage timMessage) {
                                    }

                                    @Override
                                    public void onError(TIMMessage timMessage, int code, String msg) {
                                        textView.setEnabled(true);
                                    }
                                });
                            }

                            @Override
                            protected void onFail(String msg, int code) {
                                // Code 3 opens MoneyDialog with the server message. Any other code
                                // is shown as a toast.
                                if (code == 3) {
                                    new MoneyDialog(context, msg).show();
                                } else {
                                    ToastUtils.showShortToast(msg);
                                }
                                textView.setEnabled(true);
                            }
                        });
            }
        });
    }

    public void setImgType(final ImageView imageView, TIMImage timImage) {
        // The local path is the chatimg directory plus Utils.getVideoFileName(). If that file
        // exists it is shown directly; otherwise getImage downloads to it and the view loads when
        // the download succeeds. On download errors the view stays unloaded.
        final String path = Utils.getPath("chatimg") + Utils.getVideoFileName();
        boolean file = Utils.isFile(path);
        if (file) {
            GlideUtils.loadCornerImage(imageView, path, null, 5.0F);
        } else {
            timImage.getImage(path, new TIMValueCallBack<ProgressInfo>() {
                @Override
                public void onError(int i, String s) {

                }

                @Override
                public void onSuccess(ProgressInfo progressInfo) {

                }
            }, new TIMCallBack() {
                @Override
                public void onError(int i, String s) {
                }

                @Override
                public void onSuccess() {
                    GlideUtils.loadCornerImage(imageView, path, null, 5.0F);
                }
            });
        }
        //查看图片
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The viewer opens only once the file is on disk. Before that, a tap only shows a
                // toast.
                if (Utils.isFile(path)) {
                    Intent intent = new Intent(context, LookPhotoActivity.class);
                    intent.putExtra("type", 0);
                    intent.putExtra("pos", 0);
                    intent.putExtra("bean", path);
                    context.startActivity(intent);
                } else {
                    ToastUtils.showShortToast(context.getString(R.string.toast_chat_img));
                }
            }
        });
    }

    public void setSoundType(final TIMSoundElem timSoundElem, final ChatBean bean) {
        // If the target file exists, its path is stored at once. Otherwise getSoundToFile
        // downloads it, storing the path only on success and logging the failure code. Because the
        // bubble reads soundpath at tap time, a download that finishes later still takes effect.
        final String path = Utils.getPath("chatsound") + Utils.getSoundFileName();
        boolean isfile = Utils.isFile(path);
        if (isfile) {
            bean.setSoundpath(path);
        } else {
            timSoundElem.getSoundToFile(path, new TIMCallBack() {
                @Override
                public void onError(int i, String s) {
                    Log.e("failed code", i + ", info = " + s);
                }

                @Override
                public void onSuccess() {
                    bean.setSoundpath(path);
                }
            });
        }
    }

    public void setVideoType(final TIMVideo timVideo, final TIMSnapshot timSnapshot, final ImageView imageView, final ChatBean bean) {
        // The thumbnail and the video get separate local files. Each is used directly if present,
        // or else downloaded, with the bean's path set once that download succeeds.
        final String path = Utils.getPath("chatvideo") + Utils.getVideoFileName();
        final String path1 = Utils.getPath("chatvideoimg") + Utils.getPhotoFileName();
        boolean isfile = Utils.isFile(path1);
        if (isfile) {
            bean.setVideoimgpath(path1);
            GlideUtils.loadCornerImage(imageView, path1, null, 5.0F);
        } else {
            timSnapshot.getImage(path1, new TIMValueCallBack<ProgressInfo>() {
                @Override
                public void onError(int i, String s) {

                }

                @Override
                public void onSuccess(ProgressInfo progressInfo) {
                }
            }, new TIMCallBack() {
                @Override
                public void onError(int i, String s) {
                }

                @Override
                public void onSuccess() {
                    bean.setVideoimgpath(path1);
                    GlideUtils.loadCornerImage(imageView, path1, null, 5.0F);
                }
            });
        }
        boolean file = Utils.isFile(path);
        if (file) {
            bean.setVideopath(path);
        } else {
            // videopath is set only by the completion callback. Until it fires, a tap on the
            // thumbnail shows a toast instead of playing.
            timVideo.getVideo(path, new TIMValueCallBack<ProgressInfo>() {
                @Override
                public void onError(int i, String s) {

                }

                @Override
                public void onSuccess(ProgressInfo progressInfo) {
                    progressInfo.getTotalSize();
                    progressInfo.getCurrentSize();
                }
            }, new TIMCallBack() {
                @Override
                public void onError(int i, String s) {

                }

                @Override
                public void onSuccess() {
                    bean.setVideopath(path);
                }
            });
        }
        //设置播放
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Plays from the local file and passes the thumbnail path as the "type" extra.
                if (!Utils.isEmpty(bean.getVideopath())) {
                    Intent intent = new Intent(context, VideoPlayActivity.class);
                    intent.putExtra("value", bean.getVideopath());
                    intent.putExtra("type", bean.getVideoimgpath());
                    context.startActivity(intent);
                } else {
                    ToastUtils.showShortToast(context.getString(R.string.toast_chat_video));
                }
            }
        });
    }
}
