/*
 * Connects DynamicListFrame's two view fields to the views with matching ids in the given root
 * view, and clears them again on unbind.
 */
package com.brivetra.dating.dynamicframe.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivetra.dating.R;

public class DynamicListFrame_ViewBinding implements Unbinder {
  private DynamicListFrame target;

  @UiThread
  public DynamicListFrame_ViewBinding(DynamicListFrame target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field when the id is missing or the view has
    // another type.
    target.dynamiclistRv = Utils.findRequiredViewAsType(source, R.id.dynamiclist_rv, "field 'dynamiclistRv'", RecyclerView.class);
    target.dynamiclistSrf = Utils.findRequiredViewAsType(source, R.id.dynamiclist_srf, "field 'dynamiclistSrf'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DynamicListFrame target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw instead of running twice.
    this.target = null;

    target.dynamiclistRv = null;
    target.dynamiclistSrf = null;
  }
}
