/*
 * Finds the RecyclerView and SwipeRefreshLayout of a RelationFrame layout by id and stores them in
 * its relationRv and relationSrf fields, throwing if either is missing or of another type; unbind
 * nulls both and may be called only once.
 */
package com.brivetra.dating.minframe.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivetra.dating.R;

public class RelationFrame_ViewBinding implements Unbinder {
  private RelationFrame target;

  @UiThread
  public RelationFrame_ViewBinding(RelationFrame target, View source) {
    this.target = target;

    target.relationRv = Utils.findRequiredViewAsType(source, R.id.relation_rv, "field 'relationRv'", RecyclerView.class);
    target.relationSrf = Utils.findRequiredViewAsType(source, R.id.relation_srf, "field 'relationSrf'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RelationFrame target = this.target;
    // target is cleared first, so any later unbind call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.relationRv = null;
    target.relationSrf = null;
  }
}
