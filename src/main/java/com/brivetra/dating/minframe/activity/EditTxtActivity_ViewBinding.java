/*
 * Connects an EditTxtActivity to its six layout views and sends taps on the save and back views to
 * its onViewClicked. The constructor finds and casts each required id and gives the two clickable
 * views debounced listeners. unbind, allowed once, nulls the fields and detaches those listeners.
 */
package com.brivetra.dating.minframe.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivetra.dating.R;

public class EditTxtActivity_ViewBinding implements Unbinder {
  private EditTxtActivity target;

  /**
   * This field and the next hold the save and back views only so unbind can remove their
   * listeners.
   */
  private View view2131296643;

  private View view2131296642;

  @UiThread
  public EditTxtActivity_ViewBinding(EditTxtActivity target) {
    // Searches the whole window, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditTxtActivity_ViewBinding(final EditTxtActivity target, View source) {
    this.target = target;

    View view;
    target.editTxtTitle = Utils.findRequiredViewAsType(source, R.id.edit_txt_title, "field 'editTxtTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.edit_txt_btn, "field 'editTxtBtn' and method 'onViewClicked'");
    target.editTxtBtn = Utils.castView(view, R.id.edit_txt_btn, "field 'editTxtBtn'", TextView.class);
    view2131296643 = view;
    // The listener captures target; unbind detaches it so the view stops holding the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_txt_back, "field 'editTxtBack' and method 'onViewClicked'");
    target.editTxtBack = Utils.castView(view, R.id.edit_txt_back, "field 'editTxtBack'", TextView.class);
    view2131296642 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Both EditTexts are bound, even though init shows only one of them per mode.
    target.editTxtName = Utils.findRequiredViewAsType(source, R.id.edit_txt_name, "field 'editTxtName'", EditText.class);
    target.editTxtEdit = Utils.findRequiredViewAsType(source, R.id.edit_txt_edit, "field 'editTxtEdit'", EditText.class);
    target.editTxtNum = Utils.findRequiredViewAsType(source, R.id.edit_txt_num, "field 'editTxtNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditTxtActivity target = this.target;
    // Thrown on a second call, because target is cleared just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editTxtTitle = null;
    target.editTxtBtn = null;
    target.editTxtBack = null;
    target.editTxtName = null;
    target.editTxtEdit = null;
    target.editTxtNum = null;

    // Not null here: a failed constructor throws and leaves no binding object.
    view2131296643.setOnClickListener(null);
    view2131296643 = null;
    view2131296642.setOnClickListener(null);
    view2131296642 = null;
  }
}
