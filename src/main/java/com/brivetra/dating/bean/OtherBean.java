package com.brivetra.dating.bean;

/**
 * An entry of the chat's "more" panel: a label and a drawable resource id.
 */
public class OtherBean {

    private String name;
    private int img;

    public OtherBean(String name, int img) {
        this.name = name;
        this.img = img;
    }

    public String getName() {
        return name;
    }

    public int getImg() {
        return img;
    }
}
