package com.brivetra.dating.bean;

import java.util.List;

/**
 * Account switch: status 1 shows msg with a link to AccountActivity, 2 lists the linked
 * accounts, 3 shows msg only.
 */
public class SwitchBean {

    private int status;
    private String msg;
    private List<ListBean> list;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private int user_id;
        private String avatar;
        private String nickname;

        public int getUser_id() {
            return user_id;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getNickname() {
            return nickname;
        }
    }
}
