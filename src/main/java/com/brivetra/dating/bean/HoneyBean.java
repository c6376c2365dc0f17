/*
 * One row of a mixed list: getItemType returns item_type so a multi-type adapter can pick the
 * layout. Card rows use the user fields and banner rows use img and url; a row only gets the keys
 * of its kind, and the rest keep Java defaults.
 */
package com.brivetra.dating.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class HoneyBean implements MultiItemEntity {

    // 1 user card, 2 banner (img, url)
    private int item_type;
    private int user_id;
    private String url;
    private String img;
    private String avatar;
    private String nickname;
    private String country_name;
    private String sign_text;
    private String sign_sound;
    private int sex;
    /**
     * is_verify and is_online are int flags, not booleans, kept as sent.
     */
    private int is_verify;
    private int is_online;
    private String age;

    public int getUser_id() {
        return user_id;
    }

    public String getUrl() {
        return url;
    }

    public String getImg() {
        return img;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getNickname() {
        return nickname;
    }

    public String getCountry_name() {
        return country_name;
    }

    public String getSign_text() {
        return sign_text;
    }

    public String getSign_sound() {
        return sign_sound;
    }

    public int getSex() {
        return sex;
    }

    public int getIs_verify() {
        return is_verify;
    }

    public int getIs_online() {
        return is_online;
    }

    public String getAge() {
        return age;
    }

    /**
     * A missing item_type gives 0, which matches neither listed type.
     */
    @Override
    public int getItemType() {
        return item_type;
    }
}
