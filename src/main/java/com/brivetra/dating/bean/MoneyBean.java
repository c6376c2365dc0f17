package com.brivetra.dating.bean;

/**
 * Balance-too-low notice (content to show, url of the pay page), sent as msg with code 3; also
 * the setSendGift answer (gift_name).
 */
public class MoneyBean {

    private String content;
    private String url;
    private String gift_name;

    public String getContent() {
        return content;
    }

    public String getUrl() {
        return url;
    }

    public String getGift_name() {
        return gift_name;
    }
}
