/*
 * Binds eight required views of CharmDialog to its package-visible fields and attaches debounced
 * click listeners to five of them. Each listener forwards to onViewClicked with the clicked view,
 * so the dialog's switch on the view id decides the action. The two RecyclerViews and the
 * LinearLayout are bound as fields only. The clickable views are kept so unbind can detach their
 * listeners, and unbind may run just once.
 */
package com.brivetra.dating.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivetra.dating.R;

public class CharmDialog_ViewBinding implements Unbinder {
  private CharmDialog target;

  /**
   * These five references exist only so unbind can remove the listeners; the dialog's own fields
   * are cleared separately.
   */
  private View dialogCustomView;
  private View dialogCharmTxtView;
  private View dialogCharmRefreshView;
  private View dialogCharmBtnView;
  private View dialogCharmCanceView;

  @UiThread
  public CharmDialog_ViewBinding(CharmDialog target) {
    // Searches the dialog's decor view, which holds views only after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CharmDialog_ViewBinding(final CharmDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType checks both presence and class, and throws on either failure.
    target.dialogCharmRv = Utils.findRequiredViewAsType(source, R.id.dialog_charm_rv, "field 'dialogCharmRv'", RecyclerView.class);
    target.dialogTxtRv = Utils.findRequiredViewAsType(source, R.id.dialog_txt_rv, "field 'dialogTxtRv'", RecyclerView.class);
    // The lookup and the cast are split so the raw view can receive the listener and be kept for
    // unbind.
    view = Utils.findRequiredView(source, R.id.dialog_custom, "field 'dialogCustom' and method 'onViewClicked'");
    target.dialogCustom = Utils.castView(view, R.id.dialog_custom, "field 'dialogCustom'", TextView.class);
    dialogCustomView = view;
    // Debouncing drops rapid repeat taps, for example a double tap on send that would otherwise
    // repeat the send loop.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound as a field only; onViewClicked changes its visibility.
    target.dialogCharmLay = Utils.findRequiredViewAsType(source, R.id.dialog_charm_lay, "field 'dialogCharmLay'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.dialog_charm_txt, "field 'dialogCharmTxt' and method 'onViewClicked'");
    target.dialogCharmTxt = Utils.castView(view, R.id.dialog_charm_txt, "field 'dialogCharmTxt'", TextView.class);
    dialogCharmTxtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_charm_refresh, "field 'dialogCharmRefresh' and method 'onViewClicked'");
    target.dialogCharmRefresh = Utils.castView(view, R.id.dialog_charm_refresh, "field 'dialogCharmRefresh'", TextView.class);
    dialogCharmRefreshView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_charm_btn, "field 'dialogCharmBtn' and method 'onViewClicked'");
    // The layout must declare a Button under this id, or castView throws.
    target.dialogCharmBtn = Utils.castView(view, R.id.dialog_charm_btn, "field 'dialogCharmBtn'", Button.class);
    dialogCharmBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Each lookup stands alone, so the order of these bindings does not change behavior.
    view = Utils.findRequiredView(source, R.id.dialog_charm_cance, "field 'dialogCharmCance' and method 'onViewClicked'");
    target.dialogCharmCance = Utils.castView(view, R.id.dialog_charm_cance, "field 'dialogCharmCance'", ImageView.class);
    dialogCharmCanceView = view;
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
    CharmDialog target = this.target;
    // A second unbind throws here instead of failing on null views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field so the dialog no longer refers to its views.
    target.dialogCharmRv = null;
    target.dialogTxtRv = null;
    target.dialogCustom = null;
    target.dialogCharmLay = null;
    target.dialogCharmTxt = null;
    target.dialogCharmRefresh = null;
    target.dialogCharmBtn = null;
    target.dialogCharmCance = null;

    // Removes each listener, since each one captures target and would keep the dialog reachable.
    dialogCustomView.setOnClickListener(null);
    dialogCustomView = null;
    dialogCharmTxtView.setOnClickListener(null);
    dialogCharmTxtView = null;
    dialogCharmRefreshView.setOnClickListener(null);
    dialogCharmRefreshView = null;
    dialogCharmBtnView.setOnClickListener(null);
    dialogCharmBtnView = null;
    dialogCharmCanceView.setOnClickListener(null);
    dialogCharmCanceView = null;
  }
}
