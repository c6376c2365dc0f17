/*
 * Connects AccountActivity's fields to the views of its layout and routes three clicks to
 * onViewClicked. The constructor looks each id up under the source view, checks its type and
 * assigns it to the target's field; the one-argument form uses the activity window's decor view as
 * the source. The three clickable views are also kept here so unbind can detach their listeners
 * and null every target field, after which the binding cannot be used again.
 */
package com.brivetra.dating.activity;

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
 * Binds AccountActivity's views; back, get-code and submit clicks go to onViewClicked.
 */
public class AccountActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null here marks the bindings as already cleared.
   */
  private AccountActivity target;

  /**
   * Held only so unbind can remove the click listener set on this view.
   */
  private View accountBackView;

  private View accountGetCodeView;

  private View accountBtnView;

  @UiThread
  public AccountActivity_ViewBinding(AccountActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccountActivity_ViewBinding(final AccountActivity target, View source) {
    this.target = target;

    View view;
    // Throws with the quoted description if the layout has no view with this id, so a renamed id
    // fails at bind time rather than on first use.
    view = Utils.findRequiredView(source, R.id.account_back, "field 'accountBack' and method 'onViewClicked'");
    target.accountBack = Utils.castView(view, R.id.account_back, "field 'accountBack'", TextView.class);
    accountBackView = view;
    // The debouncing listener drops a click that arrives before the previous click's re-enable
    // post has run, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The input fields get no listener; their text is only read inside onViewClicked.
    target.accountEdit = Utils.findRequiredViewAsType(source, R.id.account_edit, "field 'accountEdit'", EditText.class);
    target.accountCode = Utils.findRequiredViewAsType(source, R.id.account_code, "field 'accountCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.account_get_code, "field 'accountGetCode' and method 'onViewClicked'");
    target.accountGetCode = Utils.castView(view, R.id.account_get_code, "field 'accountGetCode'", TextView.class);
    accountGetCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.accountPwd = Utils.findRequiredViewAsType(source, R.id.account_pwd, "field 'accountPwd'", EditText.class);
    target.accountPwdConfirm = Utils.findRequiredViewAsType(source, R.id.account_pwd_confirm, "field 'accountPwdConfirm'", EditText.class);
    view = Utils.findRequiredView(source, R.id.account_btn, "field 'accountBtn' and method 'onViewClicked'");
    target.accountBtn = Utils.castView(view, R.id.account_btn, "field 'accountBtn'", TextView.class);
    accountBtnView = view;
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
    AccountActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.accountBack = null;
    target.accountEdit = null;
    target.accountCode = null;
    target.accountGetCode = null;
    target.accountPwd = null;
    target.accountPwdConfirm = null;
    target.accountBtn = null;

    // Removing the listeners drops the references from the views back to the activity.
    accountBackView.setOnClickListener(null);
    accountBackView = null;
    accountGetCodeView.setOnClickListener(null);
    accountGetCodeView = null;
    accountBtnView.setOnClickListener(null);
    accountBtnView = null;
  }
}
