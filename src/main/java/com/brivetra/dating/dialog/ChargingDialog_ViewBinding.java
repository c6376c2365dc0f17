/*
 * Binds ChargingDialog's text view and button, and sends button clicks through a debounced
 * listener to the dialog's no-argument onViewClicked. Only the button's raw view is kept, because
 * it is the one view with a listener to detach. unbind clears the dialog's fields and that
 * listener, and a second call throws.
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

public class ChargingDialog_ViewBinding implements Unbinder {
  private ChargingDialog target;

  private View dialogChargingBtnView;

  @UiThread
  public ChargingDialog_ViewBinding(ChargingDialog target) {
    // Uses the dialog's decor view as the search root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChargingDialog_ViewBinding(final ChargingDialog target, View source) {
    this.target = target;

    View view;
    // The text view is bound as a field only, with no listener; findRequiredViewAsType throws if
    // it is missing or has another class.
    target.dialogChargingTxt = Utils.findRequiredViewAsType(source, R.id.dialog_charging_txt, "field 'dialogChargingTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.dialog_charging_btn, "field 'dialogChargingBtn' and method 'onViewClicked'");
    target.dialogChargingBtn = Utils.castView(view, R.id.dialog_charging_btn, "field 'dialogChargingBtn'", TextView.class);
    dialogChargingBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is not passed on, matching the handler's signature with no parameters.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChargingDialog target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dialogChargingTxt = null;
    target.dialogChargingBtn = null;

    // Detaches the listener so the button no longer keeps the dialog reachable.
    dialogChargingBtnView.setOnClickListener(null);
    dialogChargingBtnView = null;
  }
}
