/*
 * Links ReplyToDialog's cancel view and three reply views to its fields and sends a click on each
 * of them to onViewClicked. The one-argument constructor searches the dialog window's decor view,
 * so the layout must already be set. Each lookup fails, naming the field, when the view is missing
 * or is not a TextView. Each of the four views is kept in its own field so that unbind can later
 * detach its listener. unbind clears the dialog's four fields and listeners and throws if it is
 * called again.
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

public class ReplyToDialog_ViewBinding implements Unbinder {
  private ReplyToDialog target;

  /**
   * Cancel view, kept so its listener can be detached later.
   */
  private View view2131297111;

  /**
   * First reply view, kept for unbind.
   */
  private View view2131297112;

  /**
   * Second reply view, kept for unbind.
   */
  private View view2131297113;

  /**
   * Third reply view, kept for unbind.
   */
  private View view2131297114;

  @UiThread
  public ReplyToDialog_ViewBinding(ReplyToDialog target) {
    // The decor view is the search root, so this constructor needs setContentView to have run
    // already.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReplyToDialog_ViewBinding(final ReplyToDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.replyto_cancel, "field 'replytoCancel' and method 'onViewClicked'");
    target.replytoCancel = Utils.castView(view, R.id.replyto_cancel, "field 'replytoCancel'", TextView.class);
    view2131297111 = view;
    // The debouncing listener drops rapid repeated taps, so one reply is not sent twice by a
    // double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.replyto_txt1, "field 'replytoTxt1' and method 'onViewClicked'");
    target.replytoTxt1 = Utils.castView(view, R.id.replyto_txt1, "field 'replytoTxt1'", TextView.class);
    view2131297112 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.replyto_txt2, "field 'replytoTxt2' and method 'onViewClicked'");
    target.replytoTxt2 = Utils.castView(view, R.id.replyto_txt2, "field 'replytoTxt2'", TextView.class);
    view2131297113 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.replyto_txt3, "field 'replytoTxt3' and method 'onViewClicked'");
    target.replytoTxt3 = Utils.castView(view, R.id.replyto_txt3, "field 'replytoTxt3'", TextView.class);
    view2131297114 = view;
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
    ReplyToDialog target = this.target;
    // A cleared target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.replytoCancel = null;
    target.replytoTxt1 = null;
    target.replytoTxt2 = null;
    target.replytoTxt3 = null;

    // Removing each listener stops a stray click from reaching a dialog whose fields are now null.
    view2131297111.setOnClickListener(null);
    view2131297111 = null;
    view2131297112.setOnClickListener(null);
    view2131297112 = null;
    view2131297113.setOnClickListener(null);
    view2131297113 = null;
    view2131297114.setOnClickListener(null);
    view2131297114 = null;
  }
}
