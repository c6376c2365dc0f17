/*
 * Only defaultX has a setter, and nothing here keeps just one entry at 1.
 */
package com.brivetra.dating.bean;

import com.google.gson.annotations.SerializedName;

/**
 * A selectable language; default is 1 for the current one.
 */
public class LanguageBean {

    private String title;
    /**
     * default is a Java keyword, so the key is mapped onto defaultX.
     */
    @SerializedName("default")
    private int defaultX;
    private String language;

    public String getTitle() {
        return title;
    }

    public int getDefaultX() {
        return defaultX;
    }

    public void setDefaultX(int defaultX) {
        this.defaultX = defaultX;
    }

    public String getLanguage() {
        return language;
    }
}
