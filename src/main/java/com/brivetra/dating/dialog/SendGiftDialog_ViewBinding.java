/*
 * Binds SendGiftDialog's nine view fields to the views with matching ids under a given root, and
 * routes clicks on the cancel, send and quantity views to its onViewClicked. unbind undoes all of
 * this once and throws on a second call.
 */
package com.brivetra.dating.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivetra.dating.R;

public class SendGiftDialog_ViewBinding implements Unbinder {
  private SendGiftDialog target;

  /**
   * Kept only so unbind can remove the click listeners set on these three views.
   */
  private View sendGiftCancelView;
  private View sendGiftBtnView;
  private View sendGiftSpinView;

  @UiThread
  public SendGiftDialog_ViewBinding(SendGiftDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not found under source, and the quoted text names the
    // field and method in that error. castView then checks that the view is a TextView.
    view = Utils.findRequiredView(source, R.id.send_gift_cancel, "field 'sendGiftCancel' and method 'onViewClicked'");
    target.sendGiftCancel = Utils.castView(view, R.id.send_gift_cancel, "field 'sendGiftCancel'", TextView.class);
    sendGiftCancelView = view;
    // DebouncingOnClickListener ignores further clicks until its re-enable step has run on the
    // main thread. The view it passes on lets onViewClicked switch on the id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views without click handlers need only a typed lookup.
    target.sendGiftImg = Utils.findRequiredViewAsType(source, R.id.send_gift_img, "field 'sendGiftImg'", ImageView.class);
    target.sendGiftName = Utils.findRequiredViewAsType(source, R.id.send_gift_name, "field 'sendGiftName'", TextView.class);
    target.sendGiftRelation = Utils.findRequiredViewAsType(source, R.id.send_gift_relation, "field 'sendGiftRelation'", TextView.class);
    target.sendGiftEdit = Utils.findRequiredViewAsType(source, R.id.send_gift_edit, "field 'sendGiftEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.send_gift_btn, "field 'sendGiftBtn' and method 'onViewClicked'");
    target.sendGiftBtn = Utils.castView(view, R.id.send_gift_btn, "field 'sendGiftBtn'", TextView.class);
    sendGiftBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.send_gift_spin, "field 'sendGiftSpin' and method 'onViewClicked'");
    target.sendGiftSpin = Utils.castView(view, R.id.send_gift_spin, "field 'sendGiftSpin'", TextView.class);
    sendGiftSpinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.sendGiftLay = Utils.findRequiredViewAsType(source, R.id.send_gift_lay, "field 'sendGiftLay'", ConstraintLayout.class);
    target.sendGiftPrice = Utils.findRequiredViewAsType(source, R.id.send_gift_price, "field 'sendGiftPrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SendGiftDialog target = this.target;
    // target is cleared before the fields, so calling unbind a second time fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the dialog's references to the bound views.
    target.sendGiftCancel = null;
    target.sendGiftImg = null;
    target.sendGiftName = null;
    target.sendGiftRelation = null;
    target.sendGiftEdit = null;
    target.sendGiftBtn = null;
    target.sendGiftSpin = null;
    target.sendGiftLay = null;
    target.sendGiftPrice = null;

    // Each listener captures target, so it is removed from its view before the reference is
    // dropped.
    sendGiftCancelView.setOnClickListener(null);
    sendGiftCancelView = null;
    sendGiftBtnView.setOnClickListener(null);
    sendGiftBtnView = null;
    sendGiftSpinView.setOnClickListener(null);
    sendGiftSpinView = null;
  }
}
