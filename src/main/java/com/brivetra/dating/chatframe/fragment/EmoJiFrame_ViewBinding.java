/*
 * Looks up the three views of an EmoJiFrame in its inflated layout and stores them in the
 * fragment's fields, then sets those fields to null on unbind. findRequiredViewAsType fails if an
 * id is missing or the view has another type.
 */
package com.brivetra.dating.chatframe.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivetra.dating.R;

public class EmoJiFrame_ViewBinding implements Unbinder {
  private EmoJiFrame target;

  @UiThread
  public EmoJiFrame_ViewBinding(EmoJiFrame target, View source) {
    this.target = target;

    target.emojiViewpager = Utils.findRequiredViewAsType(source, R.id.emoji_viewpager, "field 'emojiViewpager'", ViewPager.class);
    target.emojiRv = Utils.findRequiredViewAsType(source, R.id.emoji_rv, "field 'emojiRv'", RecyclerView.class);
    target.emojiLay = Utils.findRequiredViewAsType(source, R.id.emoji_lay, "field 'emojiLay'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EmoJiFrame target = this.target;
    // A second unbind throws, because target was cleared by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emojiViewpager = null;
    target.emojiRv = null;
    target.emojiLay = null;
  }
}
