package com.brivetra.dating.bean;

/**
 * A bound third-party account: type is twitter, facebook, google or line.
 */
public class BindThirdBean {

    private String type;
    private String nickname;

    public String getType() {
        return type;
    }

    public String getNickname() {
        return nickname;
    }
}
