/*
 * Connects ChatFrame's list and refresh-layout fields to the views with matching ids in the given
 * root view, and sets them back to null on unbind.
 */
package com.brivetra.dating.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivetra.dating.R;

public class ChatFrame_ViewBinding implements Unbinder {
  private ChatFrame target;

  @UiThread
  public ChatFrame_ViewBinding(ChatFrame target, View source) {
    this.target = target;

    // Both views are required; a missing id raises an exception that names the field.
    target.chatRv = Utils.findRequiredViewAsType(source, R.id.chat_rv, "field 'chatRv'", RecyclerView.class);
    target.chatSrf = Utils.findRequiredViewAsType(source, R.id.chat_srf, "field 'chatSrf'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatFrame target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.chatRv = null;
    target.chatSrf = null;
  }
}
