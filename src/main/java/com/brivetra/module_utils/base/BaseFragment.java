/*
 * Base for fragments backed by an optional presenter. The inflated root view is kept in a field
 * and reused on later onCreateView calls. The newRootView flag tells onViewCreated whether to run
 * the one-time setup: capture the activity, create the presenter and dialog, then call init.
 * onStart and onDestroy are forwarded to the presenter. Helpers for toasts, keyboard and activity
 * starts use the captured activity as their context, and pass extras under "value", "number" and
 * "bean".
 */
package com.brivetra.module_utils.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.brivetra.module_utils.dialog.LoadingDialog;
import com.brivetra.module_utils.mvp.BaseView;
import com.brivetra.module_utils.mvp.IPresenter;
import com.brivetra.module_utils.utils.ToastUtils;

import java.io.Serializable;

public abstract class BaseFragment<P extends IPresenter> extends Fragment implements BaseView {

    public P mPresenter;
    /**
     * Set in onCreateView and read in onViewCreated; true only right after the root view was
     * inflated.
     */
    private Boolean newRootView=false;
    public LoadingDialog loadingDialog;
    /**
     * Captured in onViewCreated on first inflation; the color, keyboard and start helpers need it
     * set before they are called.
     */
    public Activity mActivity;
    /**
     * Kept across view destruction so a later onCreateView returns the same view with its state.
     */
    protected View rootView;


    @Override
    public View onCreateView( LayoutInflater inflater,  ViewGroup container,  Bundle savedInstanceState) {
        // The first call inflates without attaching, using container only for layout params, and
        // binds views to this root.
        if (rootView == null) {
            newRootView=true;
            rootView = inflater.inflate(setLayout(), container, false);
            ButterKnife.bind(this, rootView);
        } else {
            newRootView=false;
            // A reused view can still sit in its old parent, and adding a view that has a parent
            // throws IllegalStateException, so it is detached first.
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        }
        return rootView;
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Skipped when the view is reused, so the presenter, dialog and init are not created or
        // run twice.
        if (newRootView) {
            mActivity = getActivity();
            mPresenter = createPresenter();
            loadingDialog = new LoadingDialog(mActivity);
            if (mPresenter != null) {
                // The fragment is passed as the view and the activity as the context.
                mPresenter.onMvpCreate(this, mActivity, savedInstanceState);
            }
            init();

        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (mPresenter != null) {
            mPresenter.OnMvpStart();
        }
    }


    protected abstract P createPresenter();

    /**
     * 初始化
     */
    protected abstract void init();

    protected abstract int setLayout();

    @Override
    public void showLoading() {
        if (null != loadingDialog) {
            loadingDialog.show();
        }
    }

    @Override
    public void hideLoading() {
        if (null != loadingDialog) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void showToasts(String msg) {
        if (msg != null) {
            showToast(msg);
        }
    }

    @Override
    public void showToasts(int msg) {
        // Fragment.getString throws IllegalStateException when the fragment is not attached.
        showToast(getString(msg));
    }

    protected void showToast(String msg) {
        ToastUtils.showShortToast(msg);
    }

    //根据传进来的id获取颜色
    protected int getColors(int id) {
        return ContextCompat.getColor(mActivity, id);
    }

    //弹出键盘
    protected void showKeyboard() {
        InputMethodManager imm = (InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // toggleSoftInput flips the keyboard state, so when the keyboard is already shown this
        // call hides it.
        if (imm.isActive()) {
            imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    //隐藏键盘
    protected void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Uses the focused view's window token; when nothing has focus, no hide is requested.
        if (imm.isActive() && mActivity.getCurrentFocus() != null) {
            if (mActivity.getCurrentFocus().getWindowToken() != null) {
                imm.hideSoftInputFromWindow(mActivity.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    @Override
    public void onDestroy() {
        // The presenter is destroyed and the dialog dismissed and set to null, so later loading
        // calls do nothing.
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.onMvpDestroy();
        }
        if (null != loadingDialog) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    protected void showStart(Class<?> clazz) {
        startActivity(new Intent(mActivity, clazz));
    }

    protected void showStart(Class<?> clazz, String value) {
        Intent intent = new Intent(mActivity, clazz);
        intent.putExtra("value", value);
        startActivity(intent);
    }

    protected void showStart(Class<?> clazz, int number) {
        Intent intent = new Intent(mActivity, clazz);
        intent.putExtra("number", number);
        startActivity(intent);
    }

    protected void showStart(Class<?> clazz, int number, String value) {
        Intent intent = new Intent(mActivity, clazz);
        intent.putExtra("number", number);
        intent.putExtra("value", value);
        startActivity(intent);
    }

    /**
     * The bean goes under "bean" and must be Serializable to fit in the Intent.
     */
    protected void showStart(Class<?> clazz, Serializable bean,int number) {
        Intent intent = new Intent(mActivity, clazz);
        intent.putExtra("number", number);
        intent.putExtra("bean", bean);
        startActivity(intent);
    }

    protected void showStart(String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        if (!mActivity.getPackageManager().queryIntentActivities(intent, 0).isEmpty()) {
            startActivity(intent);
        }

    }

    protected void showResult(Class<?> clazz, int request) {
        startActivityForResult(new Intent(mActivity, clazz), request);
    }

    /**
     * Fragment.startActivityForResult delivers the result to this fragment's onActivityResult.
     */
    protected void showResult(Class<?> clazz, String value, int request) {
        Intent intent = new Intent(mActivity, clazz);
        intent.putExtra("value", value);
        startActivityForResult(intent, request);
    }

    /**
     * Argument order is bean, number, then request code.
     */
    protected void showResult(Class<?> clazz, Serializable bean,int number, int request) {
        Intent intent = new Intent(mActivity, clazz);
        intent.putExtra("bean", bean);
        intent.putExtra("number", number);
        startActivityForResult(intent, request);
    }

    protected void showResult(String url, int reuest) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        if (!mActivity.getPackageManager().queryIntentActivities(intent, 0).isEmpty()) {
            startActivityForResult(intent, reuest);
        }

    }

}
