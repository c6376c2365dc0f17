/*
 * Looks up the SwitchDialog's title, message, list and both button views by id inside a root view,
 * assigns them to the dialog's fields, and routes clicks on cancel and come to onViewClicked. The
 * two clicked views are kept so unbind can remove their listeners and then clear every field,
 * leaving the dialog's view fields null.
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

public class SwitchDialog_ViewBinding implements Unbinder {
  private SwitchDialog target;

  private View cancleClickView;

  private View comeClickView;

  @UiThread
  public SwitchDialog_ViewBinding(SwitchDialog target) {
    // Uses the dialog's decor view as the root, so the content view must already be set or the
    // required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SwitchDialog_ViewBinding(final SwitchDialog target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with an error naming the quoted field if the id is missing or the
    // view is of another type.
    target.dialogSwitchTitle = Utils.findRequiredViewAsType(source, R.id.dialog_switch_title, "field 'dialogSwitchTitle'", TextView.class);
    target.dialogSwitchTxt = Utils.findRequiredViewAsType(source, R.id.dialog_switch_txt, "field 'dialogSwitchTxt'", TextView.class);
    target.dialogSwitchRv = Utils.findRequiredViewAsType(source, R.id.dialog_switch_rv, "field 'dialogSwitchRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.dialog_switch_cancle, "field 'dialogSwitchCancle' and method 'onViewClicked'");
    target.dialogSwitchCancle = Utils.castView(view, R.id.dialog_switch_cancle, "field 'dialogSwitchCancle'", TextView.class);
    cancleClickView = view;
    // The debouncing listener ignores further clicks until the main thread has handled the current
    // one, so a double tap produces a single onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_switch_come, "field 'dialogSwitchCome' and method 'onViewClicked'");
    target.dialogSwitchCome = Utils.castView(view, R.id.dialog_switch_come, "field 'dialogSwitchCome'", TextView.class);
    comeClickView = view;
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
    SwitchDialog target = this.target;
    // A second unbind throws, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dialogSwitchTitle = null;
    target.dialogSwitchTxt = null;
    target.dialogSwitchRv = null;
    target.dialogSwitchCancle = null;
    target.dialogSwitchCome = null;

    // Listeners are removed before the references are dropped so the views no longer call into the
    // dialog.
    cancleClickView.setOnClickListener(null);
    cancleClickView = null;
    comeClickView.setOnClickListener(null);
    comeClickView = null;
  }
}
