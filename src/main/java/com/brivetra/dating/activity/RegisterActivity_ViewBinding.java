/*
 * Connects RegisterActivity's annotated fields to the views in its layout and routes clicks on six
 * of those views to onViewClicked. The constructor looks up each id under the source view, checks
 * its type and stores it on the activity. It also keeps the clickable views here so that unbind
 * can detach their listeners. unbind clears the activity's fields and the listeners, and it may
 * run only once, because a second call throws.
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

public class RegisterActivity_ViewBinding implements Unbinder {

    /**
     * Set to null by unbind. A second unbind finds null and throws.
     */
    private RegisterActivity target;

    /**
     * Kept only so that unbind can remove the click listener attached to each of these views.
     */
    private View registerBackView;
    private View registerGetCodeView;
    private View registerTab1View;
    private View registerTab2View;
    private View registerAreaCodeView;
    private View registerBtnView;

    @UiThread
    public RegisterActivity_ViewBinding(RegisterActivity target) {
        // With no explicit source, lookups start from the window's decor view, so the activity's
        // content view must already be set when this constructor runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RegisterActivity_ViewBinding(RegisterActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails if the id is not found. The description text names the field and
        // the method in that failure's message.
        view = Utils.findRequiredView(source, R.id.register_back, "field 'registerBack' and method 'onViewClicked'");
        // castView checks that the found view is a TextView before assigning it to the field.
        target.registerBack = Utils.castView(view, R.id.register_back, "field 'registerBack'", TextView.class);
        registerBackView = view;
        // The debouncing listener ignores a click that follows another one too closely, so a quick
        // double tap does not call onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views that have no click handling are found and type-checked in a single call.
        target.registerTitle = Utils.findRequiredViewAsType(source, R.id.register_title, "field 'registerTitle'", TextView.class);
        target.registerAccount = Utils.findRequiredViewAsType(source, R.id.register_account, "field 'registerAccount'", EditText.class);
        target.registerCode = Utils.findRequiredViewAsType(source, R.id.register_code, "field 'registerCode'", EditText.class);
        target.registerPwdInput = Utils.findRequiredViewAsType(source, R.id.register_pwd_input, "field 'registerPwdInput'", EditText.class);
        target.registerPwdConfirmInput = Utils.findRequiredViewAsType(source, R.id.register_pwd_confirm_input, "field 'registerPwdConfirmInput'", EditText.class);
        view = Utils.findRequiredView(source, R.id.register_get_code, "field 'registerGetCode' and method 'onViewClicked'");
        target.registerGetCode = Utils.castView(view, R.id.register_get_code, "field 'registerGetCode'", TextView.class);
        registerGetCodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.register_tab1, "field 'registerTab1' and method 'onViewClicked'");
        target.registerTab1 = Utils.castView(view, R.id.register_tab1, "field 'registerTab1'", TextView.class);
        registerTab1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The underline views are bound as plain View, so they need no cast.
        target.registerTabLine1 = Utils.findRequiredView(source, R.id.register_tab_line1, "field 'registerTabLine1'");
        view = Utils.findRequiredView(source, R.id.register_tab2, "field 'registerTab2' and method 'onViewClicked'");
        target.registerTab2 = Utils.castView(view, R.id.register_tab2, "field 'registerTab2'", TextView.class);
        registerTab2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.registerTabLine2 = Utils.findRequiredView(source, R.id.register_tab_line2, "field 'registerTabLine2'");
        view = Utils.findRequiredView(source, R.id.register_area_code, "field 'registerAreaCode' and method 'onViewClicked'");
        target.registerAreaCode = Utils.castView(view, R.id.register_area_code, "field 'registerAreaCode'", TextView.class);
        registerAreaCodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.register_btn, "field 'registerBtn' and method 'onViewClicked'");
        target.registerBtn = Utils.castView(view, R.id.register_btn, "field 'registerBtn'", TextView.class);
        registerBtnView = view;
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
        RegisterActivity target = this.target;
        // Guards against unbinding twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target reference is cleared first, so the guard above fails on any later call.
        this.target = null;

        target.registerBack = null;
        target.registerTitle = null;
        target.registerAccount = null;
        target.registerCode = null;
        target.registerPwdInput = null;
        target.registerPwdConfirmInput = null;
        target.registerGetCode = null;
        target.registerTab1 = null;
        target.registerTabLine1 = null;
        target.registerTab2 = null;
        target.registerTabLine2 = null;
        target.registerAreaCode = null;
        target.registerBtn = null;

        // Removes each listener so the view no longer holds the anonymous listener, which refers
        // to the activity.
        registerBackView.setOnClickListener(null);
        registerBackView = null;
        registerGetCodeView.setOnClickListener(null);
        registerGetCodeView = null;
        registerTab1View.setOnClickListener(null);
        registerTab1View = null;
        registerTab2View.setOnClickListener(null);
        registerTab2View = null;
        registerAreaCodeView.setOnClickListener(null);
        registerAreaCodeView = null;
        registerBtnView.setOnClickListener(null);
        registerBtnView = null;
    }
}
