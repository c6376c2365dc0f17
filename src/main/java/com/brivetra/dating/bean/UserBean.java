/*
 * Describes the peer with two int flags (is_blacklist, is_followed), an intimacy score with its
 * title, and a list of GiftBubbleBean records. Every member is read-only.
 */
package com.brivetra.dating.bean;

import java.util.List;

/**
 * Peer card for chat and calls. gift_bubble is always an array (checked with isEmpty only).
 */
public class UserBean {

    private int user_id;
    private String nickname;
    private String avatar;
    private String sign_text;
    private int is_blacklist;
    private int is_followed;
    /**
     * intimacy is the number and intimacy_title its text; nothing here ties the two together.
     */
    private int intimacy;
    private String intimacy_title;
    private List<GiftBubbleBean> gift_bubble;

    public int getUser_id() {
        return user_id;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getSign_text() {
        return sign_text;
    }

    public int getIs_blacklist() {
        return is_blacklist;
    }

    public int getIs_followed() {
        return is_followed;
    }

    public int getIntimacy() {
        return intimacy;
    }

    public String getIntimacy_title() {
        return intimacy_title;
    }

    public List<GiftBubbleBean> getGift_bubble() {
        return gift_bubble;
    }

    /**
     * One gift record. gift_num is an int count, so a bubble for three gifts of one kind has
     * gift_num 3, while send and receive stay Strings as sent.
     */
    public static class GiftBubbleBean {

        private String send;
        private String receive;
        private String gift_name;
        private int gift_num;

        public String getSend() {
            return send;
        }

        public String getReceive() {
            return receive;
        }

        public String getGift_name() {
            return gift_name;
        }

        public int getGift_num() {
            return gift_num;
        }
    }
}
