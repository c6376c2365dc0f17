/*
 * Fills LookPhotoActivity's annotated view fields by looking up ids under a root view, and routes
 * clicks on the back, more and like views to its onViewClicked through debouncing listeners.
 * unbind nulls those fields, detaches the listeners and may run once only; a second call throws.
 */
package com.brivetra.dating.dynamicframe.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivetra.dating.R;

public class LookPhotoActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private LookPhotoActivity target;

  /**
   * The clickable views are kept here only so unbind can remove their listeners.
   */
  private View backView;
  private View moreView;
  private View likeView;

  @UiThread
  public LookPhotoActivity_ViewBinding(LookPhotoActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LookPhotoActivity_ViewBinding(final LookPhotoActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of another type throws at once; the quoted text names the field in
    // that error.
    target.lookPhotoTitle = Utils.findRequiredViewAsType(source, R.id.look_photo_title, "field 'lookPhotoTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.look_photo_back, "field 'lookPhotoBack' and method 'onViewClicked'");
    target.lookPhotoBack = Utils.castView(view, R.id.look_photo_back, "field 'lookPhotoBack'", TextView.class);
    backView = view;
    // The debouncing listener filters rapid repeat taps before forwarding the click with the
    // tapped view, whose id onViewClicked switches on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.look_photo_more, "field 'lookPhotoMore' and method 'onViewClicked'");
    target.lookPhotoMore = Utils.castView(view, R.id.look_photo_more, "field 'lookPhotoMore'", TextView.class);
    moreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.lookPhotoViewpage = Utils.findRequiredViewAsType(source, R.id.look_photo_viewpage, "field 'lookPhotoViewpage'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.look_photo_like, "field 'lookPhotoLike' and method 'onViewClicked'");
    target.lookPhotoLike = Utils.castView(view, R.id.look_photo_like, "field 'lookPhotoLike'", TextView.class);
    likeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.lookPhotoStatus = Utils.findRequiredViewAsType(source, R.id.look_photo_status, "field 'lookPhotoStatus'", TextView.class);
    target.lookPhotoLikeRoot = Utils.findRequiredViewAsType(source, R.id.look_photo_like_root, "field 'lookPhotoLikeRoot'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LookPhotoActivity target = this.target;
    // Guards against unbinding twice, which would otherwise fail on the already-nulled view fields
    // below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lookPhotoTitle = null;
    target.lookPhotoBack = null;
    target.lookPhotoMore = null;
    target.lookPhotoViewpage = null;
    target.lookPhotoLike = null;
    target.lookPhotoStatus = null;
    target.lookPhotoLikeRoot = null;

    // Removing the listeners drops their reference to the activity, so the views no longer keep it
    // alive.
    backView.setOnClickListener(null);
    backView = null;
    moreView.setOnClickListener(null);
    moreView = null;
    likeView.setOnClickListener(null);
    likeView = null;
  }
}
