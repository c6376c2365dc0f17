/*
 * Binds eighteen views of a MinDetailsFrame layout to the fragment's fields, among them a
 * ScaleTabLayout, a CustomViewPager and a material AppBarLayout, and routes clicks on eight of
 * them (back, more, follow, the four bottom items and add) to the fragment's single
 * onViewClicked(View). Every lookup runs in the constructor and throws an IllegalStateException
 * naming the field if the id is missing or the widget has another type, so the layout and the
 * field types must stay in step. unbind reverses the constructor: it clears the target reference,
 * then the eighteen fields, then the eight listeners, and it may run only once.
 */
package com.brivetra.dating.minframe.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.brivetra.dating.R;
import com.brivetra.module_utils.customview.ScaleTabLayout;
import com.brivetra.module_utils.viewpage.CustomViewPager;

public class MinDetailsFrame_ViewBinding implements Unbinder {
  /**
   * The bound fragment; unbind sets it to null, and a null here makes a repeated unbind throw.
   */
  private MinDetailsFrame target;

  /**
   * Each of these eight fields holds one clickable view so that unbind can detach its listener;
   * they are written only in the constructor and cleared only in unbind.
   */
  private View backView;

  private View moreView;

  private View followView;

  private View bottom1View;

  private View bottom2View;

  private View bottom3View;

  private View bottom4View;

  private View addView;

  @UiThread
  public MinDetailsFrame_ViewBinding(final MinDetailsFrame target, View source) {
    this.target = target;

    // Plain lookups like this one find and cast in one call; the clickable views below use
    // findRequiredView and castView in two steps because the untyped View is also needed for the
    // listener and the stored reference.
    target.minDetailsImg = Utils.findRequiredViewAsType(source, R.id.min_details_img, "field 'minDetailsImg'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.min_details_back, "field 'minDetailsBack' and method 'onViewClicked'");
    target.minDetailsBack = Utils.castView(view, R.id.min_details_back, "field 'minDetailsBack'", ImageView.class);
    backView = view;
    // Every listener here passes the clicked view on unchanged, so onViewClicked(View) receives
    // one of eight views and must tell them apart by that view. Once a click gets through, further
    // clicks on any debounced view are ignored until a re-enable posted to the main thread has
    // run, so a fast double tap reaches the fragment once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.min_details_more, "field 'minDetailsMore' and method 'onViewClicked'");
    target.minDetailsMore = Utils.castView(view, R.id.min_details_more, "field 'minDetailsMore'", ImageView.class);
    moreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.minDetailsName = Utils.findRequiredViewAsType(source, R.id.min_details_name, "field 'minDetailsName'", TextView.class);
    target.minDetailsNumber = Utils.findRequiredViewAsType(source, R.id.min_details_number, "field 'minDetailsNumber'", TextView.class);
    target.minDetailsCertified = Utils.findRequiredViewAsType(source, R.id.min_details_certified, "field 'minDetailsCertified'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.min_details_follow, "field 'minDetailsFollow' and method 'onViewClicked'");
    target.minDetailsFollow = Utils.castView(view, R.id.min_details_follow, "field 'minDetailsFollow'", TextView.class);
    followView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The cast checks against ScaleTabLayout and CustomViewPager from the utils module, so the
    // layout must declare these classes or subclasses of them, or binding fails here.
    target.minDetailsStab = Utils.findRequiredViewAsType(source, R.id.min_details_stab, "field 'minDetailsStab'", ScaleTabLayout.class);
    target.minDetailsViewPager = Utils.findRequiredViewAsType(source, R.id.min_details_viewpager, "field 'minDetailsViewPager'", CustomViewPager.class);
    view = Utils.findRequiredView(source, R.id.min_details_bottom1, "field 'minDetailsBottom1' and method 'onViewClicked'");
    target.minDetailsBottom1 = Utils.castView(view, R.id.min_details_bottom1, "field 'minDetailsBottom1'", TextView.class);
    bottom1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.min_details_bottom2, "field 'minDetailsBottom2' and method 'onViewClicked'");
    target.minDetailsBottom2 = Utils.castView(view, R.id.min_details_bottom2, "field 'minDetailsBottom2'", TextView.class);
    bottom2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.min_details_bottom3, "field 'minDetailsBottom3' and method 'onViewClicked'");
    target.minDetailsBottom3 = Utils.castView(view, R.id.min_details_bottom3, "field 'minDetailsBottom3'", TextView.class);
    bottom3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.min_details_bottom4, "field 'minDetailsBottom4' and method 'onViewClicked'");
    target.minDetailsBottom4 = Utils.castView(view, R.id.min_details_bottom4, "field 'minDetailsBottom4'", TextView.class);
    bottom4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.minDetailsVip = Utils.findRequiredViewAsType(source, R.id.min_details_vip, "field 'minDetailsVip'", ImageView.class);
    target.minDetailsDetails = Utils.findRequiredViewAsType(source, R.id.min_details_details, "field 'minDetailsDetails'", RelativeLayout.class);
    target.minDetailsClay = Utils.findRequiredViewAsType(source, R.id.min_details_clay, "field 'minDetailsClay'", ConstraintLayout.class);
    // AppBarLayout comes from the material components library; the layout element must be of this
    // type or a subclass.
    target.minDetailsAppbar = Utils.findRequiredViewAsType(source, R.id.min_details_appbar, "field 'minDetailsAppbar'", AppBarLayout.class);
    view = Utils.findRequiredView(source, R.id.min_details_add, "field 'minDetailsAdd' and method 'onViewClicked'");
    target.minDetailsAdd = Utils.castView(view, R.id.min_details_add, "field 'minDetailsAdd'", TextView.class);
    addView = view;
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
    MinDetailsFrame target = this.target;
    // A second unbind throws here, so the fields and listeners are never cleared twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments the fragment no longer holds any of the layout's views; a handler
    // that runs later and reads them sees null.
    target.minDetailsImg = null;
    target.minDetailsBack = null;
    target.minDetailsMore = null;
    target.minDetailsName = null;
    target.minDetailsNumber = null;
    target.minDetailsCertified = null;
    target.minDetailsFollow = null;
    target.minDetailsStab = null;
    target.minDetailsViewPager = null;
    target.minDetailsBottom1 = null;
    target.minDetailsBottom2 = null;
    target.minDetailsBottom3 = null;
    target.minDetailsBottom4 = null;
    target.minDetailsVip = null;
    target.minDetailsDetails = null;
    target.minDetailsClay = null;
    target.minDetailsAppbar = null;
    target.minDetailsAdd = null;

    // The anonymous listeners capture the fragment as target, so they are removed to keep views
    // that outlive this binding from holding the fragment or calling onViewClicked after the
    // fields are null.
    backView.setOnClickListener(null);
    backView = null;
    moreView.setOnClickListener(null);
    moreView = null;
    followView.setOnClickListener(null);
    followView = null;
    bottom1View.setOnClickListener(null);
    bottom1View = null;
    bottom2View.setOnClickListener(null);
    bottom2View = null;
    bottom3View.setOnClickListener(null);
    bottom3View = null;
    bottom4View.setOnClickListener(null);
    bottom4View = null;
    addView.setOnClickListener(null);
    addView = null;
  }
}
