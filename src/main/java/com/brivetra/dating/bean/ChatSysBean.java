package com.brivetra.dating.bean;

/**
 * Answer of setCallCheck (room_id, max_call_time in minutes) and the JSON body of the custom IM
 * messages: call signalling (status "1".."7", sends_id, meet_id, time in ms), gift (num,
 * newname, text, url), system (text, url) and charge (num, title, sex).
 */
public class ChatSysBean {

    private String status;
    private String sends_id;
    private String meet_id;
    private int room_id;
    private int max_call_time;
    private long time;
    private String num;
    private String newname;
    private String text;
    private String url;
    private String title;
    private int sex;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getSends_id() {
        return sends_id;
    }

    public void setSends_id(String sends_id) {
        this.sends_id = sends_id;
    }

    public String getMeet_id() {
        return meet_id;
    }

    public void setMeet_id(String meet_id) {
        this.meet_id = meet_id;
    }

    public int getRoom_id() {
        return room_id;
    }

    public int getMax_call_time() {
        return max_call_time;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getNewname() {
        return newname;
    }

    public void setNewname(String newname) {
        this.newname = newname;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getTitle() {
        return title;
    }

    public int getSex() {
        return sex;
    }
}
