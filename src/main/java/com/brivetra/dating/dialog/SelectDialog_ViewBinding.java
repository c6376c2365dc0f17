/*
 * Binds SelectDialog's RecyclerView and cancel label from its window's decor view and routes
 * debounced cancel clicks to the dialog's no-argument onViewClicked. unbind clears both fields and
 * the listener and throws if called twice.
 */
package com.brivetra.dating.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivetra.dating.R;

public class SelectDialog_ViewBinding implements Unbinder {
  private SelectDialog target;

  /**
   * Held so unbind can remove the cancel listener.
   */
  private View canceClickView;

  @UiThread
  public SelectDialog_ViewBinding(SelectDialog dialog) {
    this(dialog, dialog.getWindow().getDecorView());
  }

  @UiThread
  public SelectDialog_ViewBinding(final SelectDialog target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException naming the field if the layout lacks this id or the view is not
    // a RecyclerView.
    target.dialogSelectRv = Utils.findRequiredViewAsType(source, R.id.dialog_select_rv, "field 'dialogSelectRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.dialog_select_cance, "field 'dialogSelectCance' and method 'onViewClicked'");
    target.dialogSelectCance = Utils.castView(view, R.id.dialog_select_cance, "field 'dialogSelectCance'", TextView.class);
    canceClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The handler takes no argument, so the clicked view p0 is not passed on.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectDialog target = this.target;
    // Checks and clears target first, so a repeated call fails before touching any field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dialogSelectRv = null;
    target.dialogSelectCance = null;

    canceClickView.setOnClickListener(null);
    canceClickView = null;
  }
}
