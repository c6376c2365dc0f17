/*
 * Attaches MinFrame's sixteen view fields to views found under a layout root and sends clicks on
 * seven of them to MinFrame.onViewClicked, whose switch on the view id picks the action. The
 * constructor resolves every required id and casts it to the field's class. For clickable views it
 * also stores the view in a local field and sets a debouncing listener. unbind reverses this once:
 * it sets the fragment's fields to null, removes the seven listeners, and throws on a second call.
 */
package com.brivetra.dating.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivetra.dating.R;

public class MinFrame_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses a null value to detect a repeated call.
   */
  private MinFrame target;

  /**
   * Each clickable view is kept here so unbind can still reach it to clear the listener after the
   * matching target field has been set to null.
   */
  private View minComeView;
  private View minFriendView;
  private View minFollowView;
  private View minFansView;
  private View minVipView;
  private View minInvestView;
  private View minCashoutView;

  @UiThread
  public MinFrame_ViewBinding(final MinFrame target, View source) {
    this.target = target;

    View view;
    target.minImg = Utils.findRequiredViewAsType(source, R.id.min_img, "field 'minImg'", ImageView.class);
    target.minHead = Utils.findRequiredViewAsType(source, R.id.min_head, "field 'minHead'", ImageView.class);
    target.minName = Utils.findRequiredViewAsType(source, R.id.min_name, "field 'minName'", TextView.class);
    target.minNumber = Utils.findRequiredViewAsType(source, R.id.min_number, "field 'minNumber'", TextView.class);
    // Clickable views are first found as plain views, so the same reference can be cast for the
    // field and kept for the listener.
    view = Utils.findRequiredView(source, R.id.min_come, "field 'minCome' and method 'onViewClicked'");
    target.minCome = Utils.castView(view, R.id.min_come, "field 'minCome'", TextView.class);
    minComeView = view;
    // The anonymous listener captures target, which is why unbind must remove it. Its doClick
    // forwards the clicked view, letting one handler serve all seven ids.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.minCertified = Utils.findRequiredViewAsType(source, R.id.min_certified, "field 'minCertified'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.min_friend, "field 'minFriend' and method 'onViewClicked'");
    target.minFriend = Utils.castView(view, R.id.min_friend, "field 'minFriend'", TextView.class);
    minFriendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.min_follow, "field 'minFollow' and method 'onViewClicked'");
    target.minFollow = Utils.castView(view, R.id.min_follow, "field 'minFollow'", TextView.class);
    minFollowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.min_fans, "field 'minFans' and method 'onViewClicked'");
    target.minFans = Utils.castView(view, R.id.min_fans, "field 'minFans'", TextView.class);
    minFansView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // min_vip, min_invest and min_cashout bind as layouts rather than text views. MinFrame acts on
    // them only when top_list holds the matching entry.
    view = Utils.findRequiredView(source, R.id.min_vip, "field 'minVip' and method 'onViewClicked'");
    target.minVip = Utils.castView(view, R.id.min_vip, "field 'minVip'", RelativeLayout.class);
    minVipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.minInvestNum = Utils.findRequiredViewAsType(source, R.id.min_invest_num, "field 'minInvestNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.min_invest, "field 'minInvest' and method 'onViewClicked'");
    target.minInvest = Utils.castView(view, R.id.min_invest, "field 'minInvest'", RelativeLayout.class);
    minInvestView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.minCashoutNum = Utils.findRequiredViewAsType(source, R.id.min_cashout_num, "field 'minCashoutNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.min_cashout, "field 'minCashout' and method 'onViewClicked'");
    target.minCashout = Utils.castView(view, R.id.min_cashout, "field 'minCashout'", RelativeLayout.class);
    minCashoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.minRv = Utils.findRequiredViewAsType(source, R.id.min_rv, "field 'minRv'", RecyclerView.class);
    target.ivMinVip = Utils.findRequiredViewAsType(source, R.id.iv_min_vip, "field 'ivMinVip'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MinFrame target = this.target;
    // The local copy lets the field be cleared before the work below, so a second unbind throws at
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.minImg = null;
    target.minHead = null;
    target.minName = null;
    target.minNumber = null;
    target.minCome = null;
    target.minCertified = null;
    target.minFriend = null;
    target.minFollow = null;
    target.minFans = null;
    target.minVip = null;
    target.minInvestNum = null;
    target.minInvest = null;
    target.minCashoutNum = null;
    target.minCashout = null;
    target.minRv = null;
    target.ivMinVip = null;

    // Listeners are cleared after the fields, through the kept references, so the views no longer
    // hold the fragment through the captured target.
    minComeView.setOnClickListener(null);
    minComeView = null;
    minFriendView.setOnClickListener(null);
    minFriendView = null;
    minFollowView.setOnClickListener(null);
    minFollowView = null;
    minFansView.setOnClickListener(null);
    minFansView = null;
    minVipView.setOnClickListener(null);
    minVipView = null;
    minInvestView.setOnClickListener(null);
    minInvestView = null;
    minCashoutView.setOnClickListener(null);
    minCashoutView = null;
  }
}
