/*
 * Data holder for a configuration payload. Each field has a getter and a setter and no other
 * logic. The nested static classes model the sub-objects and the list items. The getters return
 * the stored references themselves, so changes made to a returned list also show up in this bean.
 */
package com.brivetra.module_utils.bean;

import java.util.List;

public class MainBean {

    /**
     * Stored as an int, not a boolean, so callers compare it against a number; it defaults to 0
     * when unset.
     */
    private int can_voice;
    private int can_video;
    /**
     * The lists and sub-objects stay null until they are set, so callers must check for null
     * before iterating them.
     */
    private List<HomeTopMenuBean> home_top_menu;
    /**
     * Uses the same MenuBean item type as dynamic_menu, so both lists can share code that renders
     * menus.
     */
    private List<MenuBean> home_recommend_menu;
    private List<MenuBean> dynamic_menu;
    private List<TopUserListBean> top_user_list;
    private List<ReportReasonListBean> report_reason_list;
    private ContactWayBean contact_way;
    private NoticeConfigBean notice_config;
    /**
     * Holds the auth settings in UserAuthConfig, a string and an int with no checks on either.
     */
    private UserAuthConfig user_auth_config;

    public int getCan_voice() {
        return can_voice;
    }

    public void setCan_voice(int can_voice) {
        this.can_voice = can_voice;
    }

    public int getCan_video() {
        return can_video;
    }

    public void setCan_video(int can_video) {
        this.can_video = can_video;
    }

    public List<HomeTopMenuBean> getHome_top_menu() {
        return home_top_menu;
    }

    public void setHome_top_menu(List<HomeTopMenuBean> home_top_menu) {
        this.home_top_menu = home_top_menu;
    }

    public List<MenuBean> getHome_recommend_menu() {
        return home_recommend_menu;
    }

    public void setHome_recommend_menu(List<MenuBean> home_recommend_menu) {
        this.home_recommend_menu = home_recommend_menu;
    }

    public List<MenuBean> getDynamic_menu() {
        return dynamic_menu;
    }

    public void setDynamic_menu(List<MenuBean> dynamic_menu) {
        this.dynamic_menu = dynamic_menu;
    }

    public List<TopUserListBean> getTop_user_list() {
        return top_user_list;
    }

    public void setTop_user_list(List<TopUserListBean> top_user_list) {
        this.top_user_list = top_user_list;
    }

    public List<ReportReasonListBean> getReport_reason_list() {
        return report_reason_list;
    }

    public void setReport_reason_list(List<ReportReasonListBean> report_reason_list) {
        this.report_reason_list = report_reason_list;
    }

    public ContactWayBean getContact_way() {
        return contact_way;
    }

    public void setContact_way(ContactWayBean contact_way) {
        this.contact_way = contact_way;
    }

    public NoticeConfigBean getNotice_config() {
        return notice_config;
    }

    public void setNotice_config(NoticeConfigBean notice_config) {
        this.notice_config = notice_config;
    }

    public UserAuthConfig getUser_auth_config() {
        return user_auth_config;
    }

    public void setUser_auth_config(UserAuthConfig user_auth_config) {
        this.user_auth_config = user_auth_config;
    }

    /**
     * Two plain fields; face_compare_dif is an int and defaults to 0 when unset.
     */
    public static class UserAuthConfig {
        private String wxx_fc;
        private int face_compare_dif;

        public String getWxx_fc() {
            return wxx_fc;
        }

        public void setWxx_fc(String wxx_fc) {
            this.wxx_fc = wxx_fc;
        }

        public int getFace_compare_dif() {
            return face_compare_dif;
        }

        public void setFace_compare_dif(int face_compare_dif) {
            this.face_compare_dif = face_compare_dif;
        }
    }

    /**
     * Each setting is either an int or a string, and nothing here checks or converts them.
     */
    public static class NoticeConfigBean {
        private int not_disturb_enable;
        private int not_disturb_user;
        /**
         * The start and end times are kept as raw strings; nothing here parses them or checks
         * their order.
         */
        private String not_disturb_starttime;
        private String not_disturb_endtime;
        /**
         * The sound and shock settings are kept separately for messages and for calls.
         */
        private int msg_notice_sound;
        private int msg_notice_shock;
        private int call_notice_sound;
        private int call_notice_shock;

        public int getNot_disturb_enable() {
            return not_disturb_enable;
        }

        public void setNot_disturb_enable(int not_disturb_enable) {
            this.not_disturb_enable = not_disturb_enable;
        }

        public int getNot_disturb_user() {
            return not_disturb_user;
        }

        public void setNot_disturb_user(int not_disturb_user) {
            this.not_disturb_user = not_disturb_user;
        }

        public String getNot_disturb_starttime() {
            return not_disturb_starttime;
        }

        public void setNot_disturb_starttime(String not_disturb_starttime) {
            this.not_disturb_starttime = not_disturb_starttime;
        }

        public String getNot_disturb_endtime() {
            return not_disturb_endtime;
        }

        public void setNot_disturb_endtime(String not_disturb_endtime) {
            this.not_disturb_endtime = not_disturb_endtime;
        }

        public int getMsg_notice_sound() {
            return msg_notice_sound;
        }

        public void setMsg_notice_sound(int msg_notice_sound) {
            this.msg_notice_sound = msg_notice_sound;
        }

        public int getMsg_notice_shock() {
            return msg_notice_shock;
        }

        public void setMsg_notice_shock(int msg_notice_shock) {
            this.msg_notice_shock = msg_notice_shock;
        }

        public int getCall_notice_sound() {
            return call_notice_sound;
        }

        public void setCall_notice_sound(int call_notice_sound) {
            this.call_notice_sound = call_notice_sound;
        }

        public int getCall_notice_shock() {
            return call_notice_shock;
        }

        public void setCall_notice_shock(int call_notice_shock) {
            this.call_notice_shock = call_notice_shock;
        }
    }

    /**
     * service_id is an int and the three other contact fields are strings, all stored as given.
     */
    public static class ContactWayBean {

        private int service_id;
        private String wechat;
        private String whatsapp;
        private String line;

        public int getService_id() {
            return service_id;
        }

        public void setService_id(int service_id) {
            this.service_id = service_id;
        }

        public String getWhatsapp() {
            return whatsapp;
        }

        public void setWhatsapp(String whatsapp) {
            this.whatsapp = whatsapp;
        }

        public String getLine() {
            return line;
        }

        public void setLine(String line) {
            this.line = line;
        }

        public String getWechat() {
            return wechat;
        }

        public void setWechat(String wechat) {
            this.wechat = wechat;
        }
    }

    public static class ReportReasonListBean {
        /**
         * The accessors follow the boolean bean pattern, so bean-style tools see a property named
         * secet while field-based mapping uses isSecet; it defaults to false.
         */
        private boolean isSecet;
        private String value;
        private int id;

        /**
         * Returns the field directly; no other member here reads it.
         */
        public boolean isSecet() {
            return isSecet;
        }

        public void setSecet(boolean secet) {
            isSecet = secet;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }

    /**
     * One list entry: an int id and three strings, with no checks or formatting.
     */
    public static class TopUserListBean {

        private int user_id;
        private String nickname;
        private String avatar;
        private String sign_text;

        public int getUser_id() {
            return user_id;
        }

        public void setUser_id(int user_id) {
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

        public String getSign_text() {
            return sign_text;
        }

        public void setSign_text(String sign_text) {
            this.sign_text = sign_text;
        }
    }

    /**
     * Its only constructor takes title and key, so Java gives it no no-arg constructor; code
     * needing one cannot create it.
     */
    public static class MenuBean {

        private String title;
        private String key;
        /**
         * Not set by the constructor, so it stays null until setEmptyTips is called.
         */
        private String empty_tips;

        public MenuBean(String title, String key) {
            this.title = title;
            this.key = key;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }

        /**
         * Its name differs from the field's, so tools pairing accessors with field names will not
         * link it to empty_tips.
         */
        public String getEmptyTips() {
            return empty_tips;
        }

        public void setEmptyTips(String empty_tips) {
            this.empty_tips = empty_tips;
        }
    }

    /**
     * All four fields are strings, is_new included, so callers compare it as text rather than as a
     * flag.
     */
    public static class HomeTopMenuBean {

        private String title;
        private String icon;
        private String is_new;
        private String url;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getIs_new() {
            return is_new;
        }

        public void setIs_new(String is_new) {
            this.is_new = is_new;
        }

        /**
         * Returned unchanged; nothing here checks that it is a valid URL.
         */
        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }


}
