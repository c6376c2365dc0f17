package com.brivetra.module_utils.input;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

/**
 * Layout that reports when the soft keyboard opens or closes, judged from the visible part of the
 * window after each layout pass.
 */
public class KeyboardListenLayout extends RelativeLayout {
    private OnKeyboardListener listener;
    private boolean isShow;
    private final ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            Rect rect = new Rect();
            getWindowVisibleDisplayFrame(rect);
            int height = getRootView().getHeight();
            int keyboardHeight = height - rect.bottom;
            // More than a quarter of the screen hidden at the bottom is taken as the keyboard.
            boolean show = keyboardHeight > height / 4;
            if (show != isShow) {
                isShow = show;
                if (listener != null) listener.onKeyboardChange(show, keyboardHeight);
            }
        }
    };

    public KeyboardListenLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnKeyboardListener(OnKeyboardListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
    }

    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
        super.onDetachedFromWindow();
    }

    public interface OnKeyboardListener {
        void onKeyboardChange(boolean isShow, int keyboardHeight);
    }
}
