/*
 * Wires the gift screen's views: it finds the back button, grid and refresh layout in the root
 * view and routes the back button's clicks to onViewClicked. On unbind it clears the fields and
 * removes the click listener.
 */
package com.brivetra.dating.honeyframe.activity;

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

public class MyGiftActivity_ViewBinding implements Unbinder {
  private MyGiftActivity target;

  private View mygiftBackView;

  @UiThread
  public MyGiftActivity_ViewBinding(MyGiftActivity target) {
    // Without an explicit root, the activity's window decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyGiftActivity_ViewBinding(MyGiftActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.mygift_back, "field 'mygiftBack' and method 'onViewClicked'");
    target.mygiftBack = Utils.castView(view, R.id.mygift_back, "field 'mygiftBack'", TextView.class);
    // Kept so that unbind can remove the listener from the same view.
    mygiftBackView = view;
    // ButterKnife's debouncing listener drops a click that follows another too closely, so rapid
    // taps do not call finish repeatedly.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mygiftRey = Utils.findRequiredViewAsType(source, R.id.mygift_rey, "field 'mygiftRey'", RecyclerView.class);
    target.mygiftSrf = Utils.findRequiredViewAsType(source, R.id.mygift_srf, "field 'mygiftSrf'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyGiftActivity target = this.target;
    // Unbinding a second time throws, because the first call already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mygiftBack = null;
    target.mygiftRey = null;
    target.mygiftSrf = null;

    mygiftBackView.setOnClickListener(null);
    mygiftBackView = null;
  }
}
