/*
 * Decides whether a vertical scroll container takes over a touch gesture from its children. It
 * stores the press position on ACTION_DOWN. Each ACTION_MOVE then compares the absolute horizontal
 * and vertical distances from that point, so mostly vertical drags scroll this view and other
 * gestures stay with the children.
 */
package com.brivetra.module_utils.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.core.widget.NestedScrollView;

public class InterceptScollView extends NestedScrollView {
    //记录X坐标点
    int firstX = 0 ;
    //记录Y坐标点
    int firstY = 0;

    /**
     * Absolute distances from the press point, recomputed on every move event.
     */
    int distanceX = 0;
    int distanceY = 0;



    public InterceptScollView(Context context) {
        super(context);
    }

    public InterceptScollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public InterceptScollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }



    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        int x = (int) ev.getX();
        int y = (int) ev.getY();
        switch (ev.getAction()){
            case MotionEvent.ACTION_DOWN:
                //手指按下，记录移动前的坐标
                firstX = x;
                firstY = y;
                // The down event still goes to the parent class so it can set up its own drag
                // tracking.
                super.onInterceptTouchEvent(ev);
                break;
            case MotionEvent.ACTION_MOVE :
                // 计算手指移动的时候的距离量
                distanceX = Math.abs(x - firstX);
                distanceY = Math.abs(y - firstY);

                //纵向移动大于横向移动时拦截事件，交给ScrollView自身滚动
                //返回值为false 则传递给子类，子类处理事件，
                if (distanceX < distanceY) {
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
                //手指抬起，重置坐标
                firstX = 0;
                firstY = 0;
                break;
        }
        return false;
    }


}
