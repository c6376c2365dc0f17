/*
 * Binds the home fragment's five view fields by id. Clicks on the search and send views go to
 * onViewClicked through debouncing listeners, which pass the clicked view so the fragment can
 * switch on its id. unbind clears every field and both listeners; calling it twice throws
 * IllegalStateException.
 */
package com.brivetra.dating.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivetra.dating.R;
import com.brivetra.module_utils.customview.ScaleTabLayout;

public class HomePageFrame_ViewBinding implements Unbinder {
  private HomePageFrame target;

  private View homePageSeachView;

  private View homePageSendView;

  @UiThread
  public HomePageFrame_ViewBinding(final HomePageFrame target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.home_page_seach, "field 'homePageSeach' and method 'onViewClicked'");
    target.homePageSeach = Utils.castView(view, R.id.home_page_seach, "field 'homePageSeach'", ImageView.class);
    // Each clickable view gets its own field because unbind must remove its listener after the
    // target's fields are nulled.
    homePageSeachView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // findRequiredViewAsType fails with the given description if the layout lacks this id or holds
    // a view of another type there.
    target.homePageScaletab = Utils.findRequiredViewAsType(source, R.id.home_page_scaletab, "field 'homePageScaletab'", ScaleTabLayout.class);
    view = Utils.findRequiredView(source, R.id.home_page_send, "field 'homePageSend' and method 'onViewClicked'");
    target.homePageSend = Utils.castView(view, R.id.home_page_send, "field 'homePageSend'", TextView.class);
    homePageSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.homePageFrame = Utils.findRequiredViewAsType(source, R.id.home_page_frame, "field 'homePageFrame'", FrameLayout.class);
    target.homePagerLay = Utils.findRequiredViewAsType(source, R.id.home_pager_lay, "field 'homePagerLay'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is read into a local first so its fields can still be cleared after this.target is
    // nulled.
    HomePageFrame target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.homePageSeach = null;
    target.homePageScaletab = null;
    target.homePageSend = null;
    target.homePageFrame = null;
    target.homePagerLay = null;

    homePageSeachView.setOnClickListener(null);
    homePageSeachView = null;
    homePageSendView.setOnClickListener(null);
    homePageSendView = null;
  }
}
