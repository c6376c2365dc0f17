package com.brivetra.module_utils.bean;

import android.graphics.Bitmap;

/**
 * One emoji: its picture and the name that stands for it in text.
 */
public class EmoJiBean {
    private Bitmap emoji;
    private String name;

    public EmoJiBean(Bitmap emoji, String name) {
        this.emoji = emoji;
        this.name = name;
    }

    public Bitmap getEmoji() {
        return emoji;
    }

    public String getName() {
        return name;
    }
}
