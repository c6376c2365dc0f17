/*
 * Holds two lists of price options as strings, one for video and one for voice. Each list is null
 * until set, and nothing here parses the values.
 */
package com.brivetra.dating.bean;

import java.util.List;

public class PriceBean {

    private List<String> video_price_list;
    private List<String> voice_price_list;

    public List<String> getVideo_price_list() {
        return video_price_list;
    }

    public void setVideo_price_list(List<String> video_price_list) {
        this.video_price_list = video_price_list;
    }

    public List<String> getVoice_price_list() {
        return voice_price_list;
    }

    public void setVoice_price_list(List<String> voice_price_list) {
        this.voice_price_list = voice_price_list;
    }


}
