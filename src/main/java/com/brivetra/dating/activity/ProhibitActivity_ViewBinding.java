/*
 * Fills ProhibitActivity's seven text view fields by id and routes taps on its button, WhatsApp
 * and back views to onViewClicked. The back view gets only a listener, not a field. The
 * one-argument constructor searches the window's decor view. unbind clears every field and
 * listener and may run only once.
 */
package com.brivetra.dating.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivetra.dating.R;

public class ProhibitActivity_ViewBinding implements Unbinder {
  private ProhibitActivity target;

  /**
   * The three clickable views are held here so unbind can remove their listeners after the
   * activity reference is dropped.
   */
  private View prohibitBtnView;

  private View prohibitWaView;

  private View prohibitBackView;

  @UiThread
  public ProhibitActivity_ViewBinding(ProhibitActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProhibitActivity_ViewBinding(ProhibitActivity target, View source) {
    this.target = target;

    target.prohibitText = Utils.findRequiredViewAsType(source, R.id.prohibit_text, "field 'prohibitText'", TextView.class);
    View view;
    // findRequiredView throws if the id is absent, and castView throws if the view is not a
    // TextView; the message names the field.
    view = Utils.findRequiredView(source, R.id.prohibit_btn, "field 'prohibitBtn' and method 'onViewClicked'");
    target.prohibitBtn = Utils.castView(view, R.id.prohibit_btn, "field 'prohibitBtn'", TextView.class);
    prohibitBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.prohibitReserved = Utils.findRequiredViewAsType(source, R.id.prohibit_reserved, "field 'prohibitReserved'", TextView.class);
    target.prohibitChat = Utils.findRequiredViewAsType(source, R.id.prohibit_chat, "field 'prohibitChat'", TextView.class);
    target.prohibitLine = Utils.findRequiredViewAsType(source, R.id.prohibit_line, "field 'prohibitLine'", TextView.class);
    view = Utils.findRequiredView(source, R.id.prohibit_wa, "field 'prohibitWa' and method 'onViewClicked'");
    target.prohibitWa = Utils.castView(view, R.id.prohibit_wa, "field 'prohibitWa'", TextView.class);
    prohibitWaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.prohibitWay = Utils.findRequiredViewAsType(source, R.id.prohibit_way, "field 'prohibitWay'", TextView.class);
    // prohibit_back is looked up only for its click listener, since the activity has no field for
    // it.
    view = Utils.findRequiredView(source, R.id.prohibit_back, "method 'onViewClicked'");
    prohibitBackView = view;
    // Taps are debounced and then passed to the same onViewClicked, which tells the views apart by
    // id.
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
    ProhibitActivity target = this.target;
    // Calling unbind twice throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.prohibitText = null;
    target.prohibitBtn = null;
    target.prohibitReserved = null;
    target.prohibitChat = null;
    target.prohibitLine = null;
    target.prohibitWa = null;
    target.prohibitWay = null;

    prohibitBtnView.setOnClickListener(null);
    prohibitBtnView = null;
    prohibitWaView.setOnClickListener(null);
    prohibitWaView = null;
    prohibitBackView.setOnClickListener(null);
    prohibitBackView = null;
  }
}
