/*
 * Connects SettingActivity's views by resource id. The constructor assigns seventeen view fields,
 * each looked up as a required view, so a missing id throws at bind time. Twelve views get a
 * DebouncingOnClickListener that forwards to onViewClicked(View); the score and praise rows get
 * listeners but no field on the target. Every clicked view is also kept in a private field here so
 * unbind can detach its listener. unbind clears the target's fields and these listeners, and
 * throws if called twice.
 */
package com.brivetra.dating.minframe.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivetra.dating.R;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  /**
   * Each of these twelve fields holds a clicked view only so unbind can remove its listener; the
   * target keeps its own references separately.
   */
  private View backView;

  private View noticeView;

  private View langueView;

  private View nickLayView;

  private View localLayView;

  private View giftLayView;

  private View blackView;

  private View aboutView;

  private View outView;

  private View accountView;

  private View scoreView;

  private View praiseView;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // Uses the window's decor view as the search root, so every view in the activity's content can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method that need this view; it appears in the
    // exception message if the id is absent.
    view = Utils.findRequiredView(source, R.id.setting_back, "field 'settingBack' and method 'onViewClicked'");
    target.settingBack = Utils.castView(view, R.id.setting_back, "field 'settingBack'", TextView.class);
    backView = view;
    // ButterKnife's debouncing listener ignores a tap that follows another too closely, so a quick
    // double tap does not open a screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view along, so the switch on getId in onViewClicked decides what
        // happens. All twelve listeners call the same method.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_notice, "field 'settingNotice' and method 'onViewClicked'");
    target.settingNotice = Utils.castView(view, R.id.setting_notice, "field 'settingNotice'", TextView.class);
    noticeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are looked up and cast to their type in one step.
    target.settingLangueTxt = Utils.findRequiredViewAsType(source, R.id.setting_langue_txt, "field 'settingLangueTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.setting_langue, "field 'settingLangue' and method 'onViewClicked'");
    target.settingLangue = Utils.castView(view, R.id.setting_langue, "field 'settingLangue'", RelativeLayout.class);
    langueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.settingGone = Utils.findRequiredViewAsType(source, R.id.setting_gone, "field 'settingGone'", TextView.class);
    target.settingNick = Utils.findRequiredViewAsType(source, R.id.setting_nick, "field 'settingNick'", Switch.class);
    view = Utils.findRequiredView(source, R.id.setting_nicklay, "field 'settingNicklay' and method 'onViewClicked'");
    target.settingNicklay = Utils.castView(view, R.id.setting_nicklay, "field 'settingNicklay'", RelativeLayout.class);
    nickLayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.settingLocal = Utils.findRequiredViewAsType(source, R.id.setting_local, "field 'settingLocal'", Switch.class);
    view = Utils.findRequiredView(source, R.id.setting_locallay, "field 'settingLocallay' and method 'onViewClicked'");
    target.settingLocallay = Utils.castView(view, R.id.setting_locallay, "field 'settingLocallay'", RelativeLayout.class);
    localLayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.settingGift = Utils.findRequiredViewAsType(source, R.id.setting_gift, "field 'settingGift'", Switch.class);
    view = Utils.findRequiredView(source, R.id.setting_giftlay, "field 'settingGiftlay' and method 'onViewClicked'");
    target.settingGiftlay = Utils.castView(view, R.id.setting_giftlay, "field 'settingGiftlay'", RelativeLayout.class);
    giftLayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_black, "field 'settingBlack' and method 'onViewClicked'");
    target.settingBlack = Utils.castView(view, R.id.setting_black, "field 'settingBlack'", TextView.class);
    blackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.settingSwitch = Utils.findRequiredViewAsType(source, R.id.setting_switch, "field 'settingSwitch'", TextView.class);
    view = Utils.findRequiredView(source, R.id.setting_about, "field 'settingAbout' and method 'onViewClicked'");
    target.settingAbout = Utils.castView(view, R.id.setting_about, "field 'settingAbout'", TextView.class);
    aboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_out, "field 'settingOut' and method 'onViewClicked'");
    target.settingOut = Utils.castView(view, R.id.setting_out, "field 'settingOut'", TextView.class);
    outView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.settingHint = Utils.findRequiredViewAsType(source, R.id.setting_hint, "field 'settingHint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.setting_account, "field 'settingAccount' and method 'onViewClicked'");
    target.settingAccount = Utils.castView(view, R.id.setting_account, "field 'settingAccount'", RelativeLayout.class);
    accountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Score and praise are bound only for clicks. SettingActivity has no field for them, so the
    // description names only the method.
    view = Utils.findRequiredView(source, R.id.setting_score, "method 'onViewClicked'");
    scoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_praise, "method 'onViewClicked'");
    praiseView = view;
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
    SettingActivity target = this.target;
    // The target is set to null before its fields are cleared, so a second unbind hits this check
    // and throws instead of touching cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every view field the constructor assigned on the target, so the activity no longer
    // holds references to those views.
    target.settingBack = null;
    target.settingNotice = null;
    target.settingLangueTxt = null;
    target.settingLangue = null;
    target.settingGone = null;
    target.settingNick = null;
    target.settingNicklay = null;
    target.settingLocal = null;
    target.settingLocallay = null;
    target.settingGift = null;
    target.settingGiftlay = null;
    target.settingBlack = null;
    target.settingSwitch = null;
    target.settingAbout = null;
    target.settingOut = null;
    target.settingHint = null;
    target.settingAccount = null;

    // Listeners are removed through the views kept in this class, because the target's fields were
    // just set to null and score and praise never had fields there.
    backView.setOnClickListener(null);
    backView = null;
    noticeView.setOnClickListener(null);
    noticeView = null;
    langueView.setOnClickListener(null);
    langueView = null;
    nickLayView.setOnClickListener(null);
    nickLayView = null;
    localLayView.setOnClickListener(null);
    localLayView = null;
    giftLayView.setOnClickListener(null);
    giftLayView = null;
    blackView.setOnClickListener(null);
    blackView = null;
    aboutView.setOnClickListener(null);
    aboutView = null;
    outView.setOnClickListener(null);
    outView = null;
    accountView.setOnClickListener(null);
    accountView = null;
    scoreView.setOnClickListener(null);
    scoreView = null;
    praiseView.setOnClickListener(null);
    praiseView = null;
  }
}
