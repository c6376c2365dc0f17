/*
 * Binds thirteen views of MyVideoActivity from a root view, by default the window's decor view.
 * Eight of them, the like, take, gift, voice, video, head, back and more views, also get a
 * debouncing click listener that forwards to onViewClicked, and each of those eight is kept in a
 * field here. unbind nulls the activity's fields, then uses the kept views to remove the
 * listeners, and may run only once.
 */
package com.brivetra.dating.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivetra.dating.R;
import com.brivetra.dating.custom.MyVideo;

public class MyVideoActivity_ViewBinding implements Unbinder {
  private MyVideoActivity target;

  /**
   * Kept only so unbind can remove the click listener; there is one such field per clickable view.
   */
  private View myVideoLikeView;

  private View myVideoTakeView;

  private View myVideoGiftView;

  private View myVideoVoiceView;

  private View myVideoVideoView;

  private View myVideoHeadView;

  private View myVideoBackView;

  private View videoMoreView;

  @UiThread
  public MyVideoActivity_ViewBinding(MyVideoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyVideoActivity_ViewBinding(final MyVideoActivity target, View source) {
    this.target = target;

    View view;
    // Views without a click handler are found and cast in one step; a missing or wrongly typed
    // view fails here with the quoted field name.
    target.myVideoJzvd = Utils.findRequiredViewAsType(source, R.id.my_video_jzvd, "field 'myVideoJzvd'", MyVideo.class);
    // Clickable views are found first as a plain View, so the same reference can be stored for
    // unbind, then cast for the activity's typed field.
    view = Utils.findRequiredView(source, R.id.my_video_like, "field 'myVideoLike' and method 'onViewClicked'");
    target.myVideoLike = Utils.castView(view, R.id.my_video_like, "field 'myVideoLike'", TextView.class);
    myVideoLikeView = view;
    // DebouncingOnClickListener drops a click that arrives before it re-enables itself after the
    // previous one, then passes the view on so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_video_take, "field 'myVideoTake' and method 'onViewClicked'");
    target.myVideoTake = Utils.castView(view, R.id.my_video_take, "field 'myVideoTake'", ImageView.class);
    myVideoTakeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_video_gift, "field 'myVideoGift' and method 'onViewClicked'");
    target.myVideoGift = Utils.castView(view, R.id.my_video_gift, "field 'myVideoGift'", ImageView.class);
    myVideoGiftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_video_voice, "field 'myVideoVoice' and method 'onViewClicked'");
    target.myVideoVoice = Utils.castView(view, R.id.my_video_voice, "field 'myVideoVoice'", TextView.class);
    myVideoVoiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_video_video, "field 'myVideoVideo' and method 'onViewClicked'");
    target.myVideoVideo = Utils.castView(view, R.id.my_video_video, "field 'myVideoVideo'", TextView.class);
    myVideoVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_video_head, "field 'myVideoHead' and method 'onViewClicked'");
    target.myVideoHead = Utils.castView(view, R.id.my_video_head, "field 'myVideoHead'", ImageView.class);
    myVideoHeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The four TextViews below show data only and get no listener.
    target.myVideoTxt = Utils.findRequiredViewAsType(source, R.id.my_video_txt, "field 'myVideoTxt'", TextView.class);
    target.myVideoName = Utils.findRequiredViewAsType(source, R.id.my_video_name, "field 'myVideoName'", TextView.class);
    target.myVideoLive = Utils.findRequiredViewAsType(source, R.id.my_video_live, "field 'myVideoLive'", TextView.class);
    target.myVideoSigin = Utils.findRequiredViewAsType(source, R.id.my_video_sigin, "field 'myVideoSigin'", TextView.class);
    view = Utils.findRequiredView(source, R.id.my_video_back, "field 'myVideoBack' and method 'onViewClicked'");
    target.myVideoBack = Utils.castView(view, R.id.my_video_back, "field 'myVideoBack'", TextView.class);
    myVideoBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The more view is bound and listened to like the rest; MyVideoActivity decides in init
    // whether it is visible.
    view = Utils.findRequiredView(source, R.id.video_more, "field 'videoMore' and method 'onViewClicked'");
    target.videoMore = Utils.castView(view, R.id.video_more, "field 'videoMore'", TextView.class);
    videoMoreView = view;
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
    MyVideoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw above instead of nulling the fields again.
    this.target = null;

    // Each field the constructor set is nulled so the activity no longer holds the views.
    target.myVideoJzvd = null;
    target.myVideoLike = null;
    target.myVideoTake = null;
    target.myVideoGift = null;
    target.myVideoVoice = null;
    target.myVideoVideo = null;
    target.myVideoHead = null;
    target.myVideoTxt = null;
    target.myVideoName = null;
    target.myVideoLive = null;
    target.myVideoSigin = null;
    target.myVideoBack = null;
    target.videoMore = null;

    // Removing each listener drops the view's reference to it, and so to the activity it captured.
    myVideoLikeView.setOnClickListener(null);
    myVideoLikeView = null;
    myVideoTakeView.setOnClickListener(null);
    myVideoTakeView = null;
    myVideoGiftView.setOnClickListener(null);
    myVideoGiftView = null;
    myVideoVoiceView.setOnClickListener(null);
    myVideoVoiceView = null;
    myVideoVideoView.setOnClickListener(null);
    myVideoVideoView = null;
    myVideoHeadView.setOnClickListener(null);
    myVideoHeadView = null;
    myVideoBackView.setOnClickListener(null);
    myVideoBackView = null;
    videoMoreView.setOnClickListener(null);
    videoMoreView = null;
  }
}
