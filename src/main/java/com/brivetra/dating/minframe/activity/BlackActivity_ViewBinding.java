/*
 * Binds BlackActivity's six annotated fields to views under the source root and sends clicks on
 * black_back to the activity's no-argument onViewClicked. That is the only view given a listener,
 * so it is the only one kept for unbind. unbind nulls the fields and the listener once, and throws
 * on a repeat call.
 */
package com.brivetra.dating.minframe.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivetra.dating.R;
import com.brivetra.dating.custom.DeleteRecyclerView;

public class BlackActivity_ViewBinding implements Unbinder {
  private BlackActivity target;

  private View blackBackView;

  @UiThread
  public BlackActivity_ViewBinding(BlackActivity target) {
    // The decor view root means the activity's content view must be set before this binding is
    // created.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BlackActivity_ViewBinding(final BlackActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.black_back, "field 'blackBack' and method 'onViewClicked'");
    target.blackBack = Utils.castView(view, R.id.black_back, "field 'blackBack'", TextView.class);
    blackBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is dropped here because the target method takes no arguments.
        target.onViewClicked();
      }
    });
    // Each lookup throws if the id is absent or the view is not of the given class, e.g. black_rv
    // must be a DeleteRecyclerView.
    target.blackRv = Utils.findRequiredViewAsType(source, R.id.black_rv, "field 'blackRv'", DeleteRecyclerView.class);
    target.blackSrf = Utils.findRequiredViewAsType(source, R.id.black_srf, "field 'blackSrf'", SwipeRefreshLayout.class);
    target.ivHint = Utils.findRequiredViewAsType(source, R.id.iv_hint, "field 'ivHint'", ImageView.class);
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
    target.emptyLay = Utils.findRequiredViewAsType(source, R.id.empty_lay, "field 'emptyLay'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BlackActivity target = this.target;
    // Guards against a second unbind once the target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.blackBack = null;
    target.blackRv = null;
    target.blackSrf = null;
    target.ivHint = null;
    target.tvHint = null;
    target.emptyLay = null;

    blackBackView.setOnClickListener(null);
    blackBackView = null;
  }
}
