/*
 * Binds nineteen views of a VideoActivity layout to the activity's fields and sends clicks on six
 * TextView buttons to the activity's single onViewClicked method. The bound views include a
 * TRTCVideoLayoutManager container, two SeekBars with text labels and two LinearLayouts. The
 * constructor does every lookup eagerly, so a missing id or a mismatched type aborts binding with
 * an exception, and the fields after it stay unset. unbind nulls the activity's fields and then
 * detaches the six listeners through views saved in this object; it may be called only once per
 * binder.
 */
package com.brivetra.dating.chatframe.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivetra.dating.R;
import com.brivetra.dating.manager.trtc.TRTCVideoLayoutManager;

public class VideoActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; its null state is what rejects a repeated unbind.
   */
  private VideoActivity target;

  /**
   * Saved copies of the six clickable views. unbind nulls the activity's videoBtn fields first, so
   * these fields are what let the listeners still be removed.
   */
  private View videoBtn1ClickView;

  private View videoBtn2ClickView;

  private View videoBtn3ClickView;

  private View videoBtn4ClickView;

  private View videoBtn5ClickView;

  private View videoBtn6ClickView;

  @UiThread
  public VideoActivity_ViewBinding(VideoActivity target) {
    // Binds against the decor view, which covers the whole window, so setContentView must have run
    // before this constructor.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoActivity_ViewBinding(final VideoActivity target, View source) {
    this.target = target;

    // Reused for each clickable view, carrying it from lookup to cast to listener registration.
    View view;
    // Plain fields use findRequiredViewAsType; clickable ones instead use findRequiredView plus
    // castView, so the untyped view can be kept for unbind.
    target.videoBrg = Utils.findRequiredViewAsType(source, R.id.video_brg, "field 'videoBrg'", ImageView.class);
    target.videoHead = Utils.findRequiredViewAsType(source, R.id.video_head, "field 'videoHead'", ImageView.class);
    target.videoName = Utils.findRequiredViewAsType(source, R.id.video_name, "field 'videoName'", TextView.class);
    target.videoTxt = Utils.findRequiredViewAsType(source, R.id.video_txt, "field 'videoTxt'", TextView.class);
    target.videoTime = Utils.findRequiredViewAsType(source, R.id.video_time, "field 'videoTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.video_btn1, "field 'videoBtn1' and method 'onViewClicked'");
    target.videoBtn1 = Utils.castView(view, R.id.video_btn1, "field 'videoBtn1'", TextView.class);
    videoBtn1ClickView = view;
    // All six buttons share one handler, so onViewClicked receives only the clicked View to tell
    // them apart. The debouncing listener ignores a second tap that arrives before the first click
    // is processed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.video_btn2, "field 'videoBtn2' and method 'onViewClicked'");
    target.videoBtn2 = Utils.castView(view, R.id.video_btn2, "field 'videoBtn2'", TextView.class);
    videoBtn2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.video_btn3, "field 'videoBtn3' and method 'onViewClicked'");
    target.videoBtn3 = Utils.castView(view, R.id.video_btn3, "field 'videoBtn3'", TextView.class);
    videoBtn3ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.video_btn4, "field 'videoBtn4' and method 'onViewClicked'");
    target.videoBtn4 = Utils.castView(view, R.id.video_btn4, "field 'videoBtn4'", TextView.class);
    videoBtn4ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.video_btn5, "field 'videoBtn5' and method 'onViewClicked'");
    target.videoBtn5 = Utils.castView(view, R.id.video_btn5, "field 'videoBtn5'", TextView.class);
    videoBtn5ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.video_btn6, "field 'videoBtn6' and method 'onViewClicked'");
    target.videoBtn6 = Utils.castView(view, R.id.video_btn6, "field 'videoBtn6'", TextView.class);
    videoBtn6ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The view declared at trtc_lay must be a TRTCVideoLayoutManager or a subclass of it,
    // otherwise the cast throws and the remaining lookups below never run.
    target.mTRTCVideoLayout = Utils.findRequiredViewAsType(source, R.id.trtc_lay, "field 'mTRTCVideoLayout'", TRTCVideoLayoutManager.class);
    target.videoHeadBrg = Utils.findRequiredViewAsType(source, R.id.video_head_brg, "field 'videoHeadBrg'", ImageView.class);
    target.videoProgress2 = Utils.findRequiredViewAsType(source, R.id.video_progress2, "field 'videoProgress2'", SeekBar.class);
    target.videoProgressTxt1 = Utils.findRequiredViewAsType(source, R.id.video_progress_txt1, "field 'videoProgressTxt1'", TextView.class);
    target.videoPlay1 = Utils.findRequiredViewAsType(source, R.id.video_play1, "field 'videoPlay1'", LinearLayout.class);
    target.videoProgress1 = Utils.findRequiredViewAsType(source, R.id.video_progress1, "field 'videoProgress1'", SeekBar.class);
    target.videoProgressTxt2 = Utils.findRequiredViewAsType(source, R.id.video_progress_txt2, "field 'videoProgressTxt2'", TextView.class);
    target.videoPlay2 = Utils.findRequiredViewAsType(source, R.id.video_play2, "field 'videoPlay2'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoActivity target = this.target;
    // Throws IllegalStateException on any call after the first, since the first call left target
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the activity's fields, so from this point the binder no longer refers to the
    // activity.
    this.target = null;

    target.videoBrg = null;
    target.videoHead = null;
    target.videoName = null;
    target.videoTxt = null;
    target.videoTime = null;
    target.videoBtn1 = null;
    target.videoBtn2 = null;
    target.videoBtn3 = null;
    target.videoBtn4 = null;
    target.videoBtn5 = null;
    target.videoBtn6 = null;
    target.mTRTCVideoLayout = null;
    target.videoHeadBrg = null;
    target.videoProgress2 = null;
    target.videoProgressTxt1 = null;
    target.videoPlay1 = null;
    target.videoProgress1 = null;
    target.videoProgressTxt2 = null;
    target.videoPlay2 = null;

    // Each listener captured the final target parameter, so removing it drops the reference these
    // views held back to the activity. The view fields are then nulled so the binder holds no
    // views either.
    videoBtn1ClickView.setOnClickListener(null);
    videoBtn1ClickView = null;
    videoBtn2ClickView.setOnClickListener(null);
    videoBtn2ClickView = null;
    videoBtn3ClickView.setOnClickListener(null);
    videoBtn3ClickView = null;
    videoBtn4ClickView.setOnClickListener(null);
    videoBtn4ClickView = null;
    videoBtn5ClickView.setOnClickListener(null);
    videoBtn5ClickView = null;
    videoBtn6ClickView.setOnClickListener(null);
    videoBtn6ClickView = null;
  }
}
