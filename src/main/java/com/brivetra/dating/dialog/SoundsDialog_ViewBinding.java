/*
 * Looks up SoundsDialog's image view and two text views by id and assigns them. No click listeners
 * are set, so unbind only clears the three fields, and a second unbind throws.
 */
package com.brivetra.dating.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivetra.dating.R;

public class SoundsDialog_ViewBinding implements Unbinder {
  private SoundsDialog target;

  @UiThread
  public SoundsDialog_ViewBinding(SoundsDialog target) {
    // Searches the window's decor view, which holds the content view that onCreate sets before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SoundsDialog_ViewBinding(SoundsDialog target, View source) {
    this.target = target;

    target.dialogSoundImg = Utils.findRequiredViewAsType(source, R.id.dialog_sound_img, "field 'dialogSoundImg'", ImageView.class);
    target.dialogSoundTime = Utils.findRequiredViewAsType(source, R.id.dialog_sound_time, "field 'dialogSoundTime'", TextView.class);
    target.dialogSoundTxt = Utils.findRequiredViewAsType(source, R.id.dialog_sound_txt, "field 'dialogSoundTxt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SoundsDialog target = this.target;
    // The first unbind clears target, so a repeated call stops here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dialogSoundImg = null;
    target.dialogSoundTime = null;
    target.dialogSoundTxt = null;
  }
}
