/*
 * Assigns SendVideoActivity's seven view fields from a root view and routes clicks on five of them
 * to the single onViewClicked(View). It passes the clicked view so its id selects the branch.
 * unbind clears the fields and detaches those five listeners. The one-argument constructor uses
 * the decor view, so the content view must be set beforehand. A missing id or a wrong view type
 * throws during lookup.
 */
package com.brivetra.dating.homepageframe.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivetra.dating.R;

public class SendVideoActivity_ViewBinding implements Unbinder {
  private SendVideoActivity target;

  /**
   * Each clickable view has one reference, held so unbind can remove its listener. The edit text
   * and path label get no handler and need none.
   */
  private View backView;

  private View btnView;

  private View deleteView;

  private View imgView;

  private View addView;

  @UiThread
  public SendVideoActivity_ViewBinding(SendVideoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SendVideoActivity_ViewBinding(final SendVideoActivity target, View source) {
    // Stored first, and unbind relies on it being non-null to detect a repeated call.
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.send_video_back, "field 'sendVideoBack' and method 'onViewClicked'");
    // castView checks the type of the view already found, so one lookup serves both the field and
    // the listener.
    target.sendVideoBack = Utils.castView(view, R.id.send_video_back, "field 'sendVideoBack'", TextView.class);
    backView = view;
    // Debounced, so quick repeated taps, such as on Send, do not reach onViewClicked twice in a
    // row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.send_video_btn, "field 'sendVideoBtn' and method 'onViewClicked'");
    target.sendVideoBtn = Utils.castView(view, R.id.send_video_btn, "field 'sendVideoBtn'", TextView.class);
    btnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Looked up without a listener, since its text is only read when Send is tapped.
    target.sendVideoEdit = Utils.findRequiredViewAsType(source, R.id.send_video_edit, "field 'sendVideoEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.send_video_delete, "field 'sendVideoDelete' and method 'onViewClicked'");
    target.sendVideoDelete = Utils.castView(view, R.id.send_video_delete, "field 'sendVideoDelete'", LinearLayout.class);
    deleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.send_video_img, "field 'sendVideoImg' and method 'onViewClicked'");
    target.sendVideoImg = Utils.castView(view, R.id.send_video_img, "field 'sendVideoImg'", ImageView.class);
    imgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Also has no listener. It is shown and hidden by onActivityResult and by the delete branch.
    target.sendVideoPath = Utils.findRequiredViewAsType(source, R.id.send_video_path, "field 'sendVideoPath'", TextView.class);
    view = Utils.findRequiredView(source, R.id.send_video_add, "field 'sendVideoAdd' and method 'onViewClicked'");
    target.sendVideoAdd = Utils.castView(view, R.id.send_video_add, "field 'sendVideoAdd'", RelativeLayout.class);
    addView = view;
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
    SendVideoActivity target = this.target;
    // A second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled before the listeners are removed, and the activity must not use them
    // afterwards.
    target.sendVideoBack = null;
    target.sendVideoBtn = null;
    target.sendVideoEdit = null;
    target.sendVideoDelete = null;
    target.sendVideoImg = null;
    target.sendVideoPath = null;
    target.sendVideoAdd = null;

    // Each listener is detached and its reference dropped, so the views no longer hold the
    // activity through the listener.
    backView.setOnClickListener(null);
    backView = null;
    btnView.setOnClickListener(null);
    btnView = null;
    deleteView.setOnClickListener(null);
    deleteView = null;
    imgView.setOnClickListener(null);
    imgView = null;
    addView.setOnClickListener(null);
    addView = null;
  }
}
