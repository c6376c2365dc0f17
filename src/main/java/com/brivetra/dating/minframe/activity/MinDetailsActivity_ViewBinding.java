/*
 * Finds the min_details_frame FrameLayout under a root view and stores it in the activity's field.
 * unbind clears that field and the stored target, and throws if called again.
 */
package com.brivetra.dating.minframe.activity;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivetra.dating.R;

public class MinDetailsActivity_ViewBinding implements Unbinder {
  private MinDetailsActivity target;

  @UiThread
  public MinDetailsActivity_ViewBinding(MinDetailsActivity target) {
    // Binds against the window's decor view, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MinDetailsActivity_ViewBinding(MinDetailsActivity target, View source) {
    this.target = target;

    target.minDetailsFrame = Utils.findRequiredViewAsType(source, R.id.min_details_frame, "field 'minDetailsFrame'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MinDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.minDetailsFrame = null;
  }
}
