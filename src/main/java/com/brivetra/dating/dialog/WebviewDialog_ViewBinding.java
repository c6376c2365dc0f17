/*
 * Looks up the WebView by id in a root view, by default the dialog's decor view, and assigns it to
 * WebviewDialog's field; unbind clears that field and throws if called a second time.
 */
package com.brivetra.dating.dialog;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivetra.dating.R;

public class WebviewDialog_ViewBinding implements Unbinder {
  private WebviewDialog target;

  @UiThread
  public WebviewDialog_ViewBinding(WebviewDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WebviewDialog_ViewBinding(WebviewDialog target, View source) {
    this.target = target;

    // Fails with an error naming the field if the id is absent or the view is not a WebView.
    target.dialogWeb = Utils.findRequiredViewAsType(source, R.id.dialog_web, "field 'dialogWeb'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WebviewDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dialogWeb = null;
  }
}
