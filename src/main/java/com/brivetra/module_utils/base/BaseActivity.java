/*
 * Base screen for activities backed by an optional presenter. Before creation it wraps the context
 * with the cached language. onCreate then runs a fixed order: window hook, portrait lock, layout,
 * registration with AppManager, view binding, loading dialog, presenter, and finally the subclass
 * init. onStart, onStop and onDestroy are forwarded to the presenter when one exists. Helpers show
 * toasts, the loading dialog and the keyboard, and start activities with extras stored under the
 * keys "value" and "number".
 */
package com.brivetra.module_utils.base;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;

import com.brivetra.module_utils.cache.SpUtils;
import com.brivetra.module_utils.dialog.LoadingDialog;
import com.brivetra.module_utils.mvp.BaseView;
import com.brivetra.module_utils.mvp.IPresenter;
import com.brivetra.module_utils.utils.AppManager;
import com.brivetra.module_utils.utils.LanguageUtils;
import com.brivetra.module_utils.utils.ToastUtils;
import com.brivetra.module_utils.utils.Utils;

public abstract class BaseActivity<P extends IPresenter> extends AppCompatActivity implements BaseView {

    /**
     * Whatever createPresenter returned, possibly null; every forwarding call checks for null
     * first.
     */
    public P mPresenter;
    /**
     * Created in onCreate and cancelled and set to null in onDestroy, so showLoading and
     * hideLoading do nothing afterwards.
     */
    public LoadingDialog loadingDialog;


    /**
     * 设置context
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        // attachBaseContext runs before onCreate, so the cached language is read through newBase;
        // when Utils.isEmpty reports it empty the context is left unwrapped.
        String language = SpUtils.getStr(newBase, BaseConstant.Language);
        if (Utils.isEmpty(language)) {
            super.attachBaseContext(newBase);
        } else {
            super.attachBaseContext(LanguageUtils.attachBaseContext(newBase, language));
        }
    }
    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        // Runs before super.onCreate and setContentView, so overrides of setWindos can adjust the
        // window before any content is set.
        setWindos();
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        super.onCreate(savedInstanceState);
        // Applies the same cached language again, now to the created activity, ahead of
        // setContentView so it precedes inflation.
        setLanguage();
        setContentView(setLayout());
        AppManager.getAppManager().addActivity(BaseActivity.this);
        // Must follow setContentView, because ButterKnife looks up the bound views in the inflated
        // layout.
        ButterKnife.bind(this);
        loadingDialog = new LoadingDialog(this);
        // Created after binding and the dialog exist, so onMvpCreate and init can use both; the
        // activity is passed as both view and context.
        mPresenter = createPresenter();
        if (mPresenter != null) {
            mPresenter.onMvpCreate(this, this, savedInstanceState);
        }
        init();
    }

    private void setLanguage() {
        String language = SpUtils.getStr(BaseActivity.this, BaseConstant.Language);
        if (!Utils.isEmpty(language)) {
            LanguageUtils.changeAppLanguage(BaseActivity.this, language);
        }
    }

    /**
     * May return null for screens with no presenter.
     */
    protected abstract P createPresenter();

    /**
     * 初始化
     */
    protected abstract void init();

    /**
     * 设置布局
     */
    protected abstract int setLayout();


    /**
     * Empty hook for subclasses; it is called before super.onCreate.
     */
    protected void setWindos() {
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (mPresenter != null) {
            mPresenter.OnMvpStart();
        }
    }




    @Override
    protected void onStop() {
        super.onStop();
        if (mPresenter != null) {
            mPresenter.onMvpOnstop();
        }
    }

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
        // A null message is dropped without a toast.
        if (msg != null) {
            showToast(msg);
        }
    }

    @Override
    public void showToasts(int msg) {
        // msg is a string resource id; getString throws Resources.NotFoundException for an unknown
        // id.
        showToast(getString(msg));
    }

    /**
     * Both showToasts overloads end here, so overriding this changes how every toast is shown.
     */
    protected void showToast(String msg) {
        ToastUtils.showShortToast(msg);
    }

    //根据传进来的id获取颜色
    protected int getColors(int id) {
        return ContextCompat.getColor(this, id);
    }

    //弹出键盘
    protected void showKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // A null view is ignored; otherwise the keyboard is requested for that view.
        if (view != null) {
            imm.showSoftInput(view, InputMethodManager.SHOW_FORCED);
        }
    }

    //隐藏键盘
    protected void hideKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (view != null) {
            // Any view in the window works, because only its window token is used.
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    @Override
    protected void onDestroy() {
        // Releases the presenter and the dialog, then calls AppManager's finishActivity, the
        // counterpart of addActivity in onCreate.
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.onMvpDestroy();
        }
        if (null != loadingDialog) {
            loadingDialog.cancel();
            loadingDialog = null;
        }
        AppManager.getAppManager().finishActivity(this);
    }

    /**
     * The started activity must read its extras under "value" and "number" to get what these
     * overloads put in.
     */
    protected void showStart(Class<?> clazz) {
        startActivity(new Intent(BaseActivity.this, clazz));
    }

    protected void showStart(Class<?> clazz, String value) {
        Intent intent = new Intent(BaseActivity.this, clazz);
        intent.putExtra("value", value);
        startActivity(intent);
    }

    protected void showStart(Class<?> clazz, int number, String value) {
        Intent intent = new Intent(BaseActivity.this, clazz);
        intent.putExtra("number", number);
        intent.putExtra("value", value);
        startActivity(intent);
    }

    protected void showStart(Class<?> clazz, int number) {
        Intent intent = new Intent(BaseActivity.this, clazz);
        intent.putExtra("number", number);

        startActivity(intent);
    }

    protected void showStart(String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // Starts only when at least one activity resolves the URL; otherwise nothing happens and
        // no ActivityNotFoundException is raised.
        if (!getPackageManager().queryIntentActivities(intent, 0).isEmpty()) {
            startActivity(intent);
        }
    }

    /**
     * The request code comes back in onActivityResult to identify which launch returned.
     */
    protected void showResult(Class<?> clazz, int requst) {
        startActivityForResult(new Intent(BaseActivity.this, clazz), requst);

    }

    protected void showResult(Class<?> clazz, int number, int requst) {
        Intent intent = new Intent(BaseActivity.this, clazz);
        intent.putExtra("number", number);
        startActivityForResult(intent, requst);

    }

    /**
     * The request code is the second argument here, ahead of value and number.
     */
    protected void showResult(Class<?> clazz, int requst, String value, int number) {
        Intent intent = new Intent(BaseActivity.this, clazz);
        intent.putExtra("value", value);
        intent.putExtra("number", number);
        startActivityForResult(intent, requst);
    }

    /**
     * Same resolve check as showStart(String): an unresolvable URL starts nothing and returns no
     * result.
     */
    protected void showResult(String url, int reuest) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        if (!getPackageManager().queryIntentActivities(intent, 0).isEmpty()) {
            startActivityForResult(intent, reuest);
        }

    }

}
