/*
 * Binds RelationActivity's views by id through ButterKnife helpers. The one-argument constructor
 * searches the window's decor view, and the two-argument one searches a given root. Both assign
 * the back button, tab layout and pager fields, and attach a debounced click listener to the back
 * button that calls onViewClicked. unbind reverses this and can run only once.
 */
package com.brivetra.dating.minframe.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivetra.dating.R;
import com.brivetra.module_utils.customview.ScaleTabLayout;

public class RelationActivity_ViewBinding implements Unbinder {
  private RelationActivity target;

  private View relationBackView;

  @UiThread
  public RelationActivity_ViewBinding(RelationActivity target) {
    // Uses the decor view as the search root, so every view in the activity's content can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RelationActivity_ViewBinding(final RelationActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.relation_back, "field 'relationBack' and method 'onViewClicked'");
    target.relationBack = Utils.castView(view, R.id.relation_back, "field 'relationBack'", TextView.class);
    // Kept so unbind can still detach the click listener after the target's field is cleared.
    relationBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // A required lookup throws when the id is absent, so a layout without the tab layout or pager
    // fails here rather than later.
    target.relationTablay = Utils.findRequiredViewAsType(source, R.id.relation_tablay, "field 'relationTablay'", ScaleTabLayout.class);
    target.relationViewpage = Utils.findRequiredViewAsType(source, R.id.relation_viewpage, "field 'relationViewpage'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RelationActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.relationBack = null;
    target.relationTablay = null;
    target.relationViewpage = null;

    relationBackView.setOnClickListener(null);
    relationBackView = null;
  }
}
