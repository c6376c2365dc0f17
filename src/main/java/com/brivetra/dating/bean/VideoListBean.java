/*
 * Holds one video with its author's data; praise and is_praise are the only mutable fields, so a
 * like can be applied to the same object. Being Serializable requires every field to serialize
 * too, which holds because all of them are ints or Strings.
 */
package com.brivetra.dating.bean;

import java.io.Serializable;

/**
 * A video of the feed or of a user's page. Passed whole to MyVideoActivity, so Serializable.
 */
public class VideoListBean implements Serializable {

    private int id;
    private int user_id;
    private String url;
    private String avatar;
    private String nickname;
    private int sex;
    private String age;
    private String country;
    private int is_online;
    private String content;
    private int praise;
    private int is_praise;
    private int status;

    public int getId() {
        return id;
    }

    public int getUser_id() {
        return user_id;
    }

    public String getUrl() {
        return url;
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

    public String getCountry() {
        return country;
    }

    public int getIs_online() {
        return is_online;
    }

    public String getContent() {
        return content;
    }

    public int getPraise() {
        return praise;
    }

    /**
     * setPraise and setIs_praise are independent; a caller turning is_praise from 0 to 1 with
     * praise 5 must also set praise to 6.
     */
    public void setPraise(int praise) {
        this.praise = praise;
    }

    public int getIs_praise() {
        return is_praise;
    }

    public void setIs_praise(int is_praise) {
        this.is_praise = is_praise;
    }

    public int getStatus() {
        return status;
    }
}
