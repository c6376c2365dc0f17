/*
 * Hooks the tvCancel and tvOpenVip views under a root to NotVipDialog's onViewClicked and passes
 * the tapped view, so that method can tell them apart by id. No view fields are assigned. The two
 * views are kept only so unbind can detach their listeners, and unbind fails if called twice.
 */
package com.brivetra.dating.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivetra.dating.R;

public class NotVipDialog_ViewBinding implements Unbinder {
  private NotVipDialog target;

  private View tvCancelView;

  private View tvOpenVipView;

  @UiThread
  public NotVipDialog_ViewBinding(NotVipDialog target) {
    // Uses the dialog window's decor view as the root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NotVipDialog_ViewBinding(final NotVipDialog target, View source) {
    this.target = target;

    View view;
    // Throws if tvCancel is missing from the layout, and the message names the onViewClicked
    // method.
    view = Utils.findRequiredView(source, R.id.tvCancel, "method 'onViewClicked'");
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvOpenVip, "method 'onViewClicked'");
    tvOpenVipView = view;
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
    NotVipDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    tvOpenVipView.setOnClickListener(null);
    tvOpenVipView = null;
  }
}
