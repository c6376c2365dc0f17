/*
 * Connects LoginActivity's view fields and clicks to its layout. The constructor looks up each
 * required view by id and casts it to the field's type. For the seven clickable views it installs
 * a DebouncingOnClickListener that calls onViewClicked, and it keeps those views in fields. unbind
 * later nulls every binding and detaches those listeners, and it may run only once per binding.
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

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  /**
   * References to the seven clicked views, held only so unbind can remove their listeners.
   */
  private View view2131296870;

  private View view2131296867;

  private View view2131296874;

  private View view2131296871;

  private View view2131296869;

  private View view2131296872;

  private View view2131296876;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when the id is absent or the view has another type; the quoted
    // text names the field in that error.
    target.loginAccount = Utils.findRequiredViewAsType(source, R.id.login_account, "field 'loginAccount'", EditText.class);
    target.loginPass = Utils.findRequiredViewAsType(source, R.id.login_pass, "field 'loginPass'", EditText.class);
    // Each clickable view is looked up once, cast to the field type, stored for unbind and given a
    // listener. DebouncingOnClickListener drops rapid repeated clicks before forwarding to
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.login_forget, "field 'loginForget' and method 'onViewClicked'");
    target.loginForget = Utils.castView(view, R.id.login_forget, "field 'loginForget'", TextView.class);
    view2131296870 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_btn, "field 'loginBtn' and method 'onViewClicked'");
    target.loginBtn = Utils.castView(view, R.id.login_btn, "field 'loginBtn'", Button.class);
    view2131296867 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_register, "field 'loginRegister' and method 'onViewClicked'");
    target.loginRegister = Utils.castView(view, R.id.login_register, "field 'loginRegister'", Button.class);
    view2131296874 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_google, "field 'loginGoogle' and method 'onViewClicked'");
    target.loginGoogle = Utils.castView(view, R.id.login_google, "field 'loginGoogle'", ImageView.class);
    view2131296871 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_facebook, "field 'loginFacebook' and method 'onViewClicked'");
    target.loginFacebook = Utils.castView(view, R.id.login_facebook, "field 'loginFacebook'", ImageView.class);
    view2131296869 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_line, "field 'loginLine' and method 'onViewClicked'");
    target.loginLine = Utils.castView(view, R.id.login_line, "field 'loginLine'", ImageView.class);
    view2131296872 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_twitter, "field 'loginTwitter' and method 'onViewClicked'");
    target.loginTwitter = Utils.castView(view, R.id.login_twitter, "field 'loginTwitter'", Button.class);
    view2131296876 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The terms text and the checkbox get no listener; the checkbox state is only read inside
    // onViewClicked.
    target.loginTreaty = Utils.findRequiredViewAsType(source, R.id.login_treaty, "field 'loginTreaty'", TextView.class);
    target.loginCb = Utils.findRequiredViewAsType(source, R.id.login_cb, "field 'loginCb'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loginAccount = null;
    target.loginPass = null;
    target.loginForget = null;
    target.loginBtn = null;
    target.loginRegister = null;
    target.loginGoogle = null;
    target.loginFacebook = null;
    target.loginLine = null;
    target.loginTwitter = null;
    target.loginTreaty = null;
    target.loginCb = null;

    view2131296870.setOnClickListener(null);
    view2131296870 = null;
    view2131296867.setOnClickListener(null);
    view2131296867 = null;
    view2131296874.setOnClickListener(null);
    view2131296874 = null;
    view2131296871.setOnClickListener(null);
    view2131296871 = null;
    view2131296869.setOnClickListener(null);
    view2131296869 = null;
    view2131296872.setOnClickListener(null);
    view2131296872 = null;
    view2131296876.setOnClickListener(null);
    view2131296876 = null;
  }
}
