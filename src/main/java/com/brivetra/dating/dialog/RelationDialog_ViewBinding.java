/*
 * Links RelationDialog's annotated fields to its layout views and sends clicks on the cancel and
 * confirm buttons to onViewClicked. The one-argument constructor searches the dialog window's
 * decor view, so setContentView must already have run. A lookup fails, naming the field, when a
 * view is missing or has the wrong type. unbind nulls the three fields and detaches both
 * listeners, and a second call throws.
 */
package com.brivetra.dating.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivetra.dating.R;

public class RelationDialog_ViewBinding implements Unbinder {
  private RelationDialog target;

  /**
   * Kept so unbind can detach the cancel button's listener.
   */
  private View view2131296534;

  /**
   * Holds the confirm button for the same reason.
   */
  private View view2131296533;

  @UiThread
  public RelationDialog_ViewBinding(RelationDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RelationDialog_ViewBinding(final RelationDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.dialog_relation_cancel, "field 'dialogRelationCancel' and method 'onViewClicked'");
    target.dialogRelationCancel = Utils.castView(view, R.id.dialog_relation_cancel, "field 'dialogRelationCancel'", TextView.class);
    view2131296534 = view;
    // Debouncing drops rapid repeated taps, so a double tap triggers onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The text view has no click handler, so only the field is assigned.
    target.dialogRelationTxt = Utils.findRequiredViewAsType(source, R.id.dialog_relation_txt, "field 'dialogRelationTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.dialog_relation_btn, "field 'dialogRelationBtn' and method 'onViewClicked'");
    target.dialogRelationBtn = Utils.castView(view, R.id.dialog_relation_btn, "field 'dialogRelationBtn'", TextView.class);
    view2131296533 = view;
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
    RelationDialog target = this.target;
    // A cleared target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dialogRelationCancel = null;
    target.dialogRelationTxt = null;
    target.dialogRelationBtn = null;

    view2131296534.setOnClickListener(null);
    view2131296534 = null;
    view2131296533.setOnClickListener(null);
    view2131296533 = null;
  }
}
