/*
 * Links ReportDialog's annotated fields to its layout views and sends clicks on the cancel and
 * submit buttons to onViewClicked. The one-argument constructor searches the dialog window's decor
 * view, so setContentView must already have run. A lookup fails, naming the field, when a view is
 * missing or has the wrong type. unbind clears the three fields and both listeners and throws if
 * it is called twice.
 */
package com.brivetra.dating.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivetra.dating.R;

public class ReportDialog_ViewBinding implements Unbinder {
  private ReportDialog target;

  /**
   * Kept so unbind can detach the cancel button's listener.
   */
  private View view2131296538;

  /**
   * Holds the submit button for the same reason.
   */
  private View view2131296537;

  @UiThread
  public ReportDialog_ViewBinding(ReportDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReportDialog_ViewBinding(final ReportDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.dialog_report_cancel, "field 'dialogReportCancel' and method 'onViewClicked'");
    target.dialogReportCancel = Utils.castView(view, R.id.dialog_report_cancel, "field 'dialogReportCancel'", TextView.class);
    view2131296538 = view;
    // Debouncing drops rapid repeated taps, so a double tap cannot start two report requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The list has no click handler here; row taps are handled by the adapter's item listener.
    target.dialogReportRey = Utils.findRequiredViewAsType(source, R.id.dialog_report_rey, "field 'dialogReportRey'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.dialog_report_btn, "field 'dialogReportBtn' and method 'onViewClicked'");
    target.dialogReportBtn = Utils.castView(view, R.id.dialog_report_btn, "field 'dialogReportBtn'", TextView.class);
    view2131296537 = view;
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
    ReportDialog target = this.target;
    // A cleared target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dialogReportCancel = null;
    target.dialogReportRey = null;
    target.dialogReportBtn = null;

    view2131296538.setOnClickListener(null);
    view2131296538 = null;
    view2131296537.setOnClickListener(null);
    view2131296537 = null;
  }
}
