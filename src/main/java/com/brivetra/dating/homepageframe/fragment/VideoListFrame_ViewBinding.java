/*
 * Finds the fragment's recycler view and swipe-refresh layout in the given root view and assigns
 * them to its fields, throwing if either is missing; unbind sets both back to null.
 */
package com.brivetra.dating.homepageframe.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivetra.dating.R;
import com.brivetra.dating.custom.MyRecyclerView;

public class VideoListFrame_ViewBinding implements Unbinder {
  private VideoListFrame target;

  @UiThread
  public VideoListFrame_ViewBinding(VideoListFrame target, View source) {
    this.target = target;

    target.videoListRey = Utils.findRequiredViewAsType(source, R.id.video_list_rey, "field 'videoListRey'", MyRecyclerView.class);
    target.videoListReft = Utils.findRequiredViewAsType(source, R.id.video_list_reft, "field 'videoListReft'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoListFrame target = this.target;
    // A second unbind throws, since the first one already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoListRey = null;
    target.videoListReft = null;
  }
}
