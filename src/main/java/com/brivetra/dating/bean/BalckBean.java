/*
 * Holds one entry as the answer sends it: field names follow the answer's keys, and each field has
 * only a getter, so an entry is read-only once filled.
 */
package com.brivetra.dating.bean;

/**
 * A row of the block list.
 */
public class BalckBean {

    private int user_id;
    private String avatar;
    private String nickname;
    private int sex;
    /**
     * age and charm_value stay Strings, so no parsing to numbers happens here.
     */
    private String age;
    private String wc;
    private String charm_value;
    private String sign_text;
    private String created_at;

    public int getUser_id() {
        return user_id;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getNickname() {
        return nickname;
    }

    public int getSex() {
        return sex;
    }

    public String getAge() {
        return age;
    }

    public String getWc() {
        return wc;
    }

    public String getCharm_value() {
        return charm_value;
    }

    public String getSign_text() {
        return sign_text;
    }

    public String getCreated_at() {
        return created_at;
    }
}
