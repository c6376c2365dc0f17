/*
 * Fills PayWebActivity's four view fields from the layout by id and routes taps on the back and
 * cash-history views to its onViewClicked. The one-argument constructor looks the views up in the
 * window's decor view. unbind nulls the fields and detaches both listeners.
 */
package com.brivetra.dating.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivetra.dating.R;

public class PayWebActivity_ViewBinding implements Unbinder {
  private PayWebActivity target;

  /**
   * Kept so unbind can remove the click listener after the activity reference is dropped.
   */
  private View payBackView;

  private View tvCashHistoryView;

  @UiThread
  public PayWebActivity_ViewBinding(PayWebActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayWebActivity_ViewBinding(PayWebActivity target, View source) {
    this.target = target;

    target.payTitle = Utils.findRequiredViewAsType(source, R.id.pay_title, "field 'payTitle'", TextView.class);
    View view;
    // A missing id or a view of the wrong type throws, and the message names the field.
    view = Utils.findRequiredView(source, R.id.pay_back, "field 'payBack' and method 'onViewClicked'");
    target.payBack = Utils.castView(view, R.id.pay_back, "field 'payBack'", TextView.class);
    payBackView = view;
    // The debouncing listener ignores a tap that comes too soon after one already being handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.webView = Utils.findRequiredViewAsType(source, R.id.pay_view, "field 'webView'", WebView.class);
    view = Utils.findRequiredView(source, R.id.tv_cash_history, "field 'tvCashHistory' and method 'onViewClicked'");
    target.tvCashHistory = Utils.castView(view, R.id.tv_cash_history, "field 'tvCashHistory'", TextView.class);
    tvCashHistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PayWebActivity target = this.target;
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.payTitle = null;
    target.payBack = null;
    target.webView = null;
    target.tvCashHistory = null;

    payBackView.setOnClickListener(null);
    payBackView = null;
    tvCashHistoryView.setOnClickListener(null);
    tvCashHistoryView = null;
  }
}
