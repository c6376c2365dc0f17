/*
 * Wires MoneyDialog's three view fields to views found under a root. Clicks on both the cancel
 * view and the button go to the single onViewClicked method, which tells them apart by view id.
 * unbind clears the fields, detaches both click listeners and drops the stored views, and it fails
 * if called twice.
 */
package com.brivetra.dating.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivetra.dating.R;

public class MoneyDialog_ViewBinding implements Unbinder {
  private MoneyDialog target;

  private View dialogMoneyCancelView;

  private View dialogMoneyBtnView;

  @UiThread
  public MoneyDialog_ViewBinding(MoneyDialog target) {
    // Uses the dialog window's decor view as the root, so the layout must already be set, as
    // onCreate does before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MoneyDialog_ViewBinding(final MoneyDialog target, View source) {
    this.target = target;

    View view;
    target.dialogMoneyTxt = Utils.findRequiredViewAsType(source, R.id.dialog_money_txt, "field 'dialogMoneyTxt'", TextView.class);
    // The found view is kept in dialogMoneyCancelView so unbind can detach its listener after the
    // target's fields are cleared.
    view = Utils.findRequiredView(source, R.id.dialog_money_cancel, "field 'dialogMoneyCancel' and method 'onViewClicked'");
    target.dialogMoneyCancel = Utils.castView(view, R.id.dialog_money_cancel, "field 'dialogMoneyCancel'", TextView.class);
    dialogMoneyCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the tapped view, and its id lets onViewClicked choose between cancel and pay.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_money_btn, "field 'dialogMoneyBtn' and method 'onViewClicked'");
    target.dialogMoneyBtn = Utils.castView(view, R.id.dialog_money_btn, "field 'dialogMoneyBtn'", TextView.class);
    dialogMoneyBtnView = view;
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
    MoneyDialog target = this.target;
    // Nulling target right after reading it makes any later unbind fail at the check above instead
    // of touching cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dialogMoneyTxt = null;
    target.dialogMoneyCancel = null;
    target.dialogMoneyBtn = null;

    dialogMoneyCancelView.setOnClickListener(null);
    dialogMoneyCancelView = null;
    dialogMoneyBtnView.setOnClickListener(null);
    dialogMoneyBtnView = null;
  }
}
