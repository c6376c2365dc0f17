/*
 * Looks up OtherFrame's grid in the inflated view, failing if the id is missing, and clears that
 * field again on unbind.
 */
package com.brivetra.dating.chatframe.fragment;

import android.view.View;
import android.widget.GridView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivetra.dating.R;

/**
 * Binds OtherFrame's grid.
 */
public class OtherFrame_ViewBinding implements Unbinder {
  private OtherFrame target;

  @UiThread
  public OtherFrame_ViewBinding(final OtherFrame target, View source) {
    this.target = target;

    target.otherGrid = Utils.findRequiredViewAsType(source, R.id.other_grid, "field 'otherGrid'", GridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OtherFrame target = this.target;
    // A second unbind finds target null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.otherGrid = null;
  }
}
