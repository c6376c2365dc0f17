/*
 * Connects FeedBackActivity's back button, edit text and submit button. Back and submit get click
 * listeners that call onViewClicked. The edit text is only looked up and assigned, so it needs no
 * saved reference. unbind clears the fields and the two listeners, and it throws if called a
 * second time.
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

/**
 * Binds FeedBackActivity's views; back and submit clicks go to onViewClicked.
 */
public class FeedBackActivity_ViewBinding implements Unbinder {
  private FeedBackActivity target;

  /**
   * Saved so unbind can remove the back button's listener.
   */
  private View feedbackBackView;

  private View feedbackBtnView;

  @UiThread
  public FeedBackActivity_ViewBinding(FeedBackActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedBackActivity_ViewBinding(final FeedBackActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.feedback_back, "field 'feedbackBack' and method 'onViewClicked'");
    target.feedbackBack = Utils.castView(view, R.id.feedback_back, "field 'feedbackBack'", TextView.class);
    feedbackBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The edit text is only looked up and typed; it has no listener, so it needs no view field for
    // unbind.
    target.feedbackEdit = Utils.findRequiredViewAsType(source, R.id.feedback_edit, "field 'feedbackEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.feedback_btn, "field 'feedbackBtn' and method 'onViewClicked'");
    target.feedbackBtn = Utils.castView(view, R.id.feedback_btn, "field 'feedbackBtn'", TextView.class);
    feedbackBtnView = view;
    // Submit clicks are debounced like back, so the feedback is not sent twice by a quick double
    // tap.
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
    FeedBackActivity target = this.target;
    // target becomes null after the first unbind, so a repeated call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.feedbackBack = null;
    target.feedbackEdit = null;
    target.feedbackBtn = null;

    // The edit text is absent here because it never received a listener.
    feedbackBackView.setOnClickListener(null);
    feedbackBackView = null;
    feedbackBtnView.setOnClickListener(null);
    feedbackBtnView = null;
  }
}
