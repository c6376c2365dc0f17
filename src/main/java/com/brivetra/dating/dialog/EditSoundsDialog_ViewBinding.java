/*
 * Connects EditSoundsDialog's three annotated view fields to views found under a root view and
 * routes clicks on dialog_sound_txt to onViewClicked. unbind reverses this by clearing the fields
 * and the click listener, and it can run only once per binding.
 */
package com.brivetra.dating.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivetra.dating.R;

public class EditSoundsDialog_ViewBinding implements Unbinder {
  private EditSoundsDialog target;

  private View dialogSoundTxtView;

  @UiThread
  public EditSoundsDialog_ViewBinding(EditSoundsDialog target) {
    // Uses the dialog window's decor view as the root, so it must run after setContentView has
    // inflated the layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditSoundsDialog_ViewBinding(final EditSoundsDialog target, View source) {
    this.target = target;

    View view;
    // findRequired* throws when the id is missing or has the wrong type, and the message names the
    // field.
    target.dialogSoundImg = Utils.findRequiredViewAsType(source, R.id.dialog_sound_img, "field 'dialogSoundImg'", ImageView.class);
    target.dialogSoundTime = Utils.findRequiredViewAsType(source, R.id.dialog_sound_time, "field 'dialogSoundTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.dialog_sound_txt, "field 'dialogSoundTxt' and method 'onViewClicked'");
    target.dialogSoundTxt = Utils.castView(view, R.id.dialog_sound_txt, "field 'dialogSoundTxt'", TextView.class);
    dialogSoundTxtView = view;
    // The debouncing listener ignores a second click that arrives before the first has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EditSoundsDialog target = this.target;
    // A second unbind throws because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dialogSoundImg = null;
    target.dialogSoundTime = null;
    target.dialogSoundTxt = null;

    dialogSoundTxtView.setOnClickListener(null);
    dialogSoundTxtView = null;
  }
}
