/*
 * Looks up VideoPlayActivity's player and two text views under a root view, stores them in the
 * activity's fields and sends clicks on videoCancal and videoMore to onViewClicked. Both clickable
 * views are kept so that unbind can remove their listeners. unbind clears everything and throws if
 * it is called a second time.
 */
package com.brivetra.dating.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.jzvd.JzvdStd;

import com.brivetra.dating.R;

public class VideoPlayActivity_ViewBinding implements Unbinder {
    private VideoPlayActivity target;

    private View view1404;

    private View view2812;

    @UiThread
    public VideoPlayActivity_ViewBinding(VideoPlayActivity target) {
        // Searches from the window's decor view, so the activity's layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public VideoPlayActivity_ViewBinding(final VideoPlayActivity target, View source) {
        this.target = target;

        View view;
        // The player only fills a field and gets no listener, so no reference to it is kept for
        // unbind.
        target.jzVideo = Utils.findRequiredViewAsType(source, R.id.jz_video, "field 'jzVideo'", JzvdStd.class);
        view = Utils.findRequiredView(source, R.id.video_cancal, "field 'videoCancal' and method 'onViewClicked'");
        target.videoCancal = Utils.castView(view, R.id.video_cancal, "field 'videoCancal'", TextView.class);
        view1404 = view;
        // The debouncing listener drops rapid repeat taps. Both clickable views call the same
        // onViewClicked, which tells them apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.video_more, "field 'videoMore' and method 'onViewClicked'");
        target.videoMore = Utils.castView(view, R.id.video_more, "field 'videoMore'", TextView.class);
        view2812 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        VideoPlayActivity target = this.target;
        // A null target means unbind has already run, so a second call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.jzVideo = null;
        target.videoCancal = null;
        target.videoMore = null;

        // Removing the listeners drops their captured reference to the activity.
        view1404.setOnClickListener(null);
        view1404 = null;
        view2812.setOnClickListener(null);
        view2812 = null;
    }
}
