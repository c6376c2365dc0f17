/*
 * Holds one related user: id, nickname, sex, avatar, age, sign text, verify flag, a creation time
 * string, an intimacy count and a nested relation level record. Values are stored as given, in the
 * shape of the sample on the class, with no checks or derivation. RelationBeans carries the
 * current and next level names and two int amounts.
 */
package com.brivetra.dating.bean;

public class RelationBean {
    /**
     * sex : 1
     * age : 25
     * charm_value : 125236.8
     * plute_value : 9124026.8
     * sign_text :
     * relation : {"current_name":"璀璨1阶","next_name":"璀璨2阶","diff_intimacy":9,"relieve_need_gold":0}
     * intimacy : 23591
     */

    private Integer user_id;
    private String nickname;
    private int sex;
    private String avatar;
    private String wc;
    private String sign_text;
    /**
     * intimacy is an int (23591 in the sample). plute_value and charm_value stay strings, and the
     * sample gives them decimals such as 9124026.8.
     */
    private int intimacy;
    private String age;
    private String plute_value;
    private String charm_value;
    /**
     * relation is null until set, so reading its names needs a null check first.
     */
    private RelationBeans relation;
    private int is_verify;

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    /**
     * created_at is a plain string; no date parsing or format check happens here.
     */
    private String created_at;

    public int getIs_verify() {
        return is_verify;
    }

    public void setIs_verify(int is_verify) {
        this.is_verify = is_verify;
    }

    /**
     * user_id is an Integer, so it can be null, and unboxing a null into int throws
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

    public String getWc() {
        return wc;
    }

    public void setWc(String wc) {
        this.wc = wc;
    }

    public String getSign_text() {
        return sign_text;
    }

    public void setSign_text(String sign_text) {
        this.sign_text = sign_text;
    }

    public int getIntimacy() {
        return intimacy;
    }

    public void setIntimacy(int intimacy) {
        this.intimacy = intimacy;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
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

    public RelationBeans getRelation() {
        return relation;
    }

    public void setRelation(RelationBeans relation) {
        this.relation = relation;
    }

    /**
     * Level record: current_name and next_name are display strings. diff_intimacy (9 in the
     * sample) and relieve_need_gold (0) are ints taken as given, and nothing here relates
     * diff_intimacy to the outer intimacy value.
     */
    public static class RelationBeans {

        /**
         * current_name : 璀璨1阶
         * next_name : 璀璨2阶
         * diff_intimacy : 9
         * relieve_need_gold : 0
         */

        private String current_name;
        private String next_name;
        private int diff_intimacy;
        private int relieve_need_gold;

        public String getCurrent_name() {
            return current_name;
        }

        public void setCurrent_name(String current_name) {
            this.current_name = current_name;
        }

        public String getNext_name() {
            return next_name;
        }

        public void setNext_name(String next_name) {
            this.next_name = next_name;
        }

        public int getDiff_intimacy() {
            return diff_intimacy;
        }

        public void setDiff_intimacy(int diff_intimacy) {
            this.diff_intimacy = diff_intimacy;
        }

        public int getRelieve_need_gold() {
            return relieve_need_gold;
        }

        public void setRelieve_need_gold(int relieve_need_gold) {
            this.relieve_need_gold = relieve_need_gold;
        }
    }
}
