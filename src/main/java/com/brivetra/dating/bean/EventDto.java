/*
 * Carries a numeric code plus optional payload slots from the Tencent IM SDK: a conversation list,
 * read receipts, one message, a message list and a message locator. It also holds a user id string
 * and a VideoListBean. All fields are plain get/set pairs and there is no constructor with
 * arguments, so a sender fills only the slots its code needs. Nothing in the class ties a code to
 * its slots.
 */
package com.brivetra.dating.bean;

import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.ext.message.TIMMessageLocator;
import com.tencent.imsdk.ext.message.TIMMessageReceipt;

import java.util.List;

public class EventDto {

    /**
     * An unset code reads as 0, so 0 cannot be told apart from no code at all.
     */
    private int code;
    private List<TIMConversation> conversations;
    private List<TIMMessageReceipt> receiptList;
    private TIMMessage message;
    private List<TIMMessage> msgs;
    private String userid;
    private TIMMessageLocator msglocator;
    private VideoListBean videoListBean;

    public VideoListBean getVideoListBean() {
        return videoListBean;
    }

    public void setVideoListBean(VideoListBean videoListBean) {
        this.videoListBean = videoListBean;
    }

    public TIMMessageLocator getMsglocator() {
        return msglocator;
    }

    public void setMsglocator(TIMMessageLocator msglocator) {
        this.msglocator = msglocator;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public List<TIMMessageReceipt> getReceiptList() {
        return receiptList;
    }

    public void setReceiptList(List<TIMMessageReceipt> receiptList) {
        this.receiptList = receiptList;
    }

    public TIMMessage getMessage() {
        return message;
    }

    public void setMessage(TIMMessage message) {
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public List<TIMConversation> getConversations() {
        return conversations;
    }

    public void setConversations(List<TIMConversation> conversations) {
        this.conversations = conversations;
    }

    public List<TIMMessage> getMsgs() {
        return msgs;
    }

    public void setMsgs(List<TIMMessage> msgs) {
        this.msgs = msgs;
    }


}
