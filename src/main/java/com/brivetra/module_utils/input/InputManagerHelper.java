package com.brivetra.module_utils.input;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

/**
 * Keeps a view above the soft keyboard: when the keyboard opens, the bound layout is scrolled up
 * just enough for the view's bottom (plus the offset in dp) to be visible, and ShowKeyboard is
 * told; when it closes, the layout scrolls back.
 */
public class InputManagerHelper {
    private final Context context;
    private final ShowKeyboard showKeyboard;
    private int offset;

    public InputManagerHelper(Context context, ShowKeyboard showKeyboard) {
        this.context = context;
        this.showKeyboard = showKeyboard;
    }

    public InputManagerHelper bind(final KeyboardListenLayout layout, final View lastView) {
        layout.setOnKeyboardListener(new KeyboardListenLayout.OnKeyboardListener() {
            @Override
            public void onKeyboardChange(boolean isShow, int keyboardHeight) {
                if (!isShow) {
                    layout.scrollTo(0, 0);
                    return;
                }
                if (showKeyboard != null) showKeyboard.Keyboard();
                Rect rect = new Rect();
                layout.getWindowVisibleDisplayFrame(rect);
                int[] location = new int[2];
                lastView.getLocationOnScreen(location);
                int hidden = location[1] + lastView.getHeight() + offset - rect.bottom;
                if (hidden > 0) layout.scrollBy(0, hidden);
            }
        });
        return this;
    }

    public InputManagerHelper offset(int dp) {
        offset = (int) (dp * context.getResources().getDisplayMetrics().density);
        return this;
    }

    public interface ShowKeyboard {
        void Keyboard();
    }
}
