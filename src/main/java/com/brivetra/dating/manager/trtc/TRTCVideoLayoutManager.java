package com.brivetra.dating.manager.trtc;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;

import com.tencent.rtmp.ui.TXCloudVideoView;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the video views of a 1:1 call, one per user and stream type. Alone, the own view fills
 * the layout; once another user has a view, that one fills it and the own view floats small in the
 * top right corner.
 */
public class TRTCVideoLayoutManager extends FrameLayout {
    private List<VideoItem> items = new ArrayList<>();
    private String mySelfUserId;

    public TRTCVideoLayoutManager(Context context) {
        super(context);
    }

    public TRTCVideoLayoutManager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMySelfUserId(String userId) {
        mySelfUserId = userId;
    }

    /**
     * Returns the view already held for this user and stream, or adds a new one.
     */
    public TXCloudVideoView allocCloudVideoView(String userId, int streamType) {
        TXCloudVideoView view = findCloudViewView(userId, streamType);
        if (view == null) {
            view = new TXCloudVideoView(getContext());
            items.add(new VideoItem(userId, streamType, view));
            addView(view);
            setViewss();
        }
        return view;
    }

    public TXCloudVideoView findCloudViewView(String userId, int streamType) {
        for (VideoItem item : items) {
            if (item.userId.equals(userId) && item.streamType == streamType) return item.view;
        }
        return null;
    }

    public void recyclerCloudViewView(String userId, int streamType) {
        for (VideoItem item : items) {
            if (item.userId.equals(userId) && item.streamType == streamType) {
                items.remove(item);
                removeView(item.view);
                setViewss();
                return;
            }
        }
    }

    /**
     * Lays the views out again: the first other user's view full size, the own view small on top.
     */
    public void setViewss() {
        boolean other = false;
        for (VideoItem item : items) {
            if (!item.userId.equals(mySelfUserId)) other = true;
        }
        float density = getResources().getDisplayMetrics().density;
        VideoItem self = null;
        for (VideoItem item : items) {
            LayoutParams params;
            if (other && item.userId.equals(mySelfUserId)) {
                params = new LayoutParams((int) (100 * density), (int) (160 * density), Gravity.TOP | Gravity.END);
                params.topMargin = (int) (80 * density);
                params.rightMargin = (int) (16 * density);
                self = item;
            } else {
                params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            }
            item.view.setLayoutParams(params);
        }
        if (self != null) self.view.bringToFront();
    }

    private static class VideoItem {
        String userId;
        int streamType;
        TXCloudVideoView view;

        VideoItem(String userId, int streamType, TXCloudVideoView view) {
            this.userId = userId;
            this.streamType = streamType;
            this.view = view;
        }
    }
}
