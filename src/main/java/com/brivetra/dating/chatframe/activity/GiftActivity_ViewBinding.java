/*
 * Binds nine views of a GiftActivity layout to the activity's fields and routes clicks on four of
 * them to the activity's single onViewClicked method. The constructor looks each view up by
 * resource id under a root view and casts it to the field's type. For the clickable views it also
 * keeps the view in a private field of this binder, because unbind nulls the activity's fields
 * first and still needs those views to detach their listeners.
 */
package com.brivetra.dating.chatframe.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.brivetra.dating.R;

public class GiftActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets this to null, which is how a second unbind call is detected.
   */
  private GiftActivity target;

  /**
   * Kept apart from target.giftBack so unbind can still remove the listener after that field is
   * nulled.
   */
  private View giftBackClickView;

  private View giftEditBtnClickView;

  private View giftSearchClickView;

  private View giftRechargeClickView;

  @UiThread
  public GiftActivity_ViewBinding(GiftActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GiftActivity_ViewBinding(final GiftActivity target, View source) {
    this.target = target;

    View view;
    // The description string only feeds the exception message thrown when no view with this id
    // exists under source.
    view = Utils.findRequiredView(source, R.id.gift_back, "field 'giftBack' and method 'onViewClicked'");
    target.giftBack = Utils.castView(view, R.id.gift_back, "field 'giftBack'", TextView.class);
    giftBackClickView = view;
    // Butter Knife's debouncing listener drops a second click that arrives before the first has
    // been handled, so a double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Finds and casts in one step; a view of another type throws an exception that names this
    // field.
    target.giftTab = Utils.findRequiredViewAsType(source, R.id.gift_tab, "field 'giftTab'", TabLayout.class);
    target.giftEdit = Utils.findRequiredViewAsType(source, R.id.gift_edit, "field 'giftEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.gift_edit_btn, "field 'giftEditBtn' and method 'onViewClicked'");
    target.giftEditBtn = Utils.castView(view, R.id.gift_edit_btn, "field 'giftEditBtn'", TextView.class);
    giftEditBtnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.gift_search, "field 'giftSearch' and method 'onViewClicked'");
    target.giftSearch = Utils.castView(view, R.id.gift_search, "field 'giftSearch'", ImageView.class);
    giftSearchClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.giftViewpager = Utils.findRequiredViewAsType(source, R.id.gift_viewpager, "field 'giftViewpager'", ViewPager.class);
    target.giftMoney = Utils.findRequiredViewAsType(source, R.id.gift_money, "field 'giftMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.gift_recharge, "field 'giftRecharge' and method 'onViewClicked'");
    target.giftRecharge = Utils.castView(view, R.id.gift_recharge, "field 'giftRecharge'", TextView.class);
    giftRechargeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.giftRey = Utils.findRequiredViewAsType(source, R.id.gift_rey, "field 'giftRey'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GiftActivity target = this.target;
    // A second call fails loudly here instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.giftBack = null;
    target.giftTab = null;
    target.giftEdit = null;
    target.giftEditBtn = null;
    target.giftSearch = null;
    target.giftViewpager = null;
    target.giftMoney = null;
    target.giftRecharge = null;
    target.giftRey = null;

    // Each anonymous listener captured the final target parameter, so clearing it stops these
    // views from keeping the activity reachable.
    giftBackClickView.setOnClickListener(null);
    giftBackClickView = null;
    giftEditBtnClickView.setOnClickListener(null);
    giftEditBtnClickView = null;
    giftSearchClickView.setOnClickListener(null);
    giftSearchClickView = null;
    giftRechargeClickView.setOnClickListener(null);
    giftRechargeClickView = null;
  }
}
