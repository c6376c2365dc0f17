/*
 * Connects HoneyFrame's fields to the views of its inflated layout and sends clicks on the edit
 * button and the search icon to HoneyFrame.onViewClicked. Each lookup is required, so a missing id
 * makes the constructor throw with the field name in the message. The two clickable views are also
 * kept here, so that unbind can remove their listeners after nulling the fields. unbind may run
 * only once.
 */
package com.brivetra.dating.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivetra.dating.R;
import com.brivetra.module_utils.customview.ScaleTabLayout;

/**
 * Binds HoneyFrame's views and routes clicks on honey_edit_btn and honey_search to
 * onViewClicked. unbind() undoes both.
 */
public class HoneyFrame_ViewBinding implements Unbinder {
  private HoneyFrame target;

  /**
   * Kept only so unbind can detach the listener; by then the target's own field is already null.
   */
  private View honeyEditBtnView;

  private View honeySearchView;

  @UiThread
  public HoneyFrame_ViewBinding(final HoneyFrame target, View source) {
    this.target = target;

    View view;
    target.honeyLay = Utils.findRequiredViewAsType(source, R.id.honey_lay, "field 'honeyLay'", RelativeLayout.class);
    target.honeyTab = Utils.findRequiredViewAsType(source, R.id.honey_tab, "field 'honeyTab'", ScaleTabLayout.class);
    target.honeyRv = Utils.findRequiredViewAsType(source, R.id.honey_rv, "field 'honeyRv'", RecyclerView.class);
    target.honeyViewpager = Utils.findRequiredViewAsType(source, R.id.honey_viewpager, "field 'honeyViewpager'", ViewPager.class);
    target.honeyEdit = Utils.findRequiredViewAsType(source, R.id.honey_edit, "field 'honeyEdit'", EditText.class);
    // One lookup serves both the field and the click method, so the error text names both.
    view = Utils.findRequiredView(source, R.id.honey_edit_btn, "field 'honeyEditBtn' and method 'onViewClicked'");
    target.honeyEditBtn = Utils.castView(view, R.id.honey_edit_btn, "field 'honeyEditBtn'", TextView.class);
    honeyEditBtnView = view;
    // After a click, DebouncingOnClickListener ignores further clicks until the main thread runs
    // the re-enable it posts, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.honey_search, "field 'honeySearch' and method 'onViewClicked'");
    target.honeySearch = Utils.castView(view, R.id.honey_search, "field 'honeySearch'", ImageView.class);
    honeySearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.honeyTitle = Utils.findRequiredViewAsType(source, R.id.honey_title, "field 'honeyTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HoneyFrame target = this.target;
    // Calling unbind twice throws here rather than working on fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.honeyLay = null;
    target.honeyTab = null;
    target.honeyRv = null;
    target.honeyViewpager = null;
    target.honeyEdit = null;
    target.honeyEditBtn = null;
    target.honeySearch = null;
    target.honeyTitle = null;

    // Removing the listeners drops the anonymous classes, which hold a reference to the fragment.
    honeyEditBtnView.setOnClickListener(null);
    honeyEditBtnView = null;
    honeySearchView.setOnClickListener(null);
    honeySearchView = null;
  }
}
