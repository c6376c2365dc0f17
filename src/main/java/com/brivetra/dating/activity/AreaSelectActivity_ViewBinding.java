/*
 * Assigns AreaSelectActivity's back view and RecyclerView from the layout and routes back clicks
 * to onViewClicked; unbind nulls both fields and removes the listener, and may run only once.
 */
package com.brivetra.dating.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivetra.dating.R;

/**
 * Binds AreaSelectActivity's views; the back click goes to onViewClicked.
 */
public class AreaSelectActivity_ViewBinding implements Unbinder {
  private AreaSelectActivity target;

  /**
   * Kept only so unbind can remove its click listener.
   */
  private View areaBackView;

  @UiThread
  public AreaSelectActivity_ViewBinding(AreaSelectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AreaSelectActivity_ViewBinding(final AreaSelectActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.area_back, "field 'areaBack' and method 'onViewClicked'");
    target.areaBack = Utils.castView(view, R.id.area_back, "field 'areaBack'", TextView.class);
    areaBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Calls the no-argument onViewClicked, since the activity's back handler takes no view.
        target.onViewClicked();
      }
    });
    // The list gets no listener here; item taps are handled by the adapter listener set in init.
    target.areaRv = Utils.findRequiredViewAsType(source, R.id.area_rv, "field 'areaRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AreaSelectActivity target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.areaBack = null;
    target.areaRv = null;

    // Clearing the listener stops the view from holding the activity.
    areaBackView.setOnClickListener(null);
    areaBackView = null;
  }
}
