/*
 * Connects FaceAuthActivity's three annotated fields to their layout views and sends clicks on all
 * three to onViewClicked. Each view is found in the activity's decor view, set on the target, and
 * kept in a private field so unbind can remove its listener later. unbind runs at most once: it
 * clears the target, the fields and the listeners so the views no longer point back into the
 * activity.
 */
package com.brivetra.dating.minframe.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivetra.dating.R;

/**
 * Binds FaceAuthActivity's views; back, photo and submit clicks go to onViewClicked.
 */
public class FaceAuthActivity_ViewBinding implements Unbinder {
  private FaceAuthActivity target;

  /**
   * Kept only so unbind can detach this listener; the same goes for the two fields below.
   */
  private View faceAuthBackView;

  private View faceAuthImgView;

  private View faceAuthBtnView;

  @UiThread
  public FaceAuthActivity_ViewBinding(FaceAuthActivity target) {
    // With no source view given, the whole window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FaceAuthActivity_ViewBinding(final FaceAuthActivity target, View source) {
    this.target = target;

    View view;
    // ButterKnife's findRequiredView throws if the layout lacks this id, so a renamed id fails at
    // bind time instead of leaving a null field.
    view = Utils.findRequiredView(source, R.id.face_auth_back, "field 'faceAuthBack' and method 'onViewClicked'");
    target.faceAuthBack = Utils.castView(view, R.id.face_auth_back, "field 'faceAuthBack'", TextView.class);
    faceAuthBackView = view;
    // DebouncingOnClickListener drops rapid repeated clicks, so a double tap on submit does not
    // start two uploads.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.face_auth_img, "field 'faceAuthImg' and method 'onViewClicked'");
    target.faceAuthImg = Utils.castView(view, R.id.face_auth_img, "field 'faceAuthImg'", ImageView.class);
    faceAuthImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.face_auth_btn, "field 'faceAuthBtn' and method 'onViewClicked'");
    target.faceAuthBtn = Utils.castView(view, R.id.face_auth_btn, "field 'faceAuthBtn'", TextView.class);
    faceAuthBtnView = view;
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
    FaceAuthActivity target = this.target;
    // A second unbind fails loudly, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.faceAuthBack = null;
    target.faceAuthImg = null;
    target.faceAuthBtn = null;

    // Listeners are removed before the references are dropped, so a late click cannot reach a
    // finished activity.
    faceAuthBackView.setOnClickListener(null);
    faceAuthBackView = null;
    faceAuthImgView.setOnClickListener(null);
    faceAuthImgView = null;
    faceAuthBtnView.setOnClickListener(null);
    faceAuthBtnView = null;
  }
}
