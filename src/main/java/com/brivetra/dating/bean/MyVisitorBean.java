/*
 * Holds a visitor list result: a total count, a VIP flag and VIP prompt strings, and a list of
 * visitor entries. Each entry has a user id, nickname, avatar, sex, age and a few display strings.
 * Unlike DetailsBean the class is not Serializable, and it only stores values.
 */
package com.brivetra.dating.bean;

import java.util.List;

public class MyVisitorBean {
    /**
     * count : 255
     */

    private int count;
    /**
     * is_vip is an int flag. vip_tips, vip_btn and vip_page_url are strings kept as given, with no
     * check that the page value is a well-formed address.
     */
    private int is_vip;
    private String vip_tips;
    private String vip_btn;
    private String vip_page_url;
    private List<ListBean> list;

    public int getIs_vip() {
        return is_vip;
    }

    public void setIs_vip(int is_vip) {
        this.is_vip = is_vip;
    }

    public String getVip_tips() {
        return vip_tips;
    }

    public void setVip_tips(String vip_tips) {
        this.vip_tips = vip_tips;
    }

    public String getVip_btn() {
        return vip_btn;
    }

    public void setVip_btn(String vip_btn) {
        this.vip_btn = vip_btn;
    }

    public String getVip_page_url() {
        return vip_page_url;
    }

    public void setVip_page_url(String vip_page_url) {
        this.vip_page_url = vip_page_url;
    }

    /**
     * count is the total from the source (255 in the sample) and is not computed from list, so it
     * can differ from list.size().
     */
    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One visitor. Numeric-looking values such as charm_value 1399.9 and wc 1.0 arrive as strings.
     */
    public static class ListBean {
        /**
         * sex : 1
         * age : 23
         * charm_value : 1399.9
         * plute_value : 0
         * wc : 1.0
         * dateline : 55daysago
         */

        private Integer user_id;
        private String nickname;
        private String avatar;
        private int sex;
        /**
         * age is a String here, while DetailsBean keeps age as an int.
         */
        private String age;
        private String charm_value;
        private String plute_value;
        private String sign_text;
        private String wc;
        /**
         * dateline holds ready-made text such as 55daysago, not a timestamp, so it cannot be
         * sorted or compared as time without parsing.
         */
        private String dateline;

        /**
         * Returns an Integer that is null when unset; unboxing it to int then throws
         * NullPointerException.
         */
        public Integer getUser_id() {
            return user_id;
        }

        public void setUser_id(Integer user_id) {
            this.user_id = user_id;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public int getSex() {
            return sex;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public String getCharm_value() {
            return charm_value;
        }

        public void setCharm_value(String charm_value) {
            this.charm_value = charm_value;
        }

        public String getPlute_value() {
            return plute_value;
        }

        public void setPlute_value(String plute_value) {
            this.plute_value = plute_value;
        }

        public String getSign_text() {
            return sign_text;
        }

        public void setSign_text(String sign_text) {
            this.sign_text = sign_text;
        }

        public String getAge() {
            return age;
        }

        public void setAge(String age) {
            this.age = age;
        }

        public String getWc() {
            return wc;
        }

        public void setWc(String wc) {
            this.wc = wc;
        }

        public String getDateline() {
            return dateline;
        }

        public void setDateline(String dateline) {
            this.dateline = dateline;
        }
    }
}
