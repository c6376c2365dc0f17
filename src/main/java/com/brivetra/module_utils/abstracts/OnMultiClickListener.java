package com.brivetra.module_utils.abstracts;

import android.view.View;

/**
 * Click listener that drops clicks coming less than a second after the last accepted one.
 */
public abstract class OnMultiClickListener implements View.OnClickListener {
    private static final long DELAY = 1000;
    private long lastClickTime;

    public abstract void onMultiClick(View view);

    @Override
    public void onClick(View view) {
        long now = System.currentTimeMillis();
        if (now - lastClickTime >= DELAY) {
            lastClickTime = now;
            onMultiClick(view);
        }
    }
}
