/*
 * Serves both directions: parsed photos carry every field, while the two-argument constructor sets
 * only url and sort, leaving the ids, status and counts at 0.
 */
package com.brivetra.dating.bean;

import java.io.Serializable;

/**
 * An album photo. The app also builds them (url, sort) and sends them as JSON to setAddPhoto
 * and setAddDynamic.
 */
public class PhotoBean implements Serializable {

    private int photo_id;
    private int user_id;
    private String url;
    private int sort;
    private int status;
    private int praise;
    private int is_praise;

    /**
     * Declaring the two-argument constructor removes Java's implicit one, so this empty
     * constructor is what keeps a no-argument one available.
     */
    public PhotoBean() {
    }

    public PhotoBean(String url, int sort) {
        this.url = url;
        this.sort = sort;
    }

    public int getPhoto_id() {
        return photo_id;
    }

    public int getUser_id() {
        return user_id;
    }

    public String getUrl() {
        return url;
    }

    public int getStatus() {
        return status;
    }

    public int getPraise() {
        return praise;
    }

    public void setPraise(int praise) {
        this.praise = praise;
    }

    public int getIs_praise() {
        return is_praise;
    }

    public void setIs_praise(int is_praise) {
        this.is_praise = is_praise;
    }
}
