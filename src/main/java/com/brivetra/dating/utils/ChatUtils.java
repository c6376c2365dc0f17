/*
 * Turns Tencent IM messages into ChatBean rows and conversation-list preview text, reacts to
 * incoming call signalling messages, and sends each kind of outgoing message. The readers share
 * one piece of stored state, the SpUtils entry keyed by Constant.Price plus the peer id: a custom
 * element whose ext is "charge" writes its data there, and the next message that qualifies takes
 * its num and clears the entry. Every send method follows the same order: build one element, stop
 * silently unless addElement returns 0, call onSender, then sendMessage, whose result reaches
 * onSuccess or goes through isCode to onError. The static flags MyApp.First, VoiceActivity.isvoice
 * and VideoActivity.isvideo gate the call screens and the message sound. The media helpers at the
 * end give the video duration, thumbnail and file needed by setMsgVideo.
 */
package com.brivetra.dating.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;

import com.brivetra.dating.MyApp;
import com.brivetra.dating.R;
import com.brivetra.dating.api.Constant;
import com.brivetra.dating.bean.ChatBean;
import com.brivetra.dating.bean.ChatSysBean;
import com.brivetra.dating.bean.EventDto;
import com.brivetra.dating.chatframe.activity.VideoActivity;
import com.brivetra.dating.chatframe.activity.VoiceActivity;
import com.brivetra.dating.dialog.ChargingDialog;
import com.brivetra.dating.dialog.MoneyDialog;
import com.brivetra.module_utils.audioutils.MediaUtils;
import com.brivetra.module_utils.audioutils.VibratorUtils;
import com.brivetra.module_utils.audioutils.VideoPressUtils;
import com.brivetra.module_utils.cache.SpUtils;
import com.brivetra.module_utils.gson.GsonUtil;
import com.brivetra.module_utils.utils.Utils;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMElem;
import com.tencent.imsdk.TIMElemType;
import com.tencent.imsdk.TIMFaceElem;
import com.tencent.imsdk.TIMFileElem;
import com.tencent.imsdk.TIMImageElem;
import com.tencent.imsdk.TIMLocationElem;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMSnapshot;
import com.tencent.imsdk.TIMSoundElem;
import com.tencent.imsdk.TIMTextElem;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.imsdk.TIMVideo;
import com.tencent.imsdk.TIMVideoElem;
import com.tencent.imsdk.ext.message.TIMMessageDraft;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ChatUtils {
    /**
     * Ext tags of custom elements. Readers compare them with the element's ext bytes decoded by
     * new String, and setMsgCustom writes them with getBytes, so both sides use the platform
     * default charset.
     */
    public static String GIFT = "gift";
    public static String VOICE = "voice";
    public static String SYSTEM = "system";
    public static String VIDEO = "video";
    public static String CALL = "call_listen";
    public static String CHARGE = "charge";
    public static String BALANCE = "lack_of_balance";
    public static String SAYHI = "say_hi";
    public static final String VideoUrl = "in://video?";
    public static final String VoiceUrl = "in://voice?";

    /**
     * Works through the input from the last index to the first, then reverses, so the result keeps
     * the input order. The order matters for the price entry: a "charge" element seen in message i
     * is consumed by message i itself or by the nearest lower-index message that qualifies.
     * Example: with [A text sent by self, B charge from the peer], B is handled first and stores
     * the price; B holds no other element and comes from the peer, so it takes nothing; A then
     * qualifies, gets the num, and the entry is cleared. The result is [A with num, B].
     */
    public static List<ChatBean> setMsgList(List<TIMMessage> timMessages) {
        List<ChatBean> list = new ArrayList<>();
        for (int i = timMessages.size() - 1; i >= 0; i--) {
            TIMMessage timMessage = timMessages.get(i);
            TIMConversation conversation = timMessage.getConversation();
            boolean isself = timMessage.isSelf();
            boolean isread = timMessage.isPeerReaded();
            //消息类型
            TIMElemType type = null;
            //消息内容
            TIMElem timElem = null;

            List<TIMElem> elemList = new ArrayList<>();
            elemList.clear();
            // A "charge" element is only stored, not added to elemList. Type and timElem end up as
            // the last element that is not a charge. A message that holds only a charge therefore
            // gives a ChatBean with an empty list and null type and msg.
            for (int z = 0; z < timMessage.getElementCount(); z++) {
                TIMElemType types = timMessage.getElement(z).getType();
                if (types == TIMElemType.Custom) {
                    TIMCustomElem Element = (TIMCustomElem) timMessage.getElement(z);
                    // The ext bytes are decoded with the default charset and compared exactly with
                    // "charge".
                    String s = new String(Element.getExt());
                    if (s.equals(CHARGE)) {
                        //收费
                        SpUtils.put(MyApp.mContext, Constant.Price + conversation.getPeer(), new String(Element.getData()));
                    } else {
                        timElem = timMessage.getElement(z);
                        elemList.add(timMessage.getElement(z));
                        type = types;
                    }
                } else {
                    timElem = timMessage.getElement(z);
                    elemList.add(timMessage.getElement(z));
                    type = types;
                }
            }

            // The SDK timestamp is in seconds, and ChatBean keeps milliseconds: 12 becomes 12000.
            long time = timMessage.timestamp() * 1000;
            //聊天内容实例化对象
            ChatBean item;
            // Three tests must all pass: the sender is not the conversation peer, the shown type
            // is not Custom, and a price string is stored for this peer. A null type, as for a
            // charge-only message, passes the Custom test.
            if (!conversation.getPeer().equals(timMessage.getSender()) && TIMElemType.Custom != type && !Utils.isEmpty(SpUtils.getStr(MyApp.mContext, Constant.Price + conversation.getPeer()))) {
                // The stored JSON is parsed as a ChatSysBean. When parsing gives null, num is null
                // and the entry is left in place, so the next message that qualifies tries again.
                ChatSysBean user = GsonUtil.GsonToBean(SpUtils.getStr(MyApp.mContext, Constant.Price + conversation.getPeer()), ChatSysBean.class);
                //判断是否存储了金额
                item = new ChatBean(timMessage, conversation, elemList, timElem, isself, isread, type, time, timMessage.status(), user != null ? user.getNum() : null);
                if (user != null) {
                    SpUtils.clear(MyApp.mContext, Constant.Price + conversation.getPeer());
                }
            } else {
                item = new ChatBean(timMessage, conversation, elemList, timElem, isself, isread, type, time, timMessage.status(), null);
            }
            list.add(item);
        }
        Collections.reverse(list);
        return list;
    }

    /**
     * Works on a single message like setMsgList, with the same element filtering and price
     * hand-off. When a price is attached, it also shows a ChargingDialog if the stored bean has a
     * non-empty title. The peer is taken from the conversation argument, not from
     * timMessage.getConversation.
     */
    public static ChatBean setMsg(Context context, TIMConversation conversation, TIMMessage timMessage) {
        List<TIMElem> elemList = new ArrayList<>();
        boolean isself = timMessage.isSelf();
        boolean isread = timMessage.isPeerReaded();
        //消息类型
        TIMElemType type = null;
        //消息内容
        TIMElem timElem = null;
        for (int z = 0; z < timMessage.getElementCount(); z++) {
            TIMElemType types = timMessage.getElement(z).getType();
            if (types == TIMElemType.Custom) {
                TIMCustomElem Element = (TIMCustomElem) timMessage.getElement(z);
                String s = new String(Element.getExt());
                if (s.equals(CHARGE)) {
                    //收费
                    SpUtils.put(MyApp.mContext, Constant.Price + conversation.getPeer(), new String(Element.getData()));
                } else {
                    timElem = timMessage.getElement(z);
                    elemList.add(timMessage.getElement(z));
                    type = types;
                }
            } else {
                timElem = timMessage.getElement(z);
                elemList.add(timMessage.getElement(z));
                type = types;
            }
        }

        long time = timMessage.timestamp() * 1000;
        //聊天内容实例化对象
        ChatBean item;
        if (!conversation.getPeer().equals(timMessage.getSender()) && TIMElemType.Custom != type && !Utils.isEmpty(SpUtils.getStr(MyApp.mContext, Constant.Price + conversation.getPeer()))) {
            //判断是否存储了金额
            ChatSysBean user = GsonUtil.GsonToBean(SpUtils.getStr(MyApp.mContext, Constant.Price + conversation.getPeer()), ChatSysBean.class);
            // The entry is cleared only after a successful parse. A null bean leaves it stored and
            // yields a row without a num.
            if (user != null) {
                if (!Utils.isEmpty(user.getTitle())) {
                    new ChargingDialog(context, user.getTitle(), user.getSex()).show();
                }
                item = new ChatBean(timMessage, conversation, elemList, timElem, isself, isread, type, time, timMessage.status(), user.getNum());
                SpUtils.clear(MyApp.mContext, Constant.Price + conversation.getPeer());
            } else {
                item = new ChatBean(timMessage, conversation, elemList, timElem, isself, isread, type, time, timMessage.status(), null);
            }
        } else {
            item = new ChatBean(timMessage, conversation, elemList, timElem, isself, isread, type, time, timMessage.status(), null);
        }
        return item;
    }

    /**
     * Refreshes an existing ChatBean in place and returns the same instance. Unlike setMsg, it
     * keeps every element, charge ones included, and takes the type and msg from element 0, so the
     * message must hold at least one element. The price num set earlier is not touched.
     */
    public static ChatBean UpdateMsg(TIMConversation conversation, ChatBean item, TIMMessage timMessage) {
        List<TIMElem> elemList = new ArrayList<>();
        boolean isself = timMessage.isSelf();
        boolean isread = timMessage.isPeerReaded();
        for (int z = 0; z < timMessage.getElementCount(); z++) {
            elemList.add(timMessage.getElement(z));
        }
        // Element 0 decides the row type here, while setMsg uses the last non-charge element.
        TIMElemType type = timMessage.getElement(0).getType();
        TIMElem timElem = timMessage.getElement(0);
        //聊天内容实例化对象
        long time = timMessage.timestamp() * 1000;
        item.setTimMessage(timMessage);
        item.setConversation(conversation);
        item.setElemList(elemList);
        item.setMsg(timElem);
        item.setIsself(isself);
        item.setIsread(isread);
        item.setType(type);
        item.setTime(time);
        return item;
    }

    /**
     * Builds the preview line for a conversation list. It returns "" when there is no last
     * message, and " " when every element is skipped. Otherwise the text of the last element it
     * accepts wins. Example: [Text "hi", Custom "charge"] gives "hi", because the charge element
     * is skipped.
     */
    public static String getText(TIMConversation conversation) {
        String text;
        //判断返回来的会话是否存在
        TIMMessage lastMsg = conversation.getLastMsg();
        if (lastMsg != null) {
            text = " ";
            for (int z = 0; z < lastMsg.getElementCount(); z++) {
                if (lastMsg.getElement(z) != null) {
                    TIMElemType types = lastMsg.getElement(z).getType();
                    if (types == TIMElemType.Custom) {
                        TIMCustomElem Element = (TIMCustomElem) lastMsg.getElement(z);
                        String s = new String(Element.getExt());
                        // Custom elements tagged "charge", "call_listen" or "lack_of_balance"
                        // never set the preview, so an earlier element's text stays.
                        if (!s.equals(CHARGE) && !s.equals(CALL) && !s.equals(BALANCE)) {
                            text = setTypes(types, lastMsg, z);
                        }
                    } else {
                        text = setTypes(types, lastMsg, z);
                    }
                }
            }
        } else {
            text = "";
        }
        return text;
    }

    /**
     * Maps element z of msg to one preview string and falls back to " ". Text gives its own text.
     * Image, video, sound and location give a bracketed label from resources. Other non-custom
     * types, such as face or file, keep " ".
     */
    public static String setTypes(TIMElemType type, TIMMessage msg, int z) {
        //判断消息内容
        String text = " ";
        if (type == TIMElemType.Text) {
            //文本
            TIMTextElem elem = (TIMTextElem) msg.getElement(z);
            if (elem != null) {
                text = elem.getText();
            }
        } else if (type == TIMElemType.Image) {
            //图片
            text = "[" + MyApp.mContext.getString(R.string.chat_item_img) + "]";
        } else if (type == TIMElemType.Video) {
            //视频
            text = "[" + MyApp.mContext.getString(R.string.chat_item_video) + "]";
        } else if (type == TIMElemType.Sound) {
            //语音
            text = "[" + MyApp.mContext.getString(R.string.chat_item_sound) + "]";
        } else if (type == TIMElemType.Location) {
            //定位
            text = "[" + MyApp.mContext.getString(R.string.chat_item_location) + "]";
        } else if (type == TIMElemType.Custom) {
            //其他
            TIMCustomElem element = (TIMCustomElem) msg.getElement(z);
            String gift = new String(element.getExt());
            String val = new String(element.getData());
            // A custom element with empty ext stays " ". For "system" the data is parsed as JSON
            // and its text field is shown. An unrecognised ext shows the raw data string when it
            // is not empty.
            if (!Utils.isEmpty(gift)) {
                if (gift.equals(GIFT)) {
                    //礼物
                    text = "[" + MyApp.mContext.getString(R.string.chat_item_gift) + "]";
                } else if (gift.equals(VOICE)) {
                    //语音
                    text = "[" + MyApp.mContext.getString(R.string.chat_item_voice) + "]";
                } else if (gift.equals(VIDEO)) {
                    //视频
                    text = "[" + MyApp.mContext.getString(R.string.chat_item_videotxt) + "]";
                } else if (gift.equals(SYSTEM)) {
                    //系统
                    if (!Utils.isEmpty(val)) {
                        text = GsonUtil.GsonToBean(val, ChatSysBean.class).getText();
                    }
                } else {
                    if (!Utils.isEmpty(val)) {
                        text = val;
                    }
                }
            }
        }
        return text;
    }

    /**
     * Returns the one-to-one (C2C) conversation for the given peer id from the shared TIMManager
     * instance.
     */
    public static TIMConversation setTIM(String peer) {
        return TIMManager.getInstance().getConversation(TIMConversationType.C2C, peer);
    }


    /**
     * Acts only while MyApp.First is set and only looks at element 0. Status "1" opens the call
     * screen, except that voice calls are skipped while VoiceActivity.isvoice is set. Any other
     * status, and a lack_of_balance notice, is posted on EventBus with code 1.
     */
    public static void isTimMsg(Context context, List<TIMMessage> msgs) {
        // Null messages are skipped, and nothing at all happens while MyApp.First is false. Only
        // element 0 is read, so a message whose first element is not Custom is ignored even if
        // later elements are.
        for (TIMMessage msg : msgs) {
            if (msg != null) {
                if (MyApp.First) {
                    if (TIMElemType.Custom == msg.getElement(0).getType()) {
                        TIMCustomElem element = (TIMCustomElem) msg.getElement(0);
                        // Ext and data are decoded with the default charset. For voice and video,
                        // data must be JSON with a status field. A "call_listen" message is
                        // removed from local storage, and no event is posted for it.
                        String ext = new String(element.getExt());
                        String values = new String(element.getData());
                        //语音
                        if (VOICE.equals(ext)) {
                            // Voice starts VoiceActivity with number 1 and the raw JSON under
                            // "value". FLAG_ACTIVITY_NEW_TASK is needed because context may not be
                            // an Activity.
                            ChatSysBean bean = GsonUtil.GsonToBean(values, ChatSysBean.class);
                            if (bean.getStatus().equals("1") && !VoiceActivity.isvoice) {
                                Intent intent = new Intent(context, VoiceActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                intent.putExtra("number", 1);
                                intent.putExtra("value", values);
                                context.startActivity(intent);
                            } else {
                                // Everything else for voice, including status "1" while
                                // VoiceActivity.isvoice is true, goes to EventBus subscribers as
                                // code 1 with the message attached.
                                EventDto dto = new EventDto();
                                dto.setCode(1);
                                dto.setMessage(msg);
                                EventBus.getDefault().post(dto);
                            }

                        } else if (VIDEO.equals(ext)) {
                            //视频
                            ChatSysBean bean = GsonUtil.GsonToBean(values, ChatSysBean.class);
                            // The video branch tests only the status: "1" opens VideoActivity with
                            // the same extras, and any other value is posted as code 1.
                            if (bean.getStatus().equals("1")) {
                                Intent intent = new Intent(context, VideoActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                intent.putExtra("number", 1);
                                intent.putExtra("value", values);
                                context.startActivity(intent);
                            } else {
                                EventDto dto = new EventDto();
                                dto.setCode(1);
                                dto.setMessage(msg);
                                EventBus.getDefault().post(dto);
                            }

                        } else if (CALL.equals(ext)) {
                            //已取消
                            msg.remove();
                        } else if (BALANCE.equals(ext)) {
                            //余额不足: the call screens show it
                            EventDto dto = new EventDto();
                            dto.setCode(1);
                            dto.setMessage(msg);
                            EventBus.getDefault().post(dto);
                        }
                    }
                }


            }
        }
    }


    /**
     * Deletes call signalling messages from local storage without reporting them as read. A
     * "call_listen" message is always removed. Voice or video messages are removed only when their
     * JSON status is "1", "2" or "7", and other statuses stay. Only element 0 is read.
     */
    public static void romeMsgref(TIMMessage msg) {
        if (msg != null) {
            if (msg.getElement(0).getType() == TIMElemType.Custom) {
                TIMCustomElem element = (TIMCustomElem) msg.getElement(0);
                String ext = new String(element.getExt());
                if (CALL.equals(ext)) {
                    msg.remove();
                } else if (VOICE.equals(ext)) {
                    ChatSysBean bean = GsonUtil.GsonToBean(new String(element.getData()), ChatSysBean.class);
                    if (bean.getStatus().equals("1")) {
                        msg.remove();
                    } else if (bean.getStatus().equals("2")) {
                        msg.remove();
                    } else if (bean.getStatus().equals("7")) {
                        msg.remove();
                    }
                } else if (VIDEO.equals(ext)) {
                    ChatSysBean bean = GsonUtil.GsonToBean(new String(element.getData()), ChatSysBean.class);
                    if (bean.getStatus().equals("1")) {
                        msg.remove();
                    } else if (bean.getStatus().equals("2")) {
                        msg.remove();
                    } else if (bean.getStatus().equals("7")) {
                        msg.remove();
                    }
                }
            }
        }
    }


    /**
     * Same removal rules as romeMsgref, but first reports the message as read. For voice or video,
     * status "4" is not reported, and it is not removed either, because only "1", "2" and "7"
     * remove. Every "call_listen" message is reported and then removed.
     */
    public static void romeMsg(TIMMessage msg) {
        if (msg != null) {
            if (msg.getElement(0).getType() == TIMElemType.Custom) {
                TIMCustomElem element = (TIMCustomElem) msg.getElement(0);
                String ext = new String(element.getExt());
                if (CALL.equals(ext)) {
                    ReadMessage(msg.getConversation(), msg);
                    msg.remove();
                } else if (VOICE.equals(ext)) {
                    ChatSysBean bean = GsonUtil.GsonToBean(new String(element.getData()), ChatSysBean.class);
                    // The read report is sent before the removal for every status except "4".
                    if (!bean.getStatus().equals("4")) {
                        ReadMessage(msg.getConversation(), msg);
                    }
                    if (bean.getStatus().equals("1")) {
                        msg.remove();
                    } else if (bean.getStatus().equals("2")) {
                        msg.remove();
                    } else if (bean.getStatus().equals("7")) {
                        msg.remove();
                    }
                } else if (VIDEO.equals(ext)) {
                    ChatSysBean bean = GsonUtil.GsonToBean(new String(element.getData()), ChatSysBean.class);
                    if (!bean.getStatus().equals("4")) {
                        ReadMessage(msg.getConversation(), msg);
                    }
                    if (bean.getStatus().equals("1")) {
                        msg.remove();
                    } else if (bean.getStatus().equals("2")) {
                        msg.remove();
                    } else if (bean.getStatus().equals("7")) {
                        msg.remove();
                    }
                }
            }
        }
    }


    /**
     * Errors are only logged. Success does nothing, so no ChatBean is updated here, unlike
     * setReadMsg.
     */
    public static void ReadMessage(TIMConversation conversation, TIMMessage msg) {
        //将该消息及之前的所有消息设置为已读
        conversation.setReadMessage(msg, new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                Log.e("腾讯IM", "消息已读" + ", code: " + code + "|desc: " + desc);
            }

            @Override
            public void onSuccess() {
            }
        });
    }

    /**
     * Plays the receive sound and vibrates for an incoming message. Custom messages tagged voice,
     * video, "call_listen" or "lack_of_balance" get neither. Any message whose element 0 is not
     * Custom is always eligible.
     */
    public static void MsgNotione(TIMMessage msg) {
        if (msg != null) {
            if (msg.getElement(0).getType() == TIMElemType.Custom) {
                if (TIMElemType.Custom == msg.getElement(0).getType()) {
                    TIMCustomElem element = (TIMCustomElem) msg.getElement(0);
                    String ext = new String(element.getExt());
                    if (!VOICE.equals(ext) && !VIDEO.equals(ext) && !CALL.equals(ext) && !BALANCE.equals(ext)) {
                        // The sound needs the stored Msg_Sound setting to equal 1 and neither call
                        // screen flag to be set. Vibration needs only Msg_Shock to equal 1, so it
                        // still happens during a call.
                        int sound = SpUtils.getInt(MyApp.mContext, Constant.Msg_Sound);
                        if (sound == 1 && (!VideoActivity.isvideo && !VoiceActivity.isvoice))
                            MediaUtils.getInstance().StartOnePlay(MyApp.mContext, R.raw.msg_receive);
                        int shock = SpUtils.getInt(MyApp.mContext, Constant.Msg_Shock);
                        if (shock == 1)
                            VibratorUtils.Vibrate(MyApp.mContext, new long[]{500, 1000}, false);
                    }
                }
            } else {
                int sound = SpUtils.getInt(MyApp.mContext, Constant.Msg_Sound);
                if (sound == 1 && (!VideoActivity.isvideo && !VoiceActivity.isvoice))
                    MediaUtils.getInstance().StartOnePlay(MyApp.mContext, R.raw.msg_receive);
                int shock = SpUtils.getInt(MyApp.mContext, Constant.Msg_Shock);
                if (shock == 1)
                    VibratorUtils.Vibrate(MyApp.mContext, new long[]{500, 1000}, false);
            }
        }
    }


    //存储草稿
    public static void setDrafts(TIMConversation conversation, String s) {
        // Empty text clears the draft by passing null. Otherwise the draft holds one text element.
        if (Utils.isEmpty(s)) {
            conversation.setDraft(null);
        } else {
            TIMMessageDraft draft = new TIMMessageDraft();
            TIMTextElem elem = new TIMTextElem();
            elem.setText(s);
            draft.addElem(elem);
            conversation.setDraft(draft);
        }
    }

    /**
     * Sends one text message. When addElement does not return 0, it returns without calling any
     * callback. onSender runs before sendMessage, so the caller gets the unsent message object
     * first, and later gets onSuccess or, through isCode, onError.
     */
    public static void setMsgTxt(TIMConversation conversation, Context context, String text, OnImMsgClick click) {
        TIMMessage msgs = new TIMMessage();
        TIMTextElem elem = new TIMTextElem();
        elem.setText(text);
        // A non-zero result from addElement means the element was not added, and sending an empty
        // message is skipped.
        if (msgs.addElement(elem) != 0) {
            return;
        }

        if (click != null) {
            click.onSender(msgs);
        }
        conversation.sendMessage(msgs, new TIMValueCallBack<TIMMessage>() {
            @Override
            public void onError(int code, String desc) {

                Log.e("腾讯IM", "文本消息" + code + "===" + desc);
                // The message object passed here is the local msgs instance, not one returned by
                // the server.
                isCode(context, msgs, code, desc, click);
            }

            @Override
            public void onSuccess(TIMMessage timMessage) {
                Log.e("腾讯IM", "文本消息" + timMessage.toString());
                if (click != null) {
                    click.onSuccess(timMessage);
                }
            }
        });
    }


    /**
     * 图片消息实例化
     *
     * @param file  文件
     * @param click 回调
     */


    public static void setMsgImg(TIMConversation conversation, Context context, String file, OnImMsgClick click) {
        // Sends one image from a local path, with the same callback order as setMsgTxt.
        TIMMessage msg = new TIMMessage();
        TIMImageElem elem = new TIMImageElem();
        elem.setPath(file);

        if (msg.addElement(elem) != 0) {
            return;
        }
        if (click != null) {
            click.onSender(msg);
        }
        conversation.sendMessage(msg, new TIMValueCallBack<TIMMessage>() {
            @Override
            public void onError(int code, String desc) {
                Log.e("腾讯IM", "图片消息" + code + "===" + desc);
                isCode(context, msg, code, desc, click);
            }

            @Override
            public void onSuccess(TIMMessage timMessage) {
                Log.e("腾讯IM", "图片消息" + timMessage.toString());
                if (click != null) {
                    click.onSuccess(timMessage);

                }
            }
        });
    }

    public static void setMsgEmoji(TIMConversation conversation, Context context, byte[] data, OnImMsgClick click) {

        // Sends a face element that carries the given bytes, with the same callback order as
        // setMsgTxt.
        TIMMessage msg = new TIMMessage();
        TIMFaceElem elem = new TIMFaceElem();

        elem.setData(data);
        //自定义表情index，开发者可以自定义
        elem.setIndex(10);
        if (msg.addElement(elem) != 0) {
            return;
        }

        if (click != null) {
            click.onSender(msg);
        }
        conversation.sendMessage(msg, new TIMValueCallBack<TIMMessage>() {
            @Override
            public void onError(int code, String desc) {
                Log.e("腾讯IM", "表情消息" + code + "===" + desc);
                isCode(context, msg, code, desc, click);
            }

            @Override
            public void onSuccess(TIMMessage timMessage) {
                Log.e("腾讯IM", "表情消息" + timMessage.toString());
                if (click != null) {
                    click.onSuccess(timMessage);

                }
            }
        });
    }

    /**
     * 语音消息实例化对象
     *
     * @param filePath 音频文件路径
     * @param duration 音频文件时长
     * @param click
     */
    public static void setMsgSounds(TIMConversation conversation, Context context, String filePath, long duration, OnImMsgClick click) {
        // Sends a recorded sound file with its duration, with the same callback order as
        // setMsgTxt.
        TIMMessage msg = new TIMMessage();
        TIMSoundElem elem = new TIMSoundElem();
        //设置语音文件路径（录制生成的音频文件）
        elem.setPath(filePath);
        //设置语音文件时长
        elem.setDuration(duration);

        if (msg.addElement(elem) != 0) {
            return;
        }

        if (click != null) {
            click.onSender(msg);
        }
        conversation.sendMessage(msg, new TIMValueCallBack<TIMMessage>() {
            @Override
            public void onError(int code, String desc) {
                Log.e("腾讯IM", "语音消息" + code + "===" + desc);
                isCode(context, msg, code, desc, click);
            }

            @Override
            public void onSuccess(TIMMessage timMessage) {
                // The local recording is deleted only after a successful send. On failure the file
                // is kept.
                if (!Utils.isEmpty(filePath))
                    new File(filePath).delete();
                Log.e("腾讯IM", "语音消息" + timMessage.toString());
                if (click != null) {
                    click.onSuccess(timMessage);

                }
            }
        });
    }


    /**
     * 视频消息实例化
     *
     * @param snapshotPath 视频封面文件路径
     * @param videoPath    视频文件路径
     * @param click
     */
    public static void setMsgVideo(TIMConversation conversation, Context context, long duration, int width, int height, String snapshotPath, String videoPath, OnImMsgClick click) {
        // Sends one video. The duration, width and height come from the caller, for example from
        // getVideoDuration and the bitmap that getVideoThumb returns. The type is fixed to "mp4"
        // whatever the file is.
        TIMMessage msg = new TIMMessage();
        TIMVideoElem elem = new TIMVideoElem();

        //1.视频信息必填
        // 设置视频文件的时长。
        TIMVideo video = new TIMVideo();
        video.setDuaration(duration);
        // 设置视频的类型。如mp4,avi等。
        video.setType("mp4");

        //设置封面相关信息
        TIMSnapshot snapshot = new TIMSnapshot();


        // Only the snapshot's width and height are set on the TIMSnapshot. The cover file itself
        // is given through setSnapshotPath.
        snapshot.setWidth(width);//视频宽
        snapshot.setHeight(height);//视频高
        elem.setSnapshot(snapshot);
        elem.setVideo(video);

        // 2.设置封面文件的本地路径。
        elem.setSnapshotPath(snapshotPath);

        // 3.设置视频文件的本地路径。
        elem.setVideoPath(videoPath);


        if (msg.addElement(elem) != 0) {
            return;
        }

        if (click != null) {
            click.onSender(msg);
        }
        conversation.sendMessage(msg, new TIMValueCallBack<TIMMessage>() {
            @Override
            public void onError(int code, String desc) {
                Log.e("腾讯IM", "视频消息" + code + "===" + desc);
                isCode(context, msg, code, desc, click);
            }

            @Override
            public void onSuccess(TIMMessage timMessage) {
                Log.e("腾讯IM", "视频消息" + timMessage.toString());
                if (click != null) {
                    click.onSuccess(timMessage);

                }
            }
        });
    }

    /**
     * 定位消息实例化对象
     *
     * @param click
     */
    public static void setDesc(TIMConversation conversation, Context context, OnImMsgClick click) {
        // The location sent is always the fixed latitude, longitude and description written below.
        // The method takes no position arguments. The callback order is the same as setMsgTxt.
        TIMMessage msg = new TIMMessage();
        TIMLocationElem elem = new TIMLocationElem();
        elem.setLatitude(22.54);
        elem.setLongitude(113.93);
        elem.setDesc("腾讯大厦");
        if (msg.addElement(elem) != 0) {
            return;
        }

        if (click != null) {
            click.onSender(msg);
        }
        conversation.sendMessage(msg, new TIMValueCallBack<TIMMessage>() {
            @Override
            public void onError(int code, String desc) {
                Log.e("腾讯IM", "定位消息" + code + "===" + desc);
                isCode(context, msg, code, desc, click);
            }

            @Override
            public void onSuccess(TIMMessage timMessage) {
                Log.e("腾讯IM", "定位消息" + timMessage.toString());
                if (click != null) {
                    click.onSuccess(timMessage);

                }
            }
        });
    }

    /**
     * 文件消息实例化
     *
     * @param filePath 文件路径
     * @param fileName 文件名称
     * @param click
     */
    public static void setMsgFile(TIMConversation conversation, Context context, String filePath, String fileName, OnImMsgClick click) {
        // Sends a local file under the given display name, with the same callback order as
        // setMsgTxt.
        TIMMessage msg = new TIMMessage();
        TIMFileElem elem = new TIMFileElem();
        //设置文件发送路径
        elem.setPath(filePath);
        //设置文件名
        elem.setFileName(fileName);
        if (msg.addElement(elem) != 0) {
            return;
        }

        if (click != null) {
            click.onSender(msg);
        }
        conversation.sendMessage(msg, new TIMValueCallBack<TIMMessage>() {
            @Override
            public void onError(int code, String desc) {
                Log.e("腾讯IM", "文件消息" + code + "===" + desc);
                isCode(context, msg, code, desc, click);
            }

            @Override
            public void onSuccess(TIMMessage timMessage) {
                Log.e("腾讯IM", "文件消息" + timMessage.toString());
                if (click != null) {
                    click.onSuccess(timMessage);

                }
            }
        });
    }

    /**
     * 自定义消息实例化
     *
     * @param desc  标题
     * @param data  自定义数据
     * @param ext   自定义扩展信息
     * @param click
     */
    public static void setMsgCustom(TIMConversation conversation, Context context, String desc, String data, String ext, OnImMsgClick click) {
        // Sends a custom element: ext is the tag that the readers above match against GIFT, VOICE,
        // CHARGE and the rest, and data is usually the JSON they parse. Both are encoded with
        // getBytes, so a null ext or data throws NullPointerException before anything is sent.
        TIMMessage msg = new TIMMessage();
        TIMCustomElem elem = new TIMCustomElem();

        // 设置自定义消息的扩展信息。
        elem.setExt(ext.getBytes());
        // 设置自定义消息附带的自定义数据。
        elem.setData(data.getBytes());
        elem.setDesc(desc);

        if (msg.addElement(elem) != 0) {
            return;
        }

        if (click != null) {
            click.onSender(msg);
        }
        conversation.sendMessage(msg, new TIMValueCallBack<TIMMessage>() {
            @Override
            public void onError(int code, String errDesc) {
                Log.e("腾讯IM", "自定义消息" + code + "===" + errDesc);
                isCode(context, msg, code, errDesc, click);
            }

            @Override
            public void onSuccess(TIMMessage timMessage) {
                Log.e("腾讯IM", "自定义消息" + timMessage.toString());
                if (click != null) {
                    click.onSuccess(timMessage);

                }
            }
        });
    }

    /**
     * 设置消息已读
     * <p>
     * 如果未读，进行消息已读上报，接收方会收到消息已读通知
     */
    public static void setReadMsg(TIMConversation conversation, TIMMessage msg, ChatBean item) {
        // Reports msg and earlier messages as read, and sets the ChatBean flag only in the success
        // callback. On error the item keeps its old read state.
        conversation.setReadMessage(msg, new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                Log.e("腾讯IM", "消息已读" + ", code: " + code + "|desc: " + desc);
            }

            @Override
            public void onSuccess() {
                item.setIsread(true);
                Log.e("腾讯IM", "消息已读" + msg.toString());
            }
        });
    }

    /**
     * Every failed send passes through here. For the one code tested, a MoneyDialog is built from
     * the server's desc and shown first. Any code, that one included, then reaches click.onError
     * when click is not null.
     */
    public static void isCode(Context context, TIMMessage msg, int code, String desc, OnImMsgClick click) {
        //余额不足
        if (code == 120002) {
            new MoneyDialog(context, desc).show();
            if (click != null) {
                click.onError(msg, code, desc);
            }
        } else {
            if (click != null) {
                click.onError(msg, code, desc);
            }
        }
    }

    public static Bitmap getVideoThumb(Context context, String videoPath) {
        String path = videoPath;
        if (videoPath.contains("content://")) {
            path = VideoPressUtils.getPath(context, Uri.parse(videoPath));
        }
        MediaMetadataRetriever media = new MediaMetadataRetriever();
        try {
            media.setDataSource(path);
            return media.getFrameAtTime();
        } finally {
            try {
                media.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    //视频时长
    public static long getVideoDuration(String path) {
        // Returns the length in milliseconds, as MediaPlayer.getDuration reports it, and releases
        // the player before returning.
        MediaPlayer player = new MediaPlayer();
        try {
            player.setDataSource(path);
            player.prepare();
        } catch (IOException e) {
            e.printStackTrace();
        }
        long duration = player.getDuration();//获取视频长度
        player.release();
        return duration;
    }


    /**
     * @param videoPath 视频的路径
     * @param width     指定输出视频缩略图的宽度
     * @param height    指定输出视频缩略图的高度度
     * @param kind      参照MINI_KIND或MICRO_KIND其中的一个。
     * @return 指定大小的视频缩略图
     * 获取视频某一帧图片 ,kind = MediaStore.Video.Thumbnails.MINI_KIND
     */
    public static Bitmap getVideoThumbnail(String videoPath, int width, int height, int kind) {
        // Returns null when the platform cannot make a thumbnail. Otherwise the frame is scaled
        // and cropped to exactly width by height, and OPTIONS_RECYCLE_INPUT recycles the first,
        // full-size bitmap.
        Bitmap bitmap = null;
        // 获取视频的缩略图
        bitmap = ThumbnailUtils.createVideoThumbnail(videoPath, kind);
        if (bitmap != null) {
            bitmap = ThumbnailUtils.extractThumbnail(bitmap, width, height,
                    ThumbnailUtils.OPTIONS_RECYCLE_INPUT);
        }
        return bitmap;
    }


    public static String saveBitmap(Bitmap bm) {
        // The current milliseconds are added straight after "videoimg" in the file name, so each
        // call writes a new file. The method returns that full path, or "" when the stream cannot
        // be opened or written.
        String file_name = Environment.getExternalStorageDirectory() + "/LoveMee/videoimg" + System.currentTimeMillis() + ".png";

        try (FileOutputStream out = new FileOutputStream(file_name);
             BufferedOutputStream bos = new BufferedOutputStream(out)) {
            // For PNG the quality value 100 has no effect, because PNG compression is lossless.
            bm.compress(Bitmap.CompressFormat.PNG, 100, bos);
            bos.flush();
            bos.close();
            return file_name;
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
    }


    /**
     * The callbacks that every send method reports to: onSender gets the message before sending,
     * onSuccess gets the message the SDK returns, and onError is called through isCode with the
     * SDK code and text.
     */
    public interface OnImMsgClick {
        void onSuccess(TIMMessage msg);

        void onError(TIMMessage msg, int code, String desc);

        void onSender(TIMMessage msg);
    }

}
