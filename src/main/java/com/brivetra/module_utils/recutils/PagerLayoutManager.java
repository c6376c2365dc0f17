/*
 * LinearLayoutManager that snaps one page at a time with a PagerSnapHelper and sends page events
 * to an OnViewPagerListener. A child attach listener reports the first page once and every page
 * that is detached. The scroll state callback reports the snapped page when scrolling stops. The
 * last scroll delta, recorded in the scroll methods, tells onPageRelease whether the list was
 * moving forward.
 */
package com.brivetra.module_utils.recutils;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Full-page list that snaps one item at a time, like a ViewPager. Reports the first page once it
 * is laid out, each newly settled page, and each page that leaves the screen.
 */
public class PagerLayoutManager extends LinearLayoutManager {
    private final PagerSnapHelper snapHelper = new PagerSnapHelper();
    private OnViewPagerListener listener;
    /**
     * Holds the latest scroll delta on either axis; zero or a positive value counts as moving to
     * the next page.
     */
    private int drift;
    /**
     * Set when the first page is reported and never cleared, so onInitComplete runs at most once
     * for each manager.
     */
    private boolean initDone;

    public PagerLayoutManager(Context context, int orientation) {
        super(context, orientation, false);
    }

    public void setOnViewPagerListener(OnViewPagerListener listener) {
        this.listener = listener;
    }

    private final RecyclerView.OnChildAttachStateChangeListener attachListener = new RecyclerView.OnChildAttachStateChangeListener() {
        @Override
        public void onChildViewAttachedToWindow(View child) {
            // A child count of one means the newly attached child is the only page on screen,
            // which is the first page after the first layout.
            if (!initDone && listener != null && getChildCount() == 1) {
                initDone = true;
                listener.onInitComplete(child);
            }
        }

        @Override
        public void onChildViewDetachedFromWindow(View child) {
            if (listener != null) {
                listener.onPageRelease(drift >= 0, getPosition(child), child);
            }
        }
    };

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        // Hooking up the snap helper and the attach listener here ties both to whichever
        // RecyclerView this manager is currently attached to.
        snapHelper.attachToRecyclerView(view);
        view.addOnChildAttachStateChangeListener(attachListener);
    }

    @Override
    public void onDetachedFromWindow(RecyclerView view, RecyclerView.Recycler recycler) {
        super.onDetachedFromWindow(view, recycler);
        // a RecyclerView takes one snap helper: free it for the next layout manager
        snapHelper.attachToRecyclerView(null);
        view.removeOnChildAttachStateChangeListener(attachListener);
    }

    @Override
    public void onScrollStateChanged(int state) {
        // The snap position is final only when scrolling is idle; findSnapView then returns the
        // view closest to the snap point.
        if (state == RecyclerView.SCROLL_STATE_IDLE && listener != null) {
            View view = snapHelper.findSnapView(this);
            if (view != null) {
                int position = getPosition(view);
                // isBottom is true only for the last adapter item, for example position 9 when
                // there are 10 items.
                listener.onPageSelected(position, position == getItemCount() - 1, view);
            }
        }
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // The delta is stored before delegating, so any page detached during this scroll sees its
        // direction.
        drift = dy;
        return super.scrollVerticallyBy(dy, recycler, state);
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        drift = dx;
        return super.scrollHorizontallyBy(dx, recycler, state);
    }

    public interface OnViewPagerListener {
        void onInitComplete(View view);

        void onPageRelease(boolean isNext, int position, View view);

        void onPageSelected(int position, boolean isBottom, View view);
    }
}
