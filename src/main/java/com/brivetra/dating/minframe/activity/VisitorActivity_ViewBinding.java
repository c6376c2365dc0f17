/*
 * Connects VisitorActivity's view fields to the views in its layout and routes clicks on the back
 * and open views to onViewClicked. The one-argument constructor searches the window's decor view,
 * and the two-argument one searches any root it is given. unbind undoes all of this and may run
 * only once: a second call throws IllegalStateException because target has already been cleared.
 */
package com.brivetra.dating.minframe.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivetra.dating.R;

public class VisitorActivity_ViewBinding implements Unbinder {
  private VisitorActivity target;

  private View visitorBackView;

  private View visitorOpenView;

  @UiThread
  public VisitorActivity_ViewBinding(VisitorActivity target) {
    // Searches the whole window's view tree, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VisitorActivity_ViewBinding(final VisitorActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the tree. The description string is used
    // only in that error message.
    view = Utils.findRequiredView(source, R.id.visitor_back, "field 'visitorBack' and method 'onViewClicked'");
    target.visitorBack = Utils.castView(view, R.id.visitor_back, "field 'visitorBack'", TextView.class);
    // The view is kept so unbind can detach its listener later.
    visitorBackView = view;
    // The debouncing listener suppresses rapid repeat clicks before passing the click to
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.visitorNumber = Utils.findRequiredViewAsType(source, R.id.visitor_number, "field 'visitorNumber'", TextView.class);
    target.visitorRv = Utils.findRequiredViewAsType(source, R.id.visitor_rv, "field 'visitorRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.visitor_open, "field 'visitorOpen' and method 'onViewClicked'");
    target.visitorOpen = Utils.castView(view, R.id.visitor_open, "field 'visitorOpen'", TextView.class);
    visitorOpenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.visitorTxt = Utils.findRequiredViewAsType(source, R.id.visitor_txt, "field 'visitorTxt'", TextView.class);
    target.visitorRef = Utils.findRequiredViewAsType(source, R.id.visitor_ref, "field 'visitorRef'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VisitorActivity target = this.target;
    // Reading target and then nulling it makes a second unbind fail at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.visitorBack = null;
    target.visitorNumber = null;
    target.visitorRv = null;
    target.visitorOpen = null;
    target.visitorTxt = null;
    target.visitorRef = null;

    // Removing the listeners stops these views from holding references back to the activity.
    visitorBackView.setOnClickListener(null);
    visitorBackView = null;
    visitorOpenView.setOnClickListener(null);
    visitorOpenView = null;
  }
}
