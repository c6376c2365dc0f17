/*
 * Binds the two TextViews of AvatarTipsDialog and sends clicks on both to its onViewClicked with
 * the clicked view, so the dialog's switch tells them apart by id. The constructor finds each
 * view, stores it on the dialog's package-visible field and attaches a debounced listener. It
 * keeps the raw views so unbind can detach those listeners, and unbind may run only once.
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

public class AvatarTipsDialog_ViewBinding implements Unbinder {
  private AvatarTipsDialog target;

  private View avatarTipsNoView;
  private View avatarTipsBtnView;

  @UiThread
  public AvatarTipsDialog_ViewBinding(AvatarTipsDialog target) {
    // Searches the dialog's decor view, so it can only succeed after the content view has been
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AvatarTipsDialog_ViewBinding(final AvatarTipsDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent; the text names the field and the method for
    // that error.
    view = Utils.findRequiredView(source, R.id.avatar_tips_no, "field 'avatarTipsNo' and method 'onViewClicked'");
    target.avatarTipsNo = Utils.castView(view, R.id.avatar_tips_no, "field 'avatarTipsNo'", TextView.class);
    avatarTipsNoView = view;
    // The debouncing listener drops rapid repeat clicks, so a fast double tap does not flip the
    // toggle twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.avatar_tips_btn, "field 'avatarTipsBtn' and method 'onViewClicked'");
    target.avatarTipsBtn = Utils.castView(view, R.id.avatar_tips_btn, "field 'avatarTipsBtn'", TextView.class);
    avatarTipsBtnView = view;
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
    AvatarTipsDialog target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.avatarTipsNo = null;
    target.avatarTipsBtn = null;

    // Clearing the listeners stops the views from holding the dialog through the anonymous
    // classes, which capture target.
    avatarTipsNoView.setOnClickListener(null);
    avatarTipsNoView = null;
    avatarTipsBtnView.setOnClickListener(null);
    avatarTipsBtnView = null;
  }
}
