/*
 * Adds swipe-to-reveal delete buttons to RecyclerView rows by tracking touches itself. ACTION_DOWN
 * picks the row under the finger and wires its last child as the delete button. MOVE scrolls that
 * row sideways once the drag is clearly horizontal. UP or CANCEL snaps the row fully open or shut,
 * or turns a short touch into a row click. itemLayout, deleteView and the down coordinates are
 * shared between these steps, so each gesture relies on its DOWN having run first.
 */
package com.brivetra.dating.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * List whose rows slide left to show a delete button. Each row's root is a ViewGroup (a horizontal
 * LinearLayout) whose last child is the delete button, laid out past the right edge; the row is
 * scrolled by that child's width to show it. Row taps and delete taps go to OnItemClickListener.
 */
public class DeleteRecyclerView extends RecyclerView {
    /**
     * Smallest movement, in pixels, that counts as a drag rather than a tap.
     */
    private int touchSlop;
    /*正在滑动的条目及其删除按钮*/
    private ViewGroup itemLayout;
    private View deleteView;
    private float downX, downY, lastX;
    /*横向滑动中*/
    private boolean isSlide;
    private OnItemClickListener onItemClickListener;

    public DeleteRecyclerView(Context context) {
        this(context, null);
    }

    public DeleteRecyclerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DeleteRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        float x = e.getX();
        float y = e.getY();
        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN:
                View child = findChildViewUnder(x, y);
                // Touching another row closes the one left open.
                if (itemLayout != null && itemLayout != child) {
                    itemLayout.scrollTo(0, 0);
                }
                itemLayout = child instanceof ViewGroup ? (ViewGroup) child : null;
                if (itemLayout != null) {
                    final ViewGroup layout = itemLayout;
                    // The position is captured at touch-down and kept by the listener, so the
                    // delete callback reports the row's position from when it was last touched.
                    final int position = getChildAdapterPosition(layout);
                    // The last child is taken as the delete button, and its width bounds how far
                    // the row can scroll.
                    deleteView = layout.getChildAt(layout.getChildCount() - 1);
                    deleteView.setOnClickListener(v -> {
                        layout.scrollTo(0, 0);
                        if (onItemClickListener != null && position != NO_POSITION) {
                            onItemClickListener.onDeleteClick(position);
                        }
                    });
                }
                downX = lastX = x;
                downY = y;
                isSlide = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (itemLayout != null) {
                    // A slide starts only when the horizontal travel passes touchSlop and exceeds
                    // the vertical travel, so mostly vertical drags still scroll the list.
                    if (!isSlide && Math.abs(x - downX) > touchSlop && Math.abs(x - downX) > Math.abs(y - downY)) {
                        isSlide = true;
                    }
                    if (isSlide) {
                        // Moving the finger left makes lastX - x positive and scrolls the row
                        // left. For example, with a 200 px button and scrollX at 50, a further 30
                        // px to the left gives 80; the clamp keeps the result between 0 and 200.
                        int scroll = itemLayout.getScrollX() + (int) (lastX - x);
                        itemLayout.scrollTo(Math.max(0, Math.min(scroll, deleteView.getWidth())), 0);
                        lastX = x;
                        // Consuming the move skips super, so the list itself does not scroll while
                        // a row slides.
                        return true;
                    }
                }
                lastX = x;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (itemLayout != null) {
                    if (isSlide) {
                        // Past half the button width the row stays open, otherwise it closes.
                        int width = deleteView.getWidth();
                        // With a 200 px button, releasing at 120 opens the row to 200, and
                        // releasing at 80 closes it to 0.
                        itemLayout.scrollTo(itemLayout.getScrollX() >= width / 2 ? width : 0, 0);
                        isSlide = false;
                        return true;
                    }
                    // A tap is an UP within touchSlop of the down point on both axes; a cancelled
                    // gesture never counts as one.
                    if (e.getAction() == MotionEvent.ACTION_UP && Math.abs(x - downX) < touchSlop && Math.abs(y - downY) < touchSlop) {
                        // Tapping an open row only closes it and reports no click.
                        if (itemLayout.getScrollX() != 0) {
                            itemLayout.scrollTo(0, 0);
                        } else if (onItemClickListener != null && getChildAdapterPosition(itemLayout) != NO_POSITION) {
                            onItemClickListener.onItemClick(itemLayout, getChildAdapterPosition(itemLayout));
                        }
                    }
                }
                break;
        }
        return super.onTouchEvent(e);
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);

        void onDeleteClick(int position);
    }
}
