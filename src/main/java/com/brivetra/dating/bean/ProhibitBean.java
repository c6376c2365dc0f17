package com.brivetra.dating.bean;

/**
 * Banned-account notice, the msg of code 403, shown by ProhibitActivity. service_id is the
 * service account to chat with.
 */
public class ProhibitBean {

    private String content;
    private String line;
    private String wechat;
    private String whatsapp;
    private String service_id;

    public String getContent() {
        return content;
    }

    public String getLine() {
        return line;
    }

    public String getWechat() {
        return wechat;
    }

    public String getWhatsapp() {
        return whatsapp;
    }

    public String getService_id() {
        return service_id;
    }
}
