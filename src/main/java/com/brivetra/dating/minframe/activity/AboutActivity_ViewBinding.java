/*
 * Connects AboutActivity's annotated fields to views in its layout and routes clicks on three of
 * those views to onViewClicked. The constructor looks up each id under the source view and fails
 * if a required view is missing or has the wrong type. It keeps the three clickable views so that
 * unbind can detach their listeners later. unbind clears every field and listener once, and throws
 * if it is called again.
 */
package com.brivetra.dating.minframe.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivetra.dating.R;

public class AboutActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null target means the bindings were already released.
   */
  private AboutActivity target;

  /**
   * These views are kept only so that unbind can remove their click listeners.
   */
  private View blackBackView;
  private View tvWaView;
  private View tvCusServiceView;

  @UiThread
  public AboutActivity_ViewBinding(AboutActivity target) {
    // Uses the window's decor view as the root, so the activity's layout must already be set when
    // this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AboutActivity_ViewBinding(final AboutActivity target, View source) {
    this.target = target;

    View view;
    // The description string is only used in the exception message when the view is missing.
    view = Utils.findRequiredView(source, R.id.black_back, "field 'blackBack' and method 'onViewClicked'");
    target.blackBack = Utils.castView(view, R.id.black_back, "field 'blackBack'", TextView.class);
    blackBackView = view;
    // DebouncingOnClickListener drops rapid repeat clicks. Each listener passes the clicked view
    // on, so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.aboutVersion = Utils.findRequiredViewAsType(source, R.id.about_version, "field 'aboutVersion'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_wa, "field 'tvWa' and method 'onViewClicked'");
    target.tvWa = Utils.castView(view, R.id.tv_wa, "field 'tvWa'", TextView.class);
    tvWaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.aboutImg = Utils.findRequiredViewAsType(source, R.id.about_img, "field 'aboutImg'", ImageView.class);
    target.aboutName = Utils.findRequiredViewAsType(source, R.id.about_name, "field 'aboutName'", TextView.class);
    target.tvRightsReserved = Utils.findRequiredViewAsType(source, R.id.tv_rights_reserved, "field 'tvRightsReserved'", TextView.class);
    target.tvWeChat = Utils.findRequiredViewAsType(source, R.id.tv_we_chat, "field 'tvWeChat'", TextView.class);
    target.tvLine = Utils.findRequiredViewAsType(source, R.id.tv_line, "field 'tvLine'", TextView.class);
    target.tvContactWay = Utils.findRequiredViewAsType(source, R.id.tv_contact_way, "field 'tvContactWay'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_cus_service, "field 'tvCusService' and method 'onViewClicked'");
    target.tvCusService = Utils.castView(view, R.id.tv_cus_service, "field 'tvCusService'", TextView.class);
    tvCusServiceView = view;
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
    AboutActivity target = this.target;
    // A second unbind call fails here instead of nulling state that is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.blackBack = null;
    target.aboutVersion = null;
    target.tvWa = null;
    target.aboutImg = null;
    target.aboutName = null;
    target.tvRightsReserved = null;
    target.tvWeChat = null;
    target.tvLine = null;
    target.tvContactWay = null;
    target.tvCusService = null;

    // Removing the listeners means the views no longer hold callbacks that reference the activity.
    blackBackView.setOnClickListener(null);
    blackBackView = null;
    tvWaView.setOnClickListener(null);
    tvWaView = null;
    tvCusServiceView.setOnClickListener(null);
    tvCusServiceView = null;
  }
}
