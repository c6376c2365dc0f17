/*
 * Holds one user's profile details as plain fields whose snake_case names match the keys in the
 * sample shown on the class. Three nested holder types cover labels, guardian entries and gifts,
 * and a share info object comes from DynamicBean. Every class declared here implements
 * Serializable, so a whole instance with its lists can go through Java serialization. Getters and
 * setters only read and write fields; no value is checked, converted or derived from another.
 */
package com.brivetra.dating.bean;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape. Adding, removing
 * or retyping a field changes it, and bytes written with the old shape then fail to read back with
 * InvalidClassException.
 */
public class DetailsBean implements Serializable {

    /**
     * sex : 2
     * sign_text :
     * sign_sound :
     * video_price : 99
     * sound_price : 80
     * can_video : 1
     * can_voice : 1
     * can_xxoo : 1
     * work : *
     * wc : *
     * interest : *
     * height : *
     * married : 0
     * is_verify : 0
     * is_blacklist : 0
     * age : 29
     * plute_value : *
     * charm_value : *
     * call_rate : *
     * is_vip : 0
     * is_followed : 0
     * label : [{"color":"#ff949a","content":"资金冻结"},{"color":"#ff949a","content":"唯我为大"}]
     * guardian_list : []
     * gift : [{"image":"gift/20211108/1636375440556724.png","name":"五千情人","count":"5"}]
     */

    private int user_id;
    /**
     * Stored as an int code; the sample shows 2. Nothing here maps codes to text.
     */
    private int sex;
    private String area;
    private String avatar;
    private String sign_text;
    private String sign_sound;
    private String nickname;
    /**
     * Prices are ints, 99 for video and 80 for sound in the sample, so they carry no fractional
     * part.
     */
    private int video_price;
    private int sound_price;
    /**
     * The can_* and is_* ints, like married, hold 0 or 1 in the sample. They are ints, not
     * booleans, so a test must compare against a number, and a field never assigned keeps the
     * default 0.
     */
    private int can_video;
    private int can_voice;
    private int can_xxoo;
    private String work;
    private String wc;
    private String interest;
    private String height;
    private int married;
    /**
     * birthday is kept as a string and age as a separate int. Nothing here derives one from the
     * other, so they can disagree.
     */
    private String birthday;
    private int is_verify;
    private int age;
    /**
     * plute_value, charm_value and call_rate are strings even though they read as numbers, so any
     * arithmetic needs parsing first.
     */
    private String plute_value;
    private String charm_value;
    private String call_rate;
    private int is_vip;
    private int is_followed;
    /**
     * The three lists are null until set, so code iterating them must handle null as well as
     * empty.
     */
    private List<LabelBean> label;
    private List<GuardianListBean> guardian_list;
    private List<GiftBean> gift;

    /**
     * is_blacklist is 0 in the sample. Its accessors come before the field declaration, which Java
     * allows.
     */
    public int getIs_blacklist() {
        return is_blacklist;
    }

    public void setIs_blacklist(int is_blacklist) {
        this.is_blacklist = is_blacklist;
    }

    private int is_blacklist;

    public String getFacebook_nickname() {
        return facebook_nickname;
    }

    public void setFacebook_nickname(String facebook_nickname) {
        this.facebook_nickname = facebook_nickname;
    }

    public String getTwitter_nickname() {
        return twitter_nickname;
    }

    public void setTwitter_nickname(String twitter_nickname) {
        this.twitter_nickname = twitter_nickname;
    }

    public String getLine_nickname() {
        return line_nickname;
    }

    public void setLine_nickname(String line_nickname) {
        this.line_nickname = line_nickname;
    }

    public String getGoogle_nickname() {
        return google_nickname;
    }

    public void setGoogle_nickname(String google_nickname) {
        this.google_nickname = google_nickname;
    }

    /**
     * Four separate nickname strings, each null until set.
     */
    private String google_nickname;
    private String line_nickname;
    private String twitter_nickname;
    private String facebook_nickname;


    /**
     * share_info is typed by a nested class of DynamicBean. A non-null value serializes with this
     * bean only if that class is Serializable as well.
     */
    private DynamicBean.ListBeanX.ShareInfoBean share_info;

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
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

    public String getSign_sound() {
        return sign_sound;
    }

    public void setSign_sound(String sign_sound) {
        this.sign_sound = sign_sound;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public int getVideo_price() {
        return video_price;
    }

    public void setVideo_price(int video_price) {
        this.video_price = video_price;
    }

    public int getSound_price() {
        return sound_price;
    }

    public void setSound_price(int sound_price) {
        this.sound_price = sound_price;
    }

    public int getCan_video() {
        return can_video;
    }

    public void setCan_video(int can_video) {
        this.can_video = can_video;
    }

    public int getCan_voice() {
        return can_voice;
    }

    public void setCan_voice(int can_voice) {
        this.can_voice = can_voice;
    }

    public int getCan_xxoo() {
        return can_xxoo;
    }

    public void setCan_xxoo(int can_xxoo) {
        this.can_xxoo = can_xxoo;
    }

    public String getWork() {
        return work;
    }

    public void setWork(String work) {
        this.work = work;
    }

    public String getWc() {
        return wc;
    }

    public void setWc(String wc) {
        this.wc = wc;
    }

    public String getInterest() {
        return interest;
    }

    public void setInterest(String interest) {
        this.interest = interest;
    }

    public String getHeight() {
        return height;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public int getMarried() {
        return married;
    }

    public void setMarried(int married) {
        this.married = married;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public int getIs_verify() {
        return is_verify;
    }

    public void setIs_verify(int is_verify) {
        this.is_verify = is_verify;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public String getPlute_value() {
        return plute_value;
    }

    public void setPlute_value(String plute_value) {
        this.plute_value = plute_value;
    }

    public String getCharm_value() {
        return charm_value;
    }

    public void setCharm_value(String charm_value) {
        this.charm_value = charm_value;
    }

    public String getCall_rate() {
        return call_rate;
    }

    public void setCall_rate(String call_rate) {
        this.call_rate = call_rate;
    }

    public int getIs_vip() {
        return is_vip;
    }

    public void setIs_vip(int is_vip) {
        this.is_vip = is_vip;
    }

    public int getIs_followed() {
        return is_followed;
    }

    public void setIs_followed(int is_followed) {
        this.is_followed = is_followed;
    }

    public List<LabelBean> getLabel() {
        return label;
    }

    public void setLabel(List<LabelBean> label) {
        this.label = label;
    }

    public List<GuardianListBean> getGuardian_list() {
        return guardian_list;
    }

    public void setGuardian_list(List<GuardianListBean> guardian_list) {
        this.guardian_list = guardian_list;
    }

    public List<GiftBean> getGift() {
        return gift;
    }

    public void setGift(List<GiftBean> gift) {
        this.gift = gift;
    }

    public DynamicBean.ListBeanX.ShareInfoBean getShare_info() {
        return share_info;
    }

    public void setShare_info(DynamicBean.ListBeanX.ShareInfoBean share_info) {
        this.share_info = share_info;
    }

    /**
     * A label pairs a color string such as #ff949a, a hex RGB value kept as text, with its content
     * text. The color is not parsed here.
     */
    public static class LabelBean implements Serializable {
        /**
         * color : #ff949a
         * content : 资金冻结
         */

        private String color;
        private String content;

        public String getColor() {
            return color;
        }

        public void setColor(String color) {
            this.color = color;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }

    /**
     * One guardian entry: two avatar strings, a title, a next_tips text and a kick object, all
     * stored without checks.
     */
    public static class GuardianListBean implements Serializable {
        /**
         * left_avatar : *
         * right_avatar : *
         * title : *
         * next_tips : *
         * kick : {}
         */

        private String left_avatar;
        private String right_avatar;
        private String title;
        private String next_tips;
        private KickBean kick;

        public String getLeft_avatar() {
            return left_avatar;
        }

        public void setLeft_avatar(String left_avatar) {
            this.left_avatar = left_avatar;
        }

        public String getRight_avatar() {
            return right_avatar;
        }

        public void setRight_avatar(String right_avatar) {
            this.right_avatar = right_avatar;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getNext_tips() {
            return next_tips;
        }

        public void setNext_tips(String next_tips) {
            this.next_tips = next_tips;
        }

        public KickBean getKick() {
            return kick;
        }

        public void setKick(KickBean kick) {
            this.kick = kick;
        }

        /**
         * Has no fields, so a kick object such as the {} in the sample maps to an empty instance
         * that carries no data from it.
         */
        public static class KickBean implements Serializable {

        }
    }

    /**
     * count is a string ("5" in the sample), so numeric use needs parsing. image holds a relative
     * path like the sample's gift/... value, not a full address.
     */
    public static class GiftBean implements Serializable {
        /**
         * image : gift/20211108/1636375440556724.png
         * name : 五千情人
         * count : 5
         */

        private String image;
        private String name;
        private String count;

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getCount() {
            return count;
        }

        public void setCount(String count) {
            this.count = count;
        }
    }

    /**
     * country_name is a plain string, separate from area, and null until set.
     */
    public String getCountry_name() {
        return country_name;
    }

    public void setCountry_name(String country_name) {
        this.country_name = country_name;
    }

    private String country_name;
}
