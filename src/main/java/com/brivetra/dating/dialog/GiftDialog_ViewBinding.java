/*
 * Finds the required dialog_gift_frame FrameLayout under the given root and stores it in
 * GiftDialog's field. unbind clears the field and throws if called a second time.
 */
package com.brivetra.dating.dialog;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivetra.dating.R;

public class GiftDialog_ViewBinding implements Unbinder {
  private GiftDialog target;

  @UiThread
  public GiftDialog_ViewBinding(GiftDialog target, View source) {
    this.target = target;

    target.dialogGiftFrame = Utils.findRequiredViewAsType(source, R.id.dialog_gift_frame, "field 'dialogGiftFrame'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GiftDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dialogGiftFrame = null;
  }
}
