// Stand-in for WheelView's ArrayWheelAdapter, written from this app's calls: rows shown as their text (String.valueOf of each item).
package com.wx.wheelview.adapter;

import android.content.Context;

import java.util.List;

public class ArrayWheelAdapter {

    public ArrayWheelAdapter(Context context) {
    }

    public String[] getTexts(List<?> data) {
        String[] texts = new String[data.size()];
        for (int i = 0; i < texts.length; i++) {
            texts[i] = String.valueOf(data.get(i));
        }
        return texts;
    }
}
