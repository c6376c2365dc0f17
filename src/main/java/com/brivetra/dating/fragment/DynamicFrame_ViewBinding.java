/*
 * Connects the fragment's fields to the views in its layout by id and routes the button's clicks
 * to onViewClicked through a debouncing listener. unbind reverses this by clearing the fields and
 * the listener; a second call throws IllegalStateException because target is already null.
 */
package com.brivetra.dating.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivetra.dating.R;
import com.brivetra.module_utils.customview.ScaleTabLayout;

public class DynamicFrame_ViewBinding implements Unbinder {
  private DynamicFrame target;

  private View dynamicBtnView;

  @UiThread
  public DynamicFrame_ViewBinding(final DynamicFrame target, View source) {
    this.target = target;

    target.dynamicStab = Utils.findRequiredViewAsType(source, R.id.dynamic_stab, "field 'dynamicStab'", ScaleTabLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.dynamic_btn, "field 'dynamicBtn' and method 'onViewClicked'");
    target.dynamicBtn = Utils.castView(view, R.id.dynamic_btn, "field 'dynamicBtn'", ImageView.class);
    // The button view is kept here so unbind can detach its listener after the target's field has
    // been cleared.
    dynamicBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.dynamicFrame = Utils.findRequiredViewAsType(source, R.id.dynamic_frame, "field 'dynamicFrame'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DynamicFrame target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dynamicStab = null;
    target.dynamicBtn = null;
    target.dynamicFrame = null;

    // Removing the listener drops the click callback's reference to the fragment.
    dynamicBtnView.setOnClickListener(null);
    dynamicBtnView = null;
  }
}
