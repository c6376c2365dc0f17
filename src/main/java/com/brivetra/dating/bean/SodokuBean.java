/*
 * Pairs a list of users, each reduced to user_id and avatar, with the greeting choices;
 * say_hi_default is a separate String, so nothing here checks that it also appears in say_hi_list.
 */
package com.brivetra.dating.bean;

import java.util.List;

/**
 * Users for the one-tap greeting grid (CharmDialog) and the greetings to pick from.
 */
public class SodokuBean {

    private List<DataBean> data;
    private List<String> say_hi_list;
    private String say_hi_default;

    public List<DataBean> getData() {
        return data;
    }

    public List<String> getSay_hi_list() {
        return say_hi_list;
    }

    public String getSay_hi_default() {
        return say_hi_default;
    }

    public static class DataBean {

        private int user_id;
        private String avatar;

        public int getUser_id() {
            return user_id;
        }

        public String getAvatar() {
            return avatar;
        }
    }
}
