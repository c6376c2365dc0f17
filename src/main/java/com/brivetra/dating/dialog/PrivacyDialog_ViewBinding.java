/*
 * Links PrivacyDialog's annotated fields to the views in its layout, connects both buttons to
 * onViewClicked, and can later undo all of that. The one-argument constructor searches the dialog
 * window's decor view, so the content view must be set first. A required lookup fails, naming the
 * quoted field, when the view is missing or has the wrong type. unbind clears the dialog's view
 * fields and detaches both click listeners; it may run only once.
 */
package com.brivetra.dating.dialog;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivetra.dating.R;

public class PrivacyDialog_ViewBinding implements Unbinder {
  private PrivacyDialog target;

  /**
   * Kept so that unbind can detach the cancel button's listener.
   */
  private View view2131297059;

  /**
   * Holds the agree button for the same reason.
   */
  private View view2131297058;

  @UiThread
  public PrivacyDialog_ViewBinding(PrivacyDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PrivacyDialog_ViewBinding(final PrivacyDialog target, View source) {
    this.target = target;

    View view;
    target.privacyWeb = Utils.findRequiredViewAsType(source, R.id.privacy_web, "field 'privacyWeb'", WebView.class);
    view = Utils.findRequiredView(source, R.id.privacy_cancel, "field 'privacyCancel' and method 'onViewClicked'");
    target.privacyCancel = Utils.castView(view, R.id.privacy_cancel, "field 'privacyCancel'", TextView.class);
    view2131297059 = view;
    // The debouncing listener drops rapid repeated clicks, so a double tap calls onViewClicked
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.privacy_apct, "field 'privacyApct' and method 'onViewClicked'");
    target.privacyApct = Utils.castView(view, R.id.privacy_apct, "field 'privacyApct'", TextView.class);
    view2131297058 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.privacyTitle = Utils.findRequiredViewAsType(source, R.id.privacy_title, "field 'privacyTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PrivacyDialog target = this.target;
    // target is cleared on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.privacyWeb = null;
    target.privacyCancel = null;
    target.privacyApct = null;
    target.privacyTitle = null;

    view2131297059.setOnClickListener(null);
    view2131297059 = null;
    view2131297058.setOnClickListener(null);
    view2131297058 = null;
  }
}
