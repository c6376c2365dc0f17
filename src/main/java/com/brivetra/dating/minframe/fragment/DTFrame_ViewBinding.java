/*
 * Connects the dynamic fragment's RecyclerView field to its layout view and releases it again
 * under ButterKnife's Unbinder contract.
 */
package com.brivetra.dating.minframe.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivetra.dating.R;

public class DTFrame_ViewBinding implements Unbinder {
  private DTFrame target;

  @UiThread
  public DTFrame_ViewBinding(DTFrame target, View source) {
    this.target = target;

    // Throws when dt_rey is missing from the layout or is not a RecyclerView.
    target.dtRey = Utils.findRequiredViewAsType(source, R.id.dt_rey, "field 'dtRey'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DTFrame target = this.target;
    // Unbinding twice throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dtRey = null;
  }
}
