/*
 * Looks up twenty-two views by id in a MeansFrame layout, casts each to its widget type and stores
 * it in a field of the given fragment, and wires three of them to the fragment's click handlers.
 * All lookups happen eagerly in the constructor, so a missing id or a wrong widget type fails at
 * bind time with an IllegalStateException naming the field, not later as a null or a bad cast.
 * unbind may run only once after binding; it nulls every field the constructor set and detaches
 * the three listeners.
 */
package com.brivetra.dating.minframe.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivetra.dating.R;

public class MeansFrame_ViewBinding implements Unbinder {
  /**
   * The bound fragment, set to null by unbind; a null here is how a second unbind call is
   * detected.
   */
  private MeansFrame target;

  /**
   * Kept only so unbind can remove this view's click listener; the fragment's own field for the
   * same view is nulled separately.
   */
  private View giftMoreView;

  private View rlay1BtnView;

  private View rlay2BtnView;

  @UiThread
  public MeansFrame_ViewBinding(final MeansFrame target, View source) {
    this.target = target;

    target.meansLabelrey = Utils.findRequiredViewAsType(source, R.id.means_labelrey, "field 'meansLabelrey'", RecyclerView.class);
    View view;
    // findRequiredView and castView are used in two steps, not findRequiredViewAsType, because the
    // untyped View is needed to attach the listener and to keep for unbind; the description string
    // goes into the error message if the id is absent.
    view = Utils.findRequiredView(source, R.id.means_gift_more, "field 'meansGiftMore' and method 'onViewClicked'");
    target.meansGiftMore = Utils.castView(view, R.id.means_gift_more, "field 'meansGiftMore'", TextView.class);
    giftMoreView = view;
    // After one click, the debouncing listener ignores further clicks on any debounced view until
    // a re-enable posted to the main thread has run, so a fast double tap reaches the fragment
    // once. This listener calls the no-argument onViewClicked, while the two button listeners
    // below pass the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.meansGiftrey = Utils.findRequiredViewAsType(source, R.id.means_giftrey, "field 'meansGiftrey'", RecyclerView.class);
    target.meansGiftLay = Utils.findRequiredViewAsType(source, R.id.means_gift_lay, "field 'meansGiftLay'", LinearLayout.class);
    target.minDetailsLaytxt = Utils.findRequiredViewAsType(source, R.id.min_details_laytxt, "field 'minDetailsLaytxt'", TextView.class);
    target.minDetailsLike = Utils.findRequiredViewAsType(source, R.id.min_details_like, "field 'minDetailsLike'", TextView.class);
    target.minDetailsPhone = Utils.findRequiredViewAsType(source, R.id.min_details_phone, "field 'minDetailsPhone'", TextView.class);
    target.minDetailsPmoney = Utils.findRequiredViewAsType(source, R.id.min_details_pmoney, "field 'minDetailsPmoney'", TextView.class);
    target.minDetailsSmoney = Utils.findRequiredViewAsType(source, R.id.min_details_smoney, "field 'minDetailsSmoney'", TextView.class);
    target.minDetailsRelay1 = Utils.findRequiredViewAsType(source, R.id.min_details_relay1, "field 'minDetailsRelay1'", RelativeLayout.class);
    target.minDetailsRelay2 = Utils.findRequiredViewAsType(source, R.id.min_details_relay2, "field 'minDetailsRelay2'", RelativeLayout.class);
    target.minDetailsRlay1Img2 = Utils.findRequiredViewAsType(source, R.id.min_details_rlay1_img2, "field 'minDetailsRlay1Img2'", ImageView.class);
    target.minDetailsRlay1Img1 = Utils.findRequiredViewAsType(source, R.id.min_details_rlay1_img1, "field 'minDetailsRlay1Img1'", ImageView.class);
    target.minDetailsRlay1Txt1 = Utils.findRequiredViewAsType(source, R.id.min_details_rlay1_txt1, "field 'minDetailsRlay1Txt1'", TextView.class);
    target.minDetailsRlay1Txt2 = Utils.findRequiredViewAsType(source, R.id.min_details_rlay1_txt2, "field 'minDetailsRlay1Txt2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.min_details_rlay1_btn, "field 'minDetailsRlay1Btn' and method 'onViewClicked'");
    target.minDetailsRlay1Btn = Utils.castView(view, R.id.min_details_rlay1_btn, "field 'minDetailsRlay1Btn'", ImageView.class);
    rlay1BtnView = view;
    // Both button listeners hand the clicked view to the same onViewClicked(View), so the view
    // passed in is what tells min_details_rlay1_btn and min_details_rlay2_btn apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.minDetailsRlay2Img2 = Utils.findRequiredViewAsType(source, R.id.min_details_rlay2_img2, "field 'minDetailsRlay2Img2'", ImageView.class);
    target.minDetailsRlay2Img1 = Utils.findRequiredViewAsType(source, R.id.min_details_rlay2_img1, "field 'minDetailsRlay2Img1'", ImageView.class);
    target.minDetailsRlay2Txt1 = Utils.findRequiredViewAsType(source, R.id.min_details_rlay2_txt1, "field 'minDetailsRlay2Txt1'", TextView.class);
    target.minDetailsRlay2Txt2 = Utils.findRequiredViewAsType(source, R.id.min_details_rlay2_txt2, "field 'minDetailsRlay2Txt2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.min_details_rlay2_btn, "field 'minDetailsRlay2Btn' and method 'onViewClicked'");
    target.minDetailsRlay2Btn = Utils.castView(view, R.id.min_details_rlay2_btn, "field 'minDetailsRlay2Btn'", ImageView.class);
    rlay2BtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.minDetailsMoneylay = Utils.findRequiredViewAsType(source, R.id.min_details_moneylay, "field 'minDetailsMoneylay'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MeansFrame target = this.target;
    // Calling unbind a second time throws here instead of clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the layout's views; any code that
    // reads them after this sees null.
    target.meansLabelrey = null;
    target.meansGiftMore = null;
    target.meansGiftrey = null;
    target.meansGiftLay = null;
    target.minDetailsLaytxt = null;
    target.minDetailsLike = null;
    target.minDetailsPhone = null;
    target.minDetailsPmoney = null;
    target.minDetailsSmoney = null;
    target.minDetailsRelay1 = null;
    target.minDetailsRelay2 = null;
    target.minDetailsRlay1Img2 = null;
    target.minDetailsRlay1Img1 = null;
    target.minDetailsRlay1Txt1 = null;
    target.minDetailsRlay1Txt2 = null;
    target.minDetailsRlay1Btn = null;
    target.minDetailsRlay2Img2 = null;
    target.minDetailsRlay2Img1 = null;
    target.minDetailsRlay2Txt1 = null;
    target.minDetailsRlay2Txt2 = null;
    target.minDetailsRlay2Btn = null;
    target.minDetailsMoneylay = null;

    // Each anonymous listener captures the fragment as target, so removing them stops a view that
    // outlives this binding from keeping the fragment reachable or calling into it after its
    // fields are null.
    giftMoreView.setOnClickListener(null);
    giftMoreView = null;
    rlay1BtnView.setOnClickListener(null);
    rlay1BtnView = null;
    rlay2BtnView.setOnClickListener(null);
    rlay2BtnView = null;
  }
}
