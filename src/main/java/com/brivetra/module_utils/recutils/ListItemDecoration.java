/*
 * Draws a solid horizontal divider under RecyclerView rows. getItemOffsets reserves a strip of
 * mDrawableHeight pixels below each item, and onDraw paints a rectangle into that strip with the
 * Paint built in the constructor. Both methods skip the adapter's last item unless isDrawLast is
 * true, so the reserved space and the painted area stay in step.
 */
package com.brivetra.module_utils.recutils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.brivetra.module_utils.R;
import com.brivetra.module_utils.utils.DensityUtil;

public class ListItemDecoration extends RecyclerView.ItemDecoration {
    private Paint mPaint;
    /**
     * Divider thickness in pixels, converted from the dp value passed to the constructor.
     */
    private int mDrawableHeight;
    /**
     * When false, the adapter's final item gets neither an offset nor a divider.
     */
    private boolean isDrawLast;

    public ListItemDecoration(Context context, float value, @ColorRes int resId) {
        this(context, value, resId, false);
    }

    /**
     * Main constructor that the others delegate to; resId is a colour resource resolved through
     * ContextCompat.
     */
    public ListItemDecoration(Context context, float value, @ColorRes int resId, boolean isDrawLast) {
        this.mDrawableHeight = DensityUtil.dp2px(value);
        this.mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setColor(ContextCompat.getColor(context, resId));
        mPaint.setStyle(Paint.Style.FILL);
        this.isDrawLast = isDrawLast;
    }

    /**
     * Uses a default divider thickness of 0.5 dp.
     */
    public ListItemDecoration(Context context, @ColorRes int resId) {
        this(context, 0.5f, resId);
    }

    /**
     * Uses 0.5 dp and the module's color_efefef resource.
     */
    public ListItemDecoration(Context context) {
        this(context, 0.5f, R.color.color_efefef);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int itemCount = parent.getAdapter().getItemCount();
        // 最后一项不留分割线，除非 isDrawLast
        if (position == itemCount - 1 && !isDrawLast) {
            outRect.set(0, 0, 0, 0);
        } else {
            // Only the bottom edge is offset, so in a vertical list the dividers fall between
            // rows.
            outRect.set(0, 0, 0, mDrawableHeight);
        }
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(canvas, parent, state);
        // Each divider spans the parent's width minus its left and right padding.
        int left = parent.getPaddingLeft();
        int right = parent.getMeasuredWidth() - parent.getPaddingRight();
        int childSize = parent.getChildCount();
        // Only attached children are visited, so only the rows currently laid out get a divider.
        for (int i = 0; i < childSize; i++) {
            View child = parent.getChildAt(i);
            if (!isDrawLast && parent.getChildAdapterPosition(child) == parent.getAdapter().getItemCount() - 1) {
                continue;
            }
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) child.getLayoutParams();
            // Example: a child ending at y=200 with bottomMargin 4 and a 2 px divider gets a
            // rectangle from y=204 to 206, the strip that getItemOffsets reserved.
            int top = child.getBottom() + layoutParams.bottomMargin;
            int bottom = top + mDrawableHeight;
            if (null != mPaint) {
                canvas.drawRect(left, top, right, bottom, mPaint);
            }
        }
    }
}
