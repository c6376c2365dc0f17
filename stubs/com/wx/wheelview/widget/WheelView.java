// Stand-in for WheelView's widget.WheelView, written from this app's calls: a wheel of rows built on Android's NumberPicker.
package com.wx.wheelview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

import com.wx.wheelview.adapter.ArrayWheelAdapter;

import java.util.List;

/** The platform wheel keeps its own look, so the skin and style are taken and left unused. */
public class WheelView extends NumberPicker {

    private ArrayWheelAdapter adapter;
    private int selection;

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
    }

    public void setWheelAdapter(ArrayWheelAdapter adapter) {
        this.adapter = adapter;
    }

    public void setSkin(Skin skin) {
    }

    public void setStyle(WheelViewStyle style) {
    }

    /** May come before the data, as in the original; the row is picked once the data is set. */
    public void setSelection(int selection) {
        this.selection = selection;
        setValue(selection);
    }

    public void setWheelData(List<?> data) {
        setDisplayedValues(null);
        setMinValue(0);
        setMaxValue(Math.max(data.size() - 1, 0));
        setDisplayedValues(adapter.getTexts(data));
        setValue(selection);
    }

    public int getCurrentPosition() {
        return getValue();
    }

    public enum Skin {
        Holo
    }

    public static class WheelViewStyle {
        public int holoBorderColor;
        public int selectedTextColor;
        public int selectedTextSize;
    }
}
