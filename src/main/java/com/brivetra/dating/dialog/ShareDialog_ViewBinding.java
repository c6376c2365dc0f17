/*
 * Connects ShareDialog's four text views to the views with matching ids and sends each view's
 * clicks to onViewClicked. unbind clears every field and listener once and throws on a second
 * call.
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

public class ShareDialog_ViewBinding implements Unbinder {
  private ShareDialog target;

  /**
   * Held only so unbind can clear the listeners on these four views.
   */
  private View dialogShare1View;
  private View dialogShare2View;
  private View dialogShare3View;
  private View dialogShare1CanceView;

  /**
   * Uses the dialog window's decor view as the search root, so the content view must already be
   * set, as ShareDialog.onCreate does before binding.
   */
  @UiThread
  public ShareDialog_ViewBinding(ShareDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShareDialog_ViewBinding(ShareDialog target, View source) {
    this.target = target;

    View view;
    // A missing id throws, with this text naming the field and method. castView checks that the
    // found view is a TextView.
    view = Utils.findRequiredView(source, R.id.dialog_share1, "field 'dialogShare1' and method 'onViewClicked'");
    target.dialogShare1 = Utils.castView(view, R.id.dialog_share1, "field 'dialogShare1'", TextView.class);
    dialogShare1View = view;
    // Debounced listener. The clicked view is passed on so onViewClicked can branch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_share2, "field 'dialogShare2' and method 'onViewClicked'");
    target.dialogShare2 = Utils.castView(view, R.id.dialog_share2, "field 'dialogShare2'", TextView.class);
    dialogShare2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_share3, "field 'dialogShare3' and method 'onViewClicked'");
    target.dialogShare3 = Utils.castView(view, R.id.dialog_share3, "field 'dialogShare3'", TextView.class);
    dialogShare3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_share1_cance, "field 'dialogShare1Cance' and method 'onViewClicked'");
    target.dialogShare1Cance = Utils.castView(view, R.id.dialog_share1_cance, "field 'dialogShare1Cance'", TextView.class);
    dialogShare1CanceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareDialog target = this.target;
    // A second unbind throws because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dialogShare1 = null;
    target.dialogShare2 = null;
    target.dialogShare3 = null;
    target.dialogShare1Cance = null;

    // Each listener holds target, so it is detached before the view reference is dropped.
    dialogShare1View.setOnClickListener(null);
    dialogShare1View = null;
    dialogShare2View.setOnClickListener(null);
    dialogShare2View = null;
    dialogShare3View.setOnClickListener(null);
    dialogShare3View = null;
    dialogShare1CanceView.setOnClickListener(null);
    dialogShare1CanceView = null;
  }
}
