/*
 * Wraps one Tencent IM message together with its conversation, its element list, one chosen
 * element, sender and read flags, a time, a status and a few string fields, and turns it into a
 * view type code for a multi-item list adapter. getItemType is the only method with logic. It
 * checks the revoked status first, then the element type. For custom elements it compares the
 * element's ext bytes, read as a string, with the keys in ChatUtils. The int constants are the
 * codes it can hand back.
 */
package com.brivetra.dating.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.brivetra.dating.utils.ChatUtils;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMElem;
import com.tencent.imsdk.TIMElemType;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMMessageStatus;

import java.util.List;

public class ChatBean implements MultiItemEntity {
    /**
     * View type codes. Each must stay distinct, because a multi-item adapter picks the layout by
     * this number; Other uses 1111, well outside the small range.
     */
    public static final int Text = 0;
    public static final int Image = 1;
    public static final int Sound = 2;
    public static final int Video = 3;
    public static final int Location = 4;
    public static final int Custom = 5;
    public static final int Face = 6;
    public static final int File = 7;
    public static final int GIFT = 8;//礼物
    public static final int SYSTEM = 9;//系统
    public static final int SAYHI = 10;//打招呼

    public static final int VOICE=11;//语音

    public static final int VIDEO=12;//视频
    public static final int HasRevoked=13;//消息撤回

    public static final int Other = 1111;//其他
    /**
     * Holds the last code getItemType computed. It starts at 0, the Text code, and each call
     * overwrites it.
     */
    private int itemType = 0;

    private TIMMessage timMessage;
    private TIMConversation conversation;
    private List<TIMElem> elemList;
    /**
     * The one element getItemType inspects. When type is Custom, it has to be a TIMCustomElem, or
     * the cast in getItemType throws ClassCastException.
     */
    private TIMElem msg;
    private boolean isself;
    private boolean isread;
    private TIMElemType type;
    private long time;
    private TIMMessageStatus status;

    public TIMMessageStatus getStatus() {
        return status;
    }

    public void setStatus(TIMMessageStatus status) {
        this.status = status;
    }

    private String pirce;

    public String getPirce() {
        return pirce;
    }

    public void setPirce(String pirce) {
        this.pirce = pirce;
    }

    public String getSoundpath() {
        return soundpath;
    }

    public void setSoundpath(String soundpath) {
        this.soundpath = soundpath;
    }

    public String getVideoimgpath() {
        return videoimgpath;
    }

    public void setVideoimgpath(String videoimgpath) {
        this.videoimgpath = videoimgpath;
    }

    public String getVideopath() {
        return videopath;
    }

    public void setVideopath(String videopath) {
        this.videopath = videopath;
    }

    /**
     * The three path fields are not set by the constructor, so they stay null until their setters
     * run.
     */
    private String soundpath;
    //视频第一帧的图片保存路径
    private String videoimgpath;
    //视频保存路径
    private String videopath;


    /**
     * Stores every argument as given, with no checks. The list is kept by reference, so later
     * changes to it show through getElemList.
     */
    public ChatBean(TIMMessage timMessage, TIMConversation conversation, List<TIMElem> elemList, TIMElem msg, boolean isself, boolean isread, TIMElemType type, long time, TIMMessageStatus status, String pirce) {
        this.timMessage = timMessage;
        this.conversation = conversation;
        this.elemList = elemList;
        this.msg = msg;
        this.isself = isself;
        this.isread = isread;
        this.type = type;
        this.time = time;
        this.status = status;
        this.pirce = pirce;

    }


    public TIMMessage getTimMessage() {
        return timMessage;
    }

    public void setTimMessage(TIMMessage timMessage) {
        this.timMessage = timMessage;
    }

    public TIMConversation getConversation() {
        return conversation;
    }

    public void setConversation(TIMConversation conversation) {
        this.conversation = conversation;
    }

    public List<TIMElem> getElemList() {
        return elemList;
    }

    public void setElemList(List<TIMElem> elemList) {
        this.elemList = elemList;
    }

    public TIMElem getMsg() {
        return msg;
    }

    public void setMsg(TIMElem msg) {
        this.msg = msg;
    }

    public boolean isIsself() {
        return isself;
    }

    public void setIsself(boolean isself) {
        this.isself = isself;
    }

    public boolean isIsread() {
        return isread;
    }

    public void setIsread(boolean isread) {
        this.isread = isread;
    }

    public TIMElemType getType() {
        return type;
    }

    public void setType(TIMElemType type) {
        this.type = type;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    @Override
    public int getItemType() {
        if (status == TIMMessageStatus.HasRevoked){
            return itemType =HasRevoked;
        }
        if (type == TIMElemType.Text) {
            return itemType = Text;
        } else if (type == TIMElemType.Image) {
            return itemType = Image;
        } else if (type == TIMElemType.Video) {
            return itemType = Video;
        } else if (type == TIMElemType.Sound) {
            return itemType = Sound;
        } else if (type == TIMElemType.Location) {
            return itemType = Location;
        } else if (type == TIMElemType.Custom) {
            TIMCustomElem msg = (TIMCustomElem) this.msg;
            // new String(byte[]) decodes with the platform default charset, and equals needs an
            // exact, case-sensitive match with the ChatUtils key.
            String s = new String(msg.getExt());
            if (s.equals(ChatUtils.GIFT)) {
                //礼物
                return itemType = GIFT;
            } else if (s.equals(ChatUtils.SYSTEM)) {
                //系统
                return itemType = SYSTEM;
            } else if (s.equals(ChatUtils.SAYHI)) {
                //打招呼
                return itemType = SAYHI;
            } else if (s.equals(ChatUtils.VOICE)) {
                //语音
                return itemType = VOICE;
            } else if (s.equals(ChatUtils.VIDEO)) {
                //视频聊天
                return itemType = VIDEO;
            } else {
                // A Custom element whose ext matches none of the five keys ends here.
                return itemType = Other;
            }
        }else {
            // Every element type not tested above lands here, including a null type.
            return itemType = Other;
        }

    }
}
