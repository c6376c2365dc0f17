/*
 * Butter Knife binding for VideoFrame: the constructor finds R.id.video_rey in the source view and
 * assigns it to videoRey, and unbind clears that field again.
 */
package com.brivetra.dating.minframe.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivetra.dating.R;

public class VideoFrame_ViewBinding implements Unbinder {
  private VideoFrame target;

  @UiThread
  public VideoFrame_ViewBinding(VideoFrame target, View source) {
    this.target = target;

    target.videoRey = Utils.findRequiredViewAsType(source, R.id.video_rey, "field 'videoRey'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoFrame target = this.target;
    // Unbinding works once; a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoRey = null;
  }
}
