/*
 * One search result as the answer sends it; every field has only a getter, so nothing changes
 * after parsing, age and area stay text, and is_online and sex are ints.
 */
package com.brivetra.dating.bean;

public class SearchBean {

    private int user_id;
    private String avatar;
    private String nickname;
    private int is_online;
    private int sex;
    private String age;
    private String area;

    public int getUser_id() {
        return user_id;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getNickname() {
        return nickname;
    }

    public int getIs_online() {
        return is_online;
    }

    public int getSex() {
        return sex;
    }

    public String getAge() {
        return age;
    }

    public String getArea() {
        return area;
    }
}
