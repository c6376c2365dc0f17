/*
 * Connects a GiftFrame to its inflated layout. It looks up six views by id into the fragment's
 * fields and gives the recharge and more views click listeners that call onViewClicked. unbind
 * clears the fields, detaches both listeners and drops the target. After that the fragment holds
 * no views and the views no longer call into the fragment.
 */
package com.brivetra.dating.chatframe.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivetra.dating.R;

public class GiftFrame_ViewBinding implements Unbinder {
  private GiftFrame target;

  /**
   * The two clickable views are kept here only so that unbind can remove their listeners.
   */
  private View rechargeView;

  private View moreView;

  @UiThread
  public GiftFrame_ViewBinding(GiftFrame target, View source) {
    this.target = target;

    View view;
    target.giftRv = Utils.findRequiredViewAsType(source, R.id.gift_rv, "field 'giftRv'", RecyclerView.class);
    target.giftViepage = Utils.findRequiredViewAsType(source, R.id.gift_viepage, "field 'giftViepage'", ViewPager.class);
    target.giftLay = Utils.findRequiredViewAsType(source, R.id.gift_lay, "field 'giftLay'", LinearLayout.class);
    target.giftTxt = Utils.findRequiredViewAsType(source, R.id.gift_txt, "field 'giftTxt'", TextView.class);
    // findRequiredView followed by castView is used because the same view serves as both a field
    // and a click target. A missing id or a wrong view type fails here.
    view = Utils.findRequiredView(source, R.id.gift_recharge, "field 'giftRecharge' and method 'onViewClicked'");
    target.giftRecharge = Utils.castView(view, R.id.gift_recharge, "field 'giftRecharge'", TextView.class);
    rechargeView = view;
    // DebouncingOnClickListener ignores rapid repeat taps, so a double tap does not run
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.gift_more, "field 'giftMore' and method 'onViewClicked'");
    target.giftMore = Utils.castView(view, R.id.gift_more, "field 'giftMore'", TextView.class);
    moreView = view;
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
    GiftFrame target = this.target;
    // Unbinding twice throws, because target is cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.giftRv = null;
    target.giftViepage = null;
    target.giftLay = null;
    target.giftTxt = null;
    target.giftRecharge = null;
    target.giftMore = null;

    // The listeners are removed so that the views stop referring to the fragment through target.
    rechargeView.setOnClickListener(null);
    rechargeView = null;
    moreView.setOnClickListener(null);
    moreView = null;
  }
}
