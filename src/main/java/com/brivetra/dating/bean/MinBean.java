/*
 * Bundles the user summary, the top links and a menu list from one answer. top_list is read by
 * position, so callers reading it by index must check its size first. Menu entries carry their own
 * icon, name and url, and the list can be any length. All nested types are read-only.
 */
package com.brivetra.dating.bean;

import java.util.List;

/**
 * The "me" page. top_list is positional: 0 VIP page, 1 recharge page, 2 cash-out page.
 */
public class MinBean {

    private UserInfoBean user_info;
    private List<TopListBean> top_list;
    private List<MenuBean> menu;

    public UserInfoBean getUser_info() {
        return user_info;
    }

    public List<TopListBean> getTop_list() {
        return top_list;
    }

    public List<MenuBean> getMenu() {
        return menu;
    }

    /**
     * Summary of the signed-in user; every member has only a getter.
     */
    public static class UserInfoBean {

        private int user_id;
        private String nickname;
        private String avatar;
        private String email;
        private int is_verify;
        /**
         * is_verify and is_vip are int flags kept as sent.
         */
        private int is_vip;
        private int friend;
        private int follow;
        private int fans;
        private int sex;
        /**
         * gold and credits stay Strings, unlike the int counts above, so they can hold decimals as
         * sent.
         */
        private String gold;
        private String credits;

        public int getUser_id() {
            return user_id;
        }

        public String getNickname() {
            return nickname;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getEmail() {
            return email;
        }

        public int getIs_verify() {
            return is_verify;
        }

        public int getIs_vip() {
            return is_vip;
        }

        public int getFriend() {
            return friend;
        }

        public int getFollow() {
            return follow;
        }

        public int getFans() {
            return fans;
        }

        public int getSex() {
            return sex;
        }

        public String getGold() {
            return gold;
        }

        public String getCredits() {
            return credits;
        }
    }

    public static class TopListBean {

        private String url;

        public String getUrl() {
            return url;
        }
    }

    /**
     * One menu row: icon and url are strings from the answer, and name is its label.
     */
    public static class MenuBean {

        private String icon;
        private String name;
        private String url;

        public String getIcon() {
            return icon;
        }

        public String getName() {
            return name;
        }

        public String getUrl() {
            return url;
        }
    }
}
