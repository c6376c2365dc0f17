/*
 * Draws a square thumb the height of the view over a bar the width of the view. onTouchEvent moves
 * the thumb between 0 and max, and redraws after each move. On release, offset decides between
 * onUnlock and onFail. Once unlocked, the thumb stays at the end and every later touch is ignored.
 */
package com.brivetra.module_utils.customview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Slide-to-verify bar: a square thumb at the left is dragged to the right end. Released at the end
 * it stays there and reports onUnlock; released before, it jumps back and reports onFail.
 */
public class SlideLayout extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Thumb's left edge in pixels, always between 0 and max().
     */
    private float offset;
    /**
     * Distance from the thumb's left edge to the finger, so the thumb does not jump to the touch
     * point.
     */
    private float downX;
    private boolean dragging;
    private boolean unlocked;
    private onUnLockListener listener;

    public SlideLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setOnLockListener(onUnLockListener listener) {
        this.listener = listener;
    }

    /**
     * Farthest thumb position: 600 wide and 100 high gives 500.
     */
    private float max() {
        return getWidth() - getHeight();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float size = getHeight();
        paint.setColor(0xFF7ED321);
        // The green fill reaches the thumb's middle, so it shows under the thumb's left half.
        canvas.drawRect(0, 0, offset + size / 2, size, paint);
        paint.setColor(Color.WHITE);
        canvas.drawRect(offset, 0, offset + size, size, paint);
        paint.setColor(unlocked ? 0xFF7ED321 : Color.GRAY);
        paint.setTextSize(size / 2);
        // The baseline at 0.68 of the height roughly centres the half-height symbol in the square.
        canvas.drawText(unlocked ? "\u2713" : "\u00BB", offset + size / 2, size * 0.68f, paint);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Only a touch on the thumb starts a slide.
                if (unlocked || event.getX() < offset || event.getX() > offset + getHeight()) {
                    return false;
                }
                dragging = true;
                // Touching at 130 with offset 100 stores 30; a move to 400 then gives offset 370.
                downX = event.getX() - offset;
                // Stops scrolling parents from taking the gesture while the thumb is dragged.
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                // The thumb is clamped, so dragging past either end holds it at 0 or max().
                offset = Math.max(0, Math.min(max(), event.getX() - downX));
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!dragging) return false;
                dragging = false;
                // Only a full slide counts; stopping even one pixel short sends the thumb back to
                // 0.
                if (offset >= max()) {
                    unlocked = true;
                    if (listener != null) listener.onUnlock();
                } else {
                    offset = 0;
                    if (listener != null) listener.onFail();
                }
                invalidate();
                return true;
        }
        return false;
    }

    public interface onUnLockListener {
        void onUnlock();

        void onFail();
    }
}
