/*
 * Connects NoticeActivity to its layout. The constructor finds nine views by id under a root,
 * stores them in the activity's fields and sends taps on eight of them to onViewClicked through
 * debouncing listeners. Each clickable view is also kept in a field of its own here so unbind can
 * detach its listener. unbind clears the activity's fields, then removes the eight listeners, and
 * leaves the binding unusable.
 */
package com.brivetra.dating.minframe.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivetra.dating.R;

public class NoticeActivity_ViewBinding implements Unbinder {
  private NoticeActivity target;

  /**
   * Each of these eight fields keeps one clickable view, assigned in the constructor, so unbind
   * can remove its listener.
   */
  private View view7f0902ed;

  private View view7f0902f4;

  private View view7f0902f3;

  private View view7f0902f0;

  private View view7f0902f1;

  private View view7f0902ee;

  private View view7f0902f2;

  private View view7f0902ef;

  @UiThread
  public NoticeActivity_ViewBinding(NoticeActivity target) {
    // Uses the window's decor view as root, so setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NoticeActivity_ViewBinding(final NoticeActivity target, View source) {
    // The stored target is also what unbind checks to detect a second call.
    this.target = target;

    View view;
    // findRequiredView throws with this description if the id is not in the layout, and castView
    // throws if the view is not a TextView.
    view = Utils.findRequiredView(source, R.id.notice_back, "field 'noticeBack' and method 'onViewClicked'");
    target.noticeBack = Utils.castView(view, R.id.notice_back, "field 'noticeBack'", TextView.class);
    view7f0902ed = view;
    // The debouncing listener drops a tap that arrives before an earlier debounced tap has
    // finished being handled, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the tapped view on; onViewClicked picks the action by its id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.notice_msg_sound, "field 'noticeMsgSound' and method 'onViewClicked'");
    target.noticeMsgSound = Utils.castView(view, R.id.notice_msg_sound, "field 'noticeMsgSound'", ImageView.class);
    view7f0902f4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.notice_msg_shock, "field 'noticeMsgShock' and method 'onViewClicked'");
    target.noticeMsgShock = Utils.castView(view, R.id.notice_msg_shock, "field 'noticeMsgShock'", ImageView.class);
    view7f0902f3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.notice_call_shock, "field 'noticeCallShock' and method 'onViewClicked'");
    target.noticeCallShock = Utils.castView(view, R.id.notice_call_shock, "field 'noticeCallShock'", ImageView.class);
    view7f0902f0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.notice_call_sound, "field 'noticeCallSound' and method 'onViewClicked'");
    target.noticeCallSound = Utils.castView(view, R.id.notice_call_sound, "field 'noticeCallSound'", ImageView.class);
    view7f0902f1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.notice_call_disturb, "field 'noticeCallDisturb' and method 'onViewClicked'");
    target.noticeCallDisturb = Utils.castView(view, R.id.notice_call_disturb, "field 'noticeCallDisturb'", ImageView.class);
    view7f0902ee = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The time label is clickable as well; in the activity it opens the time dialog.
    view = Utils.findRequiredView(source, R.id.notice_call_time, "field 'noticeCallTime' and method 'onViewClicked'");
    target.noticeCallTime = Utils.castView(view, R.id.notice_call_time, "field 'noticeCallTime'", TextView.class);
    view7f0902f2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.notice_call_follow, "field 'noticeCallFollow' and method 'onViewClicked'");
    target.noticeCallFollow = Utils.castView(view, R.id.notice_call_follow, "field 'noticeCallFollow'", ImageView.class);
    view7f0902ef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // noticeRelay is bound only as a field, with no listener, so it has no field of its own here.
    target.noticeRelay = Utils.findRequiredViewAsType(source, R.id.notice_relay, "field 'noticeRelay'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NoticeActivity target = this.target;
    // A second unbind throws, since target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Activity code running after unbind sees null in these fields.
    target.noticeBack = null;
    target.noticeMsgSound = null;
    target.noticeMsgShock = null;
    target.noticeCallShock = null;
    target.noticeCallSound = null;
    target.noticeCallDisturb = null;
    target.noticeCallTime = null;
    target.noticeCallFollow = null;
    target.noticeRelay = null;

    // Each listener holds the activity as target, so removing them ends the views' references to
    // it.
    view7f0902ed.setOnClickListener(null);
    view7f0902ed = null;
    view7f0902f4.setOnClickListener(null);
    view7f0902f4 = null;
    view7f0902f3.setOnClickListener(null);
    view7f0902f3 = null;
    view7f0902f0.setOnClickListener(null);
    view7f0902f0 = null;
    view7f0902f1.setOnClickListener(null);
    view7f0902f1 = null;
    view7f0902ee.setOnClickListener(null);
    view7f0902ee = null;
    view7f0902f2.setOnClickListener(null);
    view7f0902f2 = null;
    view7f0902ef.setOnClickListener(null);
    view7f0902ef = null;
  }
}
