/*
 * Assigns CashHistoryActivity's back view, RecyclerView and SwipeRefreshLayout from the layout and
 * routes back clicks to onViewClicked; unbind, allowed once, nulls the three fields and removes
 * the listener.
 */
package com.brivetra.dating.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivetra.dating.R;

/**
 * Binds CashHistoryActivity's views; the back click goes to onViewClicked.
 */
public class CashHistoryActivity_ViewBinding implements Unbinder {
  private CashHistoryActivity target;

  /**
   * Kept only so unbind can remove its click listener.
   */
  private View cashBackView;

  @UiThread
  public CashHistoryActivity_ViewBinding(CashHistoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CashHistoryActivity_ViewBinding(final CashHistoryActivity target, View source) {
    this.target = target;

    View view;
    // Fails with the quoted description if the layout lacks this id.
    view = Utils.findRequiredView(source, R.id.cash_back, "field 'cashBack' and method 'onViewClicked'");
    target.cashBack = Utils.castView(view, R.id.cash_back, "field 'cashBack'", TextView.class);
    cashBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // The list and refresh views get no listeners here; the activity sets its own in init.
    target.cashRv = Utils.findRequiredViewAsType(source, R.id.cash_rv, "field 'cashRv'", RecyclerView.class);
    target.cashSrf = Utils.findRequiredViewAsType(source, R.id.cash_srf, "field 'cashSrf'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CashHistoryActivity target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cashBack = null;
    target.cashRv = null;
    target.cashSrf = null;

    // Clearing the listener stops the view from holding the activity.
    cashBackView.setOnClickListener(null);
    cashBackView = null;
  }
}
