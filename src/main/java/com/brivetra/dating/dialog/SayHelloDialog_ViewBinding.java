/*
 * Connects a SayHelloDialog to the views in its layout. The constructor looks up every annotated
 * view by id, stores it in the matching field of the dialog and wires the five clickable views to
 * onViewClicked. unbind reverses this by nulling the dialog's fields and removing the listeners,
 * and it may be called only once. A lookup throws an IllegalStateException naming the field when
 * an id is missing or the view has the wrong type, so the layout must hold all nine ids with
 * matching widget types.
 */
package com.brivetra.dating.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivetra.dating.R;

public class SayHelloDialog_ViewBinding implements Unbinder {
  /**
   * The dialog being bound; unbind sets it to null, which is how a second unbind is detected.
   */
  private SayHelloDialog target;

  /**
   * Kept only so unbind can detach its listener; the same holds for the other four click views
   * below.
   */
  private View closeClickView;

  private View txt1ClickView;

  private View txt2ClickView;

  private View txt3ClickView;

  private View sendClickView;

  /**
   * Searches from the window's decor view, so it must run after setContentView, as
   * SayHelloDialog.onCreate arranges.
   */
  @UiThread
  public SayHelloDialog_ViewBinding(SayHelloDialog dialog) {
    this(dialog, dialog.getWindow().getDecorView());
  }

  @UiThread
  public SayHelloDialog_ViewBinding(final SayHelloDialog target, View source) {
    this.target = target;

    View view;
    // The description string goes into the exception text when the view is missing, so it names
    // both the field and the handler.
    view = Utils.findRequiredView(source, R.id.dialog_sayhello_close, "field 'dialogSayhelloClose' and method 'onViewClicked'");
    target.dialogSayhelloClose = Utils.castView(view, R.id.dialog_sayhello_close, "field 'dialogSayhelloClose'", ImageView.class);
    closeClickView = view;
    // The debouncing listener ignores further clicks on any debounced view until a runnable posted
    // on the first click runs on the main thread, so a fast double tap on send usually calls
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The avatar and name views are only looked up and type-checked; they get no listeners.
    target.dialogSayhelloHead = Utils.findRequiredViewAsType(source, R.id.dialog_sayhello_head, "field 'dialogSayhelloHead'", ImageView.class);
    target.dialogSayhelloName = Utils.findRequiredViewAsType(source, R.id.dialog_sayhello_name, "field 'dialogSayhelloName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.dialog_sayhello_txt1, "field 'dialogSayhelloTxt1' and method 'onViewClicked'");
    target.dialogSayhelloTxt1 = Utils.castView(view, R.id.dialog_sayhello_txt1, "field 'dialogSayhelloTxt1'", TextView.class);
    txt1ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_sayhello_txt2, "field 'dialogSayhelloTxt2' and method 'onViewClicked'");
    target.dialogSayhelloTxt2 = Utils.castView(view, R.id.dialog_sayhello_txt2, "field 'dialogSayhelloTxt2'", TextView.class);
    txt2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_sayhello_txt3, "field 'dialogSayhelloTxt3' and method 'onViewClicked'");
    target.dialogSayhelloTxt3 = Utils.castView(view, R.id.dialog_sayhello_txt3, "field 'dialogSayhelloTxt3'", TextView.class);
    txt3ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.dialogSayhelloEdit = Utils.findRequiredViewAsType(source, R.id.dialog_sayhello_edit, "field 'dialogSayhelloEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.dialog_sayhello_send, "field 'dialogSayhelloSend' and method 'onViewClicked'");
    target.dialogSayhelloSend = Utils.castView(view, R.id.dialog_sayhello_send, "field 'dialogSayhelloSend'", Button.class);
    sendClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // dialogSayhelloBtn is looked up and typed like the others but gets no click listener.
    target.dialogSayhelloBtn = Utils.findRequiredViewAsType(source, R.id.dialog_sayhello_btn, "field 'dialogSayhelloBtn'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SayHelloDialog target = this.target;
    // A second call throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dialogSayhelloClose = null;
    target.dialogSayhelloHead = null;
    target.dialogSayhelloName = null;
    target.dialogSayhelloTxt1 = null;
    target.dialogSayhelloTxt2 = null;
    target.dialogSayhelloTxt3 = null;
    target.dialogSayhelloEdit = null;
    target.dialogSayhelloSend = null;
    target.dialogSayhelloBtn = null;

    // Removing the listeners drops the references the views hold back to the dialog through the
    // anonymous listeners.
    closeClickView.setOnClickListener(null);
    closeClickView = null;
    txt1ClickView.setOnClickListener(null);
    txt1ClickView = null;
    txt2ClickView.setOnClickListener(null);
    txt2ClickView = null;
    txt3ClickView.setOnClickListener(null);
    txt3ClickView = null;
    sendClickView.setOnClickListener(null);
    sendClickView = null;
  }
}
