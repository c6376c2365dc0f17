package com.brivetra.dating.bean;

/**
 * Login, register and account-switch answer; AddList.InsertUser stores it. token goes to the
 * X-Access-Token header, usersig serves both IM and TRTC.
 */
public class LoginBean {

    private int user_id;
    private String usersig;
    private String email;
    private int sex;
    private String nickname;
    private String avatar;
    private String token;
    private String language;
    private int is_ok_profile;

    public int getUser_id() {
        return user_id;
    }

    public String getUsersig() {
        return usersig;
    }

    public String getEmail() {
        return email;
    }

    public int getSex() {
        return sex;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getToken() {
        return token;
    }

    public String getLanguage() {
        return language;
    }

    public int getIs_ok_profile() {
        return is_ok_profile;
    }
}
