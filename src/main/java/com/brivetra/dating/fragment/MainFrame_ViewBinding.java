/*
 * Connects MainFrame's view fields to the views under a given layout root and routes clicks on its
 * four buttons to MainFrame.onViewClicked. The constructor looks up each required id under source,
 * checks its class and stores it in the target's fields. For each button it also keeps the view
 * locally, so that unbind can later detach the listener. unbind must run once after the
 * constructor: it clears every field it set, removes the four listeners, and throws if it is
 * called again.
 */
package com.brivetra.dating.fragment;

import android.view.View;
import android.widget.FrameLayout;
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

public class MainFrame_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and set to null at the start of unbind; a null value marks the bindings
   * as already released.
   */
  private MainFrame target;

  /**
   * The button views are kept here, apart from the target's fields, because unbind sets those
   * fields to null before it removes the click listeners through these references.
   */
  private View mainBtn1View;
  private View mainBtn2View;
  private View mainBtn3View;
  private View mainBtn4View;

  @UiThread
  public MainFrame_ViewBinding(final MainFrame target, View source) {
    this.target = target;

    View view;
    target.mainFrame = Utils.findRequiredViewAsType(source, R.id.main_frame, "field 'mainFrame'", FrameLayout.class);
    target.mainImg1 = Utils.findRequiredViewAsType(source, R.id.main_img1, "field 'mainImg1'", ImageView.class);
    target.mainTxt1 = Utils.findRequiredViewAsType(source, R.id.main_txt1, "field 'mainTxt1'", TextView.class);
    // The description names both the field and the click method, so a failed lookup reports which
    // binding needed the view.
    view = Utils.findRequiredView(source, R.id.main_btn1, "field 'mainBtn1' and method 'onViewClicked'");
    target.mainBtn1 = Utils.castView(view, R.id.main_btn1, "field 'mainBtn1'", LinearLayout.class);
    mainBtn1View = view;
    // The debouncing listener drops a click that arrives before the re-enable task from an earlier
    // click has run on the main thread. It then forwards the clicked view, so onViewClicked can
    // tell the four buttons apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mainImg2 = Utils.findRequiredViewAsType(source, R.id.main_img2, "field 'mainImg2'", ImageView.class);
    target.mainTxt2 = Utils.findRequiredViewAsType(source, R.id.main_txt2, "field 'mainTxt2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.main_btn2, "field 'mainBtn2' and method 'onViewClicked'");
    target.mainBtn2 = Utils.castView(view, R.id.main_btn2, "field 'mainBtn2'", LinearLayout.class);
    mainBtn2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mainImg3 = Utils.findRequiredViewAsType(source, R.id.main_img3, "field 'mainImg3'", ImageView.class);
    target.mainTxt3 = Utils.findRequiredViewAsType(source, R.id.main_txt3, "field 'mainTxt3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.main_btn3, "field 'mainBtn3' and method 'onViewClicked'");
    target.mainBtn3 = Utils.castView(view, R.id.main_btn3, "field 'mainBtn3'", LinearLayout.class);
    mainBtn3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mainMsg = Utils.findRequiredViewAsType(source, R.id.main_msg, "field 'mainMsg'", TextView.class);
    target.mainImg4 = Utils.findRequiredViewAsType(source, R.id.main_img4, "field 'mainImg4'", ImageView.class);
    target.mainTxt4 = Utils.findRequiredViewAsType(source, R.id.main_txt4, "field 'mainTxt4'", TextView.class);
    view = Utils.findRequiredView(source, R.id.main_btn4, "field 'mainBtn4' and method 'onViewClicked'");
    target.mainBtn4 = Utils.castView(view, R.id.main_btn4, "field 'mainBtn4'", LinearLayout.class);
    mainBtn4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.honeySeekViceo = Utils.findRequiredViewAsType(source, R.id.honey_seek_viceo, "field 'honeySeekViceo'", TextView.class);
    target.honeySeekVideo = Utils.findRequiredViewAsType(source, R.id.honey_seek_video, "field 'honeySeekVideo'", TextView.class);
    target.honeyService = Utils.findRequiredViewAsType(source, R.id.honey_service, "field 'honeyService'", TextView.class);
    target.mainTab = Utils.findRequiredViewAsType(source, R.id.main_tab, "field 'mainTab'", LinearLayout.class);
    target.mainRelay = Utils.findRequiredViewAsType(source, R.id.main_relay, "field 'mainRelay'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainFrame target = this.target;
    // The field is read into a local and set to null before anything else, so a second call throws
    // here instead of reaching listener views that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainFrame = null;
    target.mainImg1 = null;
    target.mainTxt1 = null;
    target.mainBtn1 = null;
    target.mainImg2 = null;
    target.mainTxt2 = null;
    target.mainBtn2 = null;
    target.mainImg3 = null;
    target.mainTxt3 = null;
    target.mainBtn3 = null;
    target.mainMsg = null;
    target.mainImg4 = null;
    target.mainTxt4 = null;
    target.mainBtn4 = null;
    target.honeySeekViceo = null;
    target.honeySeekVideo = null;
    target.honeyService = null;
    target.mainTab = null;
    target.mainRelay = null;

    // Removing the listeners drops the anonymous classes' captured reference to target, so these
    // views no longer keep the fragment reachable.
    mainBtn1View.setOnClickListener(null);
    mainBtn1View = null;
    mainBtn2View.setOnClickListener(null);
    mainBtn2View = null;
    mainBtn3View.setOnClickListener(null);
    mainBtn3View = null;
    mainBtn4View.setOnClickListener(null);
    mainBtn4View = null;
  }
}
