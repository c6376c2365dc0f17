/*
 * Connects FillinMyActivity's fields to its layout views and routes clicks to its onViewClicked
 * handler. The constructor looks up each view id under a source view, casts the view to the
 * field's type and writes it into the activity. It also attaches a debouncing click listener to
 * the head, gril, boy and submit views. Those four views are kept here so that unbind can remove
 * their listeners. unbind clears every field it set and may be called only once per binding.
 */
package com.brivetra.dating.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivetra.dating.R;
import com.brivetra.module_utils.customview.SlideLayout;

public class FillinMyActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the binding as already released.
   */
  private FillinMyActivity target;

  private View headView;
  private View grilView;
  private View boyView;
  private View btnView;

  @UiThread
  public FillinMyActivity_ViewBinding(FillinMyActivity target) {
    // Uses the window's decor view as the root, so any view in the activity's content can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FillinMyActivity_ViewBinding(final FillinMyActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a wrong view type throws at once, and the quoted field and method names
    // appear in the message.
    view = Utils.findRequiredView(source, R.id.fillin_my_head, "field 'fillinMyHead' and method 'onViewClicked'");
    target.fillinMyHead = Utils.castView(view, R.id.fillin_my_head, "field 'fillinMyHead'", ImageView.class);
    headView = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, then passes the view to
    // onViewClicked, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are looked up and cast in one step.
    target.fillinMyName = Utils.findRequiredViewAsType(source, R.id.fillin_my_name, "field 'fillinMyName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.fillin_my_gril, "field 'fillinMyGril' and method 'onViewClicked'");
    target.fillinMyGril = Utils.castView(view, R.id.fillin_my_gril, "field 'fillinMyGril'", TextView.class);
    grilView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fillin_my_boy, "field 'fillinMyBoy' and method 'onViewClicked'");
    target.fillinMyBoy = Utils.castView(view, R.id.fillin_my_boy, "field 'fillinMyBoy'", TextView.class);
    boyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fillin_my_btn, "field 'fillinMyBtn' and method 'onViewClicked'");
    target.fillinMyBtn = Utils.castView(view, R.id.fillin_my_btn, "field 'fillinMyBtn'", Button.class);
    btnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.flTreaty = Utils.findRequiredViewAsType(source, R.id.fil_treaty, "field 'flTreaty'", TextView.class);
    target.cb = Utils.findRequiredViewAsType(source, R.id.cb, "field 'cb'", CheckBox.class);
    target.finlinSlide = Utils.findRequiredViewAsType(source, R.id.finlin_slide, "field 'finlinSlide'", SlideLayout.class);
    target.fillinEtCode = Utils.findRequiredViewAsType(source, R.id.fillin_et_code, "field 'fillinEtCode'", EditText.class);
    target.fillinCodeHint = Utils.findRequiredViewAsType(source, R.id.fillin_code_hint, "field 'fillinCodeHint'", TextView.class);
    target.finlinVerifyHint = Utils.findRequiredViewAsType(source, R.id.finlin_verify_hint, "field 'finlinVerifyHint'", TextView.class);
    target.finlinDragHint = Utils.findRequiredViewAsType(source, R.id.finlin_drag_hint, "field 'finlinDragHint'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FillinMyActivity target = this.target;
    // A second call fails fast instead of clearing the bindings twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields means the activity no longer refers to its views after unbinding.
    target.fillinMyHead = null;
    target.fillinMyName = null;
    target.fillinMyGril = null;
    target.fillinMyBoy = null;
    target.fillinMyBtn = null;
    target.flTreaty = null;
    target.cb = null;
    target.finlinSlide = null;
    target.fillinEtCode = null;
    target.fillinCodeHint = null;
    target.finlinVerifyHint = null;
    target.finlinDragHint = null;

    // Removing the listeners drops their references to the activity that were captured through
    // target.
    headView.setOnClickListener(null);
    headView = null;
    grilView.setOnClickListener(null);
    grilView = null;
    boyView.setOnClickListener(null);
    boyView = null;
    btnView.setOnClickListener(null);
    btnView = null;
  }
}
