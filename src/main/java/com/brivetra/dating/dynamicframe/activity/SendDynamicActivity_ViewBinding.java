/*
 * Connects the send-post screen's views to fields on SendDynamicActivity and routes clicks on the
 * back, button and text views to its single onViewClicked handler. The constructor looks up each
 * view by id under a root view and fails if any required one is absent. Later, unbind clears the
 * fields and click listeners, and may run only once.
 */
package com.brivetra.dating.dynamicframe.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivetra.dating.R;

public class SendDynamicActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, which also makes a second unbind call detectable.
   */
  private SendDynamicActivity target;

  /**
   * Kept apart from the activity's field so unbind can still reach the view to detach its
   * listener.
   */
  private View sendDynamicBackView;

  private View sendDynamicBtnView;

  private View sendDynamicTxtView;

  @UiThread
  public SendDynamicActivity_ViewBinding(SendDynamicActivity target) {
    // Searches from the window's decor view, so the activity's content must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SendDynamicActivity_ViewBinding(final SendDynamicActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.send_dynamic_back, "field 'sendDynamicBack' and method 'onViewClicked'");
    target.sendDynamicBack = Utils.castView(view, R.id.send_dynamic_back, "field 'sendDynamicBack'", TextView.class);
    sendDynamicBackView = view;
    // Every clickable view forwards to the same handler with itself as argument, so the activity
    // tells them apart by the view's id; the debouncing listener drops rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.send_dynamic_btn, "field 'sendDynamicBtn' and method 'onViewClicked'");
    target.sendDynamicBtn = Utils.castView(view, R.id.send_dynamic_btn, "field 'sendDynamicBtn'", TextView.class);
    sendDynamicBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The edit box and the list get no listener, so lookup and cast are done in one call.
    target.sendDynamicEdit = Utils.findRequiredViewAsType(source, R.id.send_dynamic_edit, "field 'sendDynamicEdit'", EditText.class);
    target.sendDynamicRv = Utils.findRequiredViewAsType(source, R.id.send_dynamic_rv, "field 'sendDynamicRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.send_dynamic_txt, "field 'sendDynamicTxt' and method 'onViewClicked'");
    target.sendDynamicTxt = Utils.castView(view, R.id.send_dynamic_txt, "field 'sendDynamicTxt'", TextView.class);
    sendDynamicTxtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.sendDynamicLay = Utils.findRequiredViewAsType(source, R.id.send_dynamic_lay, "field 'sendDynamicLay'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SendDynamicActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sendDynamicBack = null;
    target.sendDynamicBtn = null;
    target.sendDynamicEdit = null;
    target.sendDynamicRv = null;
    target.sendDynamicTxt = null;
    target.sendDynamicLay = null;

    // Listeners are detached through the kept references because the activity's fields were just
    // nulled.
    sendDynamicBackView.setOnClickListener(null);
    sendDynamicBackView = null;
    sendDynamicBtnView.setOnClickListener(null);
    sendDynamicBtnView = null;
    sendDynamicTxtView.setOnClickListener(null);
    sendDynamicTxtView = null;
  }
}
