/*
 * Attaches HomeListFrame's RecyclerView and SwipeRefreshLayout fields to views found under the
 * given root view, and clears them again on unbind.
 */
package com.brivetra.dating.homepageframe.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivetra.dating.R;

public class HomeListFrame_ViewBinding implements Unbinder {
  private HomeListFrame target;

  @UiThread
  public HomeListFrame_ViewBinding(HomeListFrame target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is of another type.
    target.homeListRv = Utils.findRequiredViewAsType(source, R.id.home_list_rv, "field 'homeListRv'", RecyclerView.class);
    target.homeListRef = Utils.findRequiredViewAsType(source, R.id.home_list_ref, "field 'homeListRef'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeListFrame target = this.target;
    // A second unbind throws, since target is set to null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.homeListRv = null;
    target.homeListRef = null;
  }
}
