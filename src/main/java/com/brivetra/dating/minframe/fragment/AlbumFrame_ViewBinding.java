/*
 * Attaches the album fragment's RecyclerView field to its layout view and clears it again under
 * ButterKnife's Unbinder contract.
 */
package com.brivetra.dating.minframe.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivetra.dating.R;

public class AlbumFrame_ViewBinding implements Unbinder {
  private AlbumFrame target;

  @UiThread
  public AlbumFrame_ViewBinding(AlbumFrame target, View source) {
    this.target = target;

    // Throws if the layout lacks album_rey or that view is not a RecyclerView, so the layout and
    // the field type must agree.
    target.albumRey = Utils.findRequiredViewAsType(source, R.id.album_rey, "field 'albumRey'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AlbumFrame target = this.target;
    // A second unbind is rejected rather than ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.albumRey = null;
  }
}
