/*
 * Binds SelectTimeDialog's cancel and confirm labels and its two wheel views from the window's
 * decor view. Debounced clicks on either label go to onViewClicked along with the clicked view.
 * unbind nulls the four fields, detaches both listeners and throws on a second call.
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
import com.wx.wheelview.widget.WheelView;

public class SelectTimeDialog_ViewBinding implements Unbinder {
  private SelectTimeDialog target;

  /**
   * Kept so unbind can remove the cancel listener; btnClickView does the same for confirm.
   */
  private View cancelClickView;

  private View btnClickView;

  /**
   * Must run after setContentView, since the views are searched under the decor view.
   */
  @UiThread
  public SelectTimeDialog_ViewBinding(SelectTimeDialog dialog) {
    this(dialog, dialog.getWindow().getDecorView());
  }

  @UiThread
  public SelectTimeDialog_ViewBinding(final SelectTimeDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.select_time_cancel, "field 'selectTimeCancel' and method 'onViewClicked'");
    target.selectTimeCancel = Utils.castView(view, R.id.select_time_cancel, "field 'selectTimeCancel'", TextView.class);
    cancelClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Both labels share one handler, which tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.select_time_btn, "field 'selectTimeBtn' and method 'onViewClicked'");
    target.selectTimeBtn = Utils.castView(view, R.id.select_time_btn, "field 'selectTimeBtn'", TextView.class);
    btnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The wheels get no click listener; their positions are read only when confirm is tapped.
    target.selectTimeLeft = Utils.findRequiredViewAsType(source, R.id.select_time_left, "field 'selectTimeLeft'", WheelView.class);
    target.selectTimeRight = Utils.findRequiredViewAsType(source, R.id.select_time_right, "field 'selectTimeRight'", WheelView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectTimeDialog target = this.target;
    // Checks and clears target first, so a repeated call fails before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.selectTimeCancel = null;
    target.selectTimeBtn = null;
    target.selectTimeLeft = null;
    target.selectTimeRight = null;

    cancelClickView.setOnClickListener(null);
    cancelClickView = null;
    btnClickView.setOnClickListener(null);
    btnClickView = null;
  }
}
