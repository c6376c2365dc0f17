/*
 * Connects the fragment's two annotated view fields to views in the inflated layout. unbind nulls
 * them once the view is gone.
 */
package com.brivetra.dating.honeyframe.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivetra.dating.R;

public class HoneyListFrame_ViewBinding implements Unbinder {
  private HoneyListFrame target;

  @UiThread
  public HoneyListFrame_ViewBinding(HoneyListFrame target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception when the id is absent from the layout or the
    // view is of another class, rather than leaving the field null.
    target.honeylistRv = Utils.findRequiredViewAsType(source, R.id.honeylist_rv, "field 'honeylistRv'", RecyclerView.class);
    target.honeylistRef = Utils.findRequiredViewAsType(source, R.id.honeylist_ref, "field 'honeylistRef'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HoneyListFrame target = this.target;
    // The target is cleared on the first unbind, so a second call throws instead of silently
    // passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.honeylistRv = null;
    target.honeylistRef = null;
  }
}
