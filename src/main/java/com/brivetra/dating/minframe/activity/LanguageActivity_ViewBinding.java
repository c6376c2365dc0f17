/*
 * Connects LanguageActivity to its layout. The constructor finds the back, keep and list views by
 * id under a root view, stores them in the activity's fields and routes taps on back and keep to
 * onViewClicked. unbind clears those fields and detaches both listeners.
 */
package com.brivetra.dating.minframe.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivetra.dating.R;

public class LanguageActivity_ViewBinding implements Unbinder {
  private LanguageActivity target;

  /**
   * Kept so unbind can remove the click listener set on that view.
   */
  private View view7f090244;

  private View view7f090246;

  @UiThread
  public LanguageActivity_ViewBinding(LanguageActivity target) {
    // Uses the window's decor view as root, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LanguageActivity_ViewBinding(final LanguageActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description if the id is absent from the layout.
    view = Utils.findRequiredView(source, R.id.language_back, "field 'languageBack' and method 'onViewClicked'");
    target.languageBack = Utils.castView(view, R.id.language_back, "field 'languageBack'", TextView.class);
    view7f090244 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.language_keep, "field 'languageKeep' and method 'onViewClicked'");
    target.languageKeep = Utils.castView(view, R.id.language_keep, "field 'languageKeep'", TextView.class);
    view7f090246 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.languageRey = Utils.findRequiredViewAsType(source, R.id.language_rey, "field 'languageRey'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LanguageActivity target = this.target;
    // The cleared target marks the binding as used up, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.languageBack = null;
    target.languageKeep = null;
    target.languageRey = null;

    view7f090244.setOnClickListener(null);
    view7f090244 = null;
    view7f090246.setOnClickListener(null);
    view7f090246 = null;
  }
}
