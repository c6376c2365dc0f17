/*
 * Binds the fragment's one RecyclerView by id when created and sets it to null on unbind. A
 * missing view fails the lookup, and a second unbind throws.
 */
package com.brivetra.dating.chatframe.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivetra.dating.R;

public class GiftListFrame_ViewBinding implements Unbinder {
  private GiftListFrame target;

  @UiThread
  public GiftListFrame_ViewBinding(GiftListFrame target, View source) {
    this.target = target;

    target.giftlistRey = Utils.findRequiredViewAsType(source, R.id.giftlist_rey, "field 'giftlistRey'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GiftListFrame target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the field, so a repeated call hits the check above.
    this.target = null;

    target.giftlistRey = null;
  }
}
