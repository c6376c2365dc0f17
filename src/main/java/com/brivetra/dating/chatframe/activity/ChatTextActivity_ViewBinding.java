/*
 * Looks up each view of ChatTextActivity by id under a source view and stores it in the activity's
 * fields, throwing at once when one is missing or of the wrong class. For clickable views it also
 * keeps its own reference and attaches a DebouncingOnClickListener that forwards to the activity,
 * which filters rapid repeated clicks. The one-argument constructor searches the window's decor
 * view, so it must run after the activity's layout is set. unbind may run only once; it clears the
 * activity's fields first and then detaches the listeners.
 */
package com.brivetra.dating.chatframe.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivetra.dating.R;
import com.brivetra.module_utils.input.KeyboardListenLayout;

/**
 * Binds ChatTextActivity's views to its fields and routes the fourteen clickable ones to
 * onViewClicked, which tells them apart by id. unbind() undoes both.
 */
public class ChatTextActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, which is how a second unbind is detected.
   */
  private ChatTextActivity target;

  /**
   * Each of these fields keeps the clickable view itself, separate from the activity's typed
   * field, so unbind can still detach the listener after those fields are nulled.
   */
  private View chatTxtHead1View;

  private View chatTxtHead2View;

  private View chatTxtHead3View;

  private View chatTxtBackView;

  private View chatTxtFollowView;

  private View chatTxtMoreView;

  private View chatTxtSoundView;

  private View chatTxtBaoView;

  private View chatTxtAddView;

  private View chatTxtSendView;

  private View chatTxtGiftView;

  private View chatTxtPhoneView;

  private View chatTxtVideoView;

  private View chatTxtLayView;

  /**
   * Uses the window's decor view as the search root, so setContentView must already have run, or
   * the required lookups throw.
   */
  @UiThread
  public ChatTextActivity_ViewBinding(ChatTextActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source is the root searched by id. Every lookup is required, so a layout lacking one of these
   * ids, or holding a different view class, fails here at construction rather than later.
   */
  @UiThread
  public ChatTextActivity_ViewBinding(final ChatTextActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: it holds the plain View so it can be stored and given a
    // listener before the typed cast is assigned to the activity.
    View view;
    // Views with no click handling are found and cast in one call; the string only feeds the error
    // message that names the field.
    target.chatTxtBarrage = Utils.findRequiredViewAsType(source, R.id.chat_txt_barrage, "field 'chatTxtBarrage'", TextView.class);
    // Lookup and cast are split so the same View can receive the listener; the description names
    // both the field and the method for the error message.
    view = Utils.findRequiredView(source, R.id.chat_txt_head1, "field 'chatTxtHead1' and method 'onViewClicked'");
    target.chatTxtHead1 = Utils.castView(view, R.id.chat_txt_head1, "field 'chatTxtHead1'", ImageView.class);
    chatTxtHead1View = view;
    // Every click goes to the same onViewClicked with the clicked View, so the activity must
    // branch on its id; the debouncing base class calls doClick only for the clicks it lets
    // through.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The unread badges are bound between the heads; the order of lookups only changes which
    // missing view gets reported first.
    target.chatTxtUnread1 = Utils.findRequiredViewAsType(source, R.id.chat_txt_unread1, "field 'chatTxtUnread1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.chat_txt_head2, "field 'chatTxtHead2' and method 'onViewClicked'");
    target.chatTxtHead2 = Utils.castView(view, R.id.chat_txt_head2, "field 'chatTxtHead2'", ImageView.class);
    chatTxtHead2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.chatTxtUnread2 = Utils.findRequiredViewAsType(source, R.id.chat_txt_unread2, "field 'chatTxtUnread2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.chat_txt_head3, "field 'chatTxtHead3' and method 'onViewClicked'");
    target.chatTxtHead3 = Utils.castView(view, R.id.chat_txt_head3, "field 'chatTxtHead3'", ImageView.class);
    chatTxtHead3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.chatTxtUnread3 = Utils.findRequiredViewAsType(source, R.id.chat_txt_unread3, "field 'chatTxtUnread3'", TextView.class);
    // The back button shares onViewClicked with the others; nothing here finishes the activity.
    view = Utils.findRequiredView(source, R.id.chat_txt_back, "field 'chatTxtBack' and method 'onViewClicked'");
    target.chatTxtBack = Utils.castView(view, R.id.chat_txt_back, "field 'chatTxtBack'", ImageView.class);
    chatTxtBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.chatTxtName = Utils.findRequiredViewAsType(source, R.id.chat_txt_name, "field 'chatTxtName'", TextView.class);
    target.chatTxtDegree = Utils.findRequiredViewAsType(source, R.id.chat_txt_degree, "field 'chatTxtDegree'", TextView.class);
    target.chatTxtBrg = Utils.findRequiredViewAsType(source, R.id.chat_txt_brg, "field 'chatTxtBrg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.chat_txt_follow, "field 'chatTxtFollow' and method 'onViewClicked'");
    target.chatTxtFollow = Utils.castView(view, R.id.chat_txt_follow, "field 'chatTxtFollow'", ImageView.class);
    chatTxtFollowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.chat_txt_more, "field 'chatTxtMore' and method 'onViewClicked'");
    target.chatTxtMore = Utils.castView(view, R.id.chat_txt_more, "field 'chatTxtMore'", ImageView.class);
    chatTxtMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Only the reference is bound; no adapter or layout manager is set here.
    target.chatTxtRv = Utils.findRequiredViewAsType(source, R.id.chat_txt_rv, "field 'chatTxtRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.chat_txt_sound, "field 'chatTxtSound' and method 'onViewClicked'");
    target.chatTxtSound = Utils.castView(view, R.id.chat_txt_sound, "field 'chatTxtSound'", ImageView.class);
    chatTxtSoundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The EditText and chatTxtEditBtn get no click listener here.
    target.chatTxtEdit = Utils.findRequiredViewAsType(source, R.id.chat_txt_edit, "field 'chatTxtEdit'", EditText.class);
    target.chatTxtEditBtn = Utils.findRequiredViewAsType(source, R.id.chat_txt_edit_btn, "field 'chatTxtEditBtn'", Button.class);
    view = Utils.findRequiredView(source, R.id.chat_txt_bao, "field 'chatTxtBao' and method 'onViewClicked'");
    target.chatTxtBao = Utils.castView(view, R.id.chat_txt_bao, "field 'chatTxtBao'", ImageView.class);
    chatTxtBaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.chat_txt_add, "field 'chatTxtAdd' and method 'onViewClicked'");
    target.chatTxtAdd = Utils.castView(view, R.id.chat_txt_add, "field 'chatTxtAdd'", ImageView.class);
    chatTxtAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // chatTxtSend is a TextView, not an ImageView, yet it is routed the same way; castView checks
    // the class named here.
    view = Utils.findRequiredView(source, R.id.chat_txt_send, "field 'chatTxtSend' and method 'onViewClicked'");
    target.chatTxtSend = Utils.castView(view, R.id.chat_txt_send, "field 'chatTxtSend'", TextView.class);
    chatTxtSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.chatTxtEditlay = Utils.findRequiredViewAsType(source, R.id.chat_txt_editlay, "field 'chatTxtEditlay'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.chat_txt_gift, "field 'chatTxtGift' and method 'onViewClicked'");
    target.chatTxtGift = Utils.castView(view, R.id.chat_txt_gift, "field 'chatTxtGift'", ImageView.class);
    chatTxtGiftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.chat_txt_phone, "field 'chatTxtPhone' and method 'onViewClicked'");
    target.chatTxtPhone = Utils.castView(view, R.id.chat_txt_phone, "field 'chatTxtPhone'", ImageView.class);
    chatTxtPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.chat_txt_video, "field 'chatTxtVideo' and method 'onViewClicked'");
    target.chatTxtVideo = Utils.castView(view, R.id.chat_txt_video, "field 'chatTxtVideo'", ImageView.class);
    chatTxtVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Container layouts are bound without listeners.
    target.chatTxtGiftlay = Utils.findRequiredViewAsType(source, R.id.chat_txt_giftlay, "field 'chatTxtGiftlay'", ConstraintLayout.class);
    target.chatTxtFrame = Utils.findRequiredViewAsType(source, R.id.chat_txt_frame, "field 'chatTxtFrame'", FrameLayout.class);
    // The root layout is a KeyboardListenLayout and is itself clickable, so taps on its empty
    // space also reach onViewClicked with its id.
    view = Utils.findRequiredView(source, R.id.chat_txt_lay, "field 'chatTxtLay' and method 'onViewClicked'");
    target.chatTxtLay = Utils.castView(view, R.id.chat_txt_lay, "field 'chatTxtLay'", KeyboardListenLayout.class);
    chatTxtLayView = view;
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
    // Copying to a local before nulling the field lets the rest of the method clear the activity's
    // fields while this.target already reads null.
    ChatTextActivity target = this.target;
    // A second unbind throws here because the first one nulled target, so callers must unbind
    // exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these drops the activity's references to its views; reading any of these fields
    // afterward gives a NullPointerException.
    target.chatTxtBarrage = null;
    target.chatTxtHead1 = null;
    target.chatTxtUnread1 = null;
    target.chatTxtHead2 = null;
    target.chatTxtUnread2 = null;
    target.chatTxtHead3 = null;
    target.chatTxtUnread3 = null;
    target.chatTxtBack = null;
    target.chatTxtName = null;
    target.chatTxtDegree = null;
    target.chatTxtBrg = null;
    target.chatTxtFollow = null;
    target.chatTxtMore = null;
    target.chatTxtRv = null;
    target.chatTxtSound = null;
    target.chatTxtEdit = null;
    target.chatTxtEditBtn = null;
    target.chatTxtBao = null;
    target.chatTxtAdd = null;
    target.chatTxtSend = null;
    target.chatTxtEditlay = null;
    target.chatTxtGift = null;
    target.chatTxtPhone = null;
    target.chatTxtVideo = null;
    target.chatTxtGiftlay = null;
    target.chatTxtFrame = null;
    target.chatTxtLay = null;

    // Each listener is removed before its reference is dropped, so a click arriving after unbind
    // no longer calls onViewClicked on the unbound activity.
    chatTxtHead1View.setOnClickListener(null);
    chatTxtHead1View = null;
    chatTxtHead2View.setOnClickListener(null);
    chatTxtHead2View = null;
    chatTxtHead3View.setOnClickListener(null);
    chatTxtHead3View = null;
    chatTxtBackView.setOnClickListener(null);
    chatTxtBackView = null;
    chatTxtFollowView.setOnClickListener(null);
    chatTxtFollowView = null;
    chatTxtMoreView.setOnClickListener(null);
    chatTxtMoreView = null;
    chatTxtSoundView.setOnClickListener(null);
    chatTxtSoundView = null;
    chatTxtBaoView.setOnClickListener(null);
    chatTxtBaoView = null;
    chatTxtAddView.setOnClickListener(null);
    chatTxtAddView = null;
    chatTxtSendView.setOnClickListener(null);
    chatTxtSendView = null;
    chatTxtGiftView.setOnClickListener(null);
    chatTxtGiftView = null;
    chatTxtPhoneView.setOnClickListener(null);
    chatTxtPhoneView = null;
    chatTxtVideoView.setOnClickListener(null);
    chatTxtVideoView = null;
    chatTxtLayView.setOnClickListener(null);
    chatTxtLayView = null;
  }
}
