/*
 * Builds a horizontal row of text tabs inside a ConstraintLayout, with a small indicator bar under
 * the chosen tab. Callers pass the menu items through setTitleList and then call
 * setDefaultSelectPosition, which creates one TextView per item, chains them left to right and
 * adds the indicator. A click or selectPosition shrinks the previous tab back to normal size,
 * enlarges and bolds the new one, and slides the indicator by translationX. Only clicks notify the
 * listener with the old and new index. mViewList, mCurrentPosition and mLastPosition are shared by
 * every step and must stay in step with the tab order.
 */
package com.brivetra.module_utils.customview;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.brivetra.module_utils.R;
import com.brivetra.module_utils.bean.MainBean;

import java.util.ArrayList;
import java.util.List;

/**
 * ScaleTabLayout - tab栏
 */
public class ScaleTabLayout extends ConstraintLayout {
    private Context context;
    /**
     * Tab views in display order; an index here is the tab position used by every selection
     * method.
     */
    private ArrayList<TextView> mViewList = new ArrayList<>();
    private List<MainBean.MenuBean> mTitleList = new ArrayList<>();
    /**
     * mLastPosition is the tab currently shown as selected; it still holds the old tab while
     * selectAnim runs, so that tab can be shrunk.
     */
    private int mLastPosition = 0;
    private int mCurrentPosition = 0;
    private ImageView mIndicatorView;
    private int mLeftMargin = dpToPx(15);
    private int mRightMargin = dpToPx(15);
    private int mIndicatorWidth = dpToPx(30);
    private int mTopMargin = dpToPx(10);
    private OnScaleTabSelectedListener mListener;
    private int mDefaultColor, mSelectColor;
    private float mSize;
    /**
     * Drawable resource used as the indicator background, taken from the mdefaultbtn attribute.
     */
    private int  resid;

    public ScaleTabLayout(Context context) {
        this(context, null);
    }

    public ScaleTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScaleTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context=context;
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.scaletabLay);
        mDefaultColor = ta.getColor(R.styleable.scaletabLay_mdefaultcolor, context.getResources().getColor(R.color.color_333333));

        mSelectColor = ta.getColor(R.styleable.scaletabLay_mselectcolor, context.getResources().getColor(R.color.black));
        float scaledDensity = context.getResources().getDisplayMetrics().scaledDensity;
        // The dimension comes back in pixels and is divided by scaledDensity to get sp, which
        // setTextSize expects; the default gives 14.
        mSize = ta.getDimension(R.styleable.scaletabLay_mtextsize, 14 * scaledDensity) / scaledDensity;


        resid = ta.getResourceId(R.styleable.scaletabLay_mdefaultbtn, R.drawable.layout_scaletab);
        ta.recycle();
    }

    private void init() {
        mTitleList = new ArrayList<>();

    }

    //选中的指示器
    private void addIndicator() {
        // No tabs means there is nothing to anchor the indicator to.
        if (mViewList.size() == 0) {
            return;
        }
        mIndicatorView = new ImageView(context);
        LayoutParams params = new LayoutParams(mIndicatorWidth, dpToPx(4));
        // The indicator sits under the first tab and is centred on it; other positions are reached
        // only through translationX.
        params.topToBottom = mViewList.get(0).getId();
        params.leftToLeft = mViewList.get(0).getId();
        params.rightToRight = mViewList.get(0).getId();
        params.topMargin = dpToPx(10);
        mIndicatorView.setLayoutParams(params);
        mIndicatorView.setBackgroundResource(resid);
        addView(mIndicatorView);
        if (mCurrentPosition == 0) {
            return;
        }

        // Widths are zero until layout, so moving the indicator to a non-first tab is deferred by
        // 200 ms.
        mIndicatorView.postDelayed(new Runnable() {
            @Override
            public void run() {
                selectIndicator();
            }
        }, 200);
    }

    private void addText(String str) {
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        TextView view = new TextView(context);
        // A generated id is needed because the constraints and the click handler identify tabs by
        // id.
        view.setId(View.generateViewId());
        if (mViewList.size() == 0) {
            // The first tab is pinned to the parent and each later tab is chained to the previous
            // one.
            params.leftToLeft = LayoutParams.PARENT_ID;
            params.leftMargin = 0;
        } else {
            params.leftMargin = mLeftMargin;
            params.leftToRight = mViewList.get(mViewList.size() - 1).getId();
        }
        params.topToTop = LayoutParams.PARENT_ID;
        params.bottomToBottom=LayoutParams.PARENT_ID;
        params.bottomMargin=mTopMargin;
        view.setLayoutParams(params);
        view.setText(str);

        //颜色设置
        view.setTextColor(mDefaultColor);
        view.setBackgroundResource(0);
        view.setTextSize(mSize);
        //根据尺寸大小
        view.setPadding(mTopMargin, mTopMargin, mTopMargin, -dpToPx(2));
        //防止多行情况下显示大
        view.setLineSpacing(-1, 1);

        //点击视图
        view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finds the index of the clicked tab; clicking the tab already selected returns
                // without any change.
                for (int i = 0; i < mViewList.size(); i++) {
                    if (v.getId() == mViewList.get(i).getId()) {
                        mCurrentPosition = i;
                        if (mLastPosition == i) {
                            return;
                        }
                    }
                }
                // Captured before the loop below overwrites mLastPosition, so the listener gets
                // the old index.
                final int previousPosition = mLastPosition;
                // Must run before mLastPosition is updated, since selectAnim shrinks the tab at
                // mLastPosition.
                selectAnim(mCurrentPosition);
                for (int i = 0; i < mViewList.size(); i++) {
                    mViewList.get(i).setTextColor(mDefaultColor);
                    mViewList.get(i).setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    if (v.getId() == mViewList.get(i).getId()) {
                        mLastPosition=i;
                        mViewList.get(i).setTextColor(mSelectColor);
                        mViewList.get(i).setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    }
                }
                if (mListener != null) {
                    mListener.onScaleTabSelected(previousPosition, mCurrentPosition);
                }

            }
        });
        addView(view);
        mViewList.add(view);

        //第一次加载不会执行动画，在这里加一层判断是设置默认选中时运行
        if (mViewList.size() - 1 == mCurrentPosition) {
            view.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mViewList.get(mCurrentPosition).setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    mViewList.get(mCurrentPosition).setTextColor(mSelectColor);
                    selectBigAnimText(mCurrentPosition);
                }
            }, 200);
        }
    }

    //设置默认位置
    public void setDefaultSelectPosition(int position) {
        // Requires setTitleList first; with an empty list or an index past the end, no tabs are
        // built.
        if (position >= mTitleList.size()) {
            return;
        }
        mCurrentPosition = position;
        mLastPosition = mCurrentPosition;
        for (int i = 0; i < mTitleList.size(); i++) {
            addText(mTitleList.get(i).getTitle());
        }
        addIndicator();
    }

    public void selectPosition(int position){
        if(position<mTitleList.size()&&position!=mCurrentPosition){
            // Stores the old tab so selectAnim shrinks it, then moves mLastPosition to the new tab
            // for the colour loop; unlike a click, this does not call the listener.
            mLastPosition=mCurrentPosition;
            mCurrentPosition = position;
            selectAnim(position);
            mLastPosition = position;
            for (int i = 0; i < mViewList.size(); i++) {
                mViewList.get(i).setTextColor(mDefaultColor);
                mViewList.get(i).setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                if(i==mLastPosition){
                    mViewList.get(i).setTextColor(mSelectColor);
                    mViewList.get(i).setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                }
            }
        }
    }

    /**
     * Enlarges the tab at index, moves the indicator to mCurrentPosition and shrinks the tab at
     * mLastPosition, each over 200 ms.
     */
    private void selectAnim(int index) {
        selectBigAnimText(index);
        selectIndicator();
        final TextView textView = mViewList.get(mLastPosition);
        AnimatorSet set = new AnimatorSet();
        ObjectAnimator sx = ObjectAnimator.ofFloat(textView, "scaleX",
                1.6f, 1.0f);
        ObjectAnimator sy = ObjectAnimator.ofFloat(textView, "scaleY",
                1.6f, 1.0f);
        set.setDuration(200);
        set.setInterpolator(new DecelerateInterpolator());
        set.play(sx).with(sy);
        set.start();
    }

    //伸缩移动指示器
    private void selectIndicator() {
        // Sums the widths of tabs 1 to mCurrentPosition-1, then adds the margins, the indicator
        // width and half the width differences of the first and target tabs. Example at density 1
        // (margin 15, indicator 30), with widths 60, 80 and 50 and target 2: 80 + 10 + 15 + 30 +
        // 30 = 165.
        int dis = 0;
        for (int i = 1; i < mCurrentPosition; i++) {
            dis += mViewList.get(i).getWidth();
        }
        if (mCurrentPosition == 0) {
            dis = dis + 0;
        } else {
            dis = (dis + (Math.abs(mViewList.get(mCurrentPosition).getWidth() - mIndicatorWidth) / 2)
                    + (Math.abs(mViewList.get(0).getWidth() - mIndicatorWidth) / 2)
                    + (mLeftMargin * mCurrentPosition) + (mIndicatorWidth));
        }
        ObjectAnimator.ofFloat(mIndicatorView, "translationX", dis).start();
    }


    //放大字体
    private void selectBigAnimText(int position) {
        // The pivot sits at bottom centre, so the text grows upward and evenly to both sides.
        mViewList.get(position).setPivotX(mViewList.get(position).getWidth() / 2);
        mViewList.get(position).setPivotY(mViewList.get(position).getHeight());

        AnimatorSet set = new AnimatorSet();
        ObjectAnimator sx = ObjectAnimator.ofFloat(mViewList.get(position), "scaleX",
                1.0f, 1.6F);
        ObjectAnimator sy = ObjectAnimator.ofFloat(mViewList.get(position), "scaleY",
                1.0f, 1.6f);
        set.setDuration(200);
        set.setInterpolator(new DecelerateInterpolator());
        set.play(sx).with(sy);
        set.start();
    }


    int dpToPx(int dp) {
        // Rounds dp times density; for example, 15 dp at density 2.0 gives 30 px.
        return Math.round(dp * (getResources().getDisplayMetrics().density));
    }


    public void addOnScaleTabSelectedListener(OnScaleTabSelectedListener mListener) {
        this.mListener = mListener;
    }

    public interface OnScaleTabSelectedListener{
        void onScaleTabSelected(int lastPosition, int currentPosition);
    }

    public void setTitleList(List<MainBean.MenuBean> mTitleList) {
        //重新设置一下，先清空ConstraintLayout中的View
        this.removeAllViews();
        mViewList.clear();
        this.mTitleList = mTitleList;
    }

    /**
     * Only stores the colours; tabs pick them up at their next creation or selection change.
     */
    public void setmDefaultColor(int mDefaultColor, int mSelectColor) {
        this.mDefaultColor = mDefaultColor;
        this.mSelectColor = mSelectColor;
    }
    public void setTextSize(int dimension){
        // Stored as an sp value and used only by tabs created later.
        this.mSize=dimension;
    }
}
