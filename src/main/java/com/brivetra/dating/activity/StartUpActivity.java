/*
 * Runs the startup screen. onCreate sends the device language and country to the server. On
 * success the reply's settings are saved in SpUtils, and then either permissions are requested at
 * once or a PrivacyDialog must be accepted first. Both permission outcomes call setSleep, which
 * waits on a background thread and then calls setActivitys to choose the next screen and close
 * this one. Because permissions are requested only from onSuccess, setActivitys runs only after
 * is_ok_profile has been filled from the reply.
 */
package com.brivetra.dating.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.brivetra.dating.R;
import com.brivetra.dating.api.ApiService;
import com.brivetra.dating.api.BaseObserver;
import com.brivetra.dating.api.Constant;
import com.brivetra.dating.bean.SystemBean;
import com.brivetra.dating.dialog.PrivacyDialog;
import com.brivetra.dating.minframe.activity.EditDataActivity;
import com.brivetra.module_utils.api.RetrofitHelper;
import com.brivetra.module_utils.cache.SpUtils;
import com.brivetra.module_utils.permission.PermissionPresenter;
import com.brivetra.module_utils.permission.PermissionView;
import com.brivetra.module_utils.utils.AppManager;
import com.brivetra.module_utils.utils.ToastUtils;
import com.brivetra.module_utils.utils.Utils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Locale;

/**
 *  功能：启动屏
 */
public class StartUpActivity extends Activity implements PermissionView {
    /**
     * Kept as a field so the dialog's own callbacks can dismiss it.
     */
    private PrivacyDialog dialog;

    /**
     * Chooses the startup delay in setSleep: 2000 ms when true, 500 ms otherwise.
     */
    private boolean isPrivacy;

    /**
     * Comes from the server reply and is read in setActivitys. It lives only in memory, not in
     * SpUtils.
     */
    private int is_ok_profile;

    /** The startup request, disposed in onDestroy so a late reply shows no dialog on a closed screen. */
    private Disposable startUp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Portrait is requested before the layout is set, so the screen is laid out in portrait
        // from the start.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start_up);
        // Registers with AppManager, which is later used to finish this screen in setActivitys and
        // OnCancel.
        AppManager.getAppManager().addActivity(this);

        Locale locale;
        // getLocales() exists from API 24. Older versions only offer the single locale field.
        // Entry 0 is the user's first preference, for example language "en" and country "US".
        if (Build.VERSION.SDK_INT >= 24) {
            locale = getResources().getConfiguration().getLocales().get(0);
        } else {
            locale = getResources().getConfiguration().locale;
        }
        setStartUp(locale.getLanguage(), locale.getCountry());
    }

    /**
     * The outcome arrives through onAuthSuccess or onAuthFailure. For that to happen,
     * onRequestPermissionsResult must forward the system result to the presenter.
     */
    private void setPermission() {
        PermissionPresenter.getInstance()
                .init(this)
                .addPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .addPermission(Manifest.permission.READ_EXTERNAL_STORAGE)
                .addPermission(Manifest.permission.CAMERA)
                .addPermission(Manifest.permission.RECORD_AUDIO)
                .addPermission(Manifest.permission.READ_PHONE_STATE)
                .requestPermissions(this);
    }

    /**
     * The wait runs on a new thread so the main thread stays free. setActivitys also runs on that
     * thread. If the thread is interrupted, navigation is skipped and only the stack trace is
     * printed.
     */
    private void setSleep() {
        new Thread() {
            @Override
            public void run() {
                super.run();
                try {
                    sleep(isPrivacy ? 2000 : 500);
                    setActivitys();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }.start();
    }

    private void setActivitys() {
        // The checks run in this order: a profile flag of 0 with a stored Sex of 2 opens
        // EditDataActivity with number=1, even without a token. For example, is_ok_profile 1 with
        // an empty Token opens LoginActivity, and is_ok_profile 1 with a Token opens MainActivity.
        if (is_ok_profile == 0 && SpUtils.getInt(this, Constant.Sex) == 2) {
            Intent intent = new Intent(this, EditDataActivity.class);
            intent.putExtra("number", 1);
            startActivity(intent);
        } else if (Utils.isEmpty(SpUtils.getStr(this, Constant.Token))) {
            startActivity(new Intent(this, LoginActivity.class));
        } else {
            startActivity(new Intent(this, MainActivity.class));
        }
        // Closes the startup screen after launching the next one, so pressing back there does not
        // return here.
        AppManager.getAppManager().finishActivity();
    }

    /**
     * Sends the device language and country code, such as "en" and "US", to the init endpoint. The
     * request runs on the io scheduler and its reply is handled on the main thread.
     */
    private void setStartUp(String language, String code) {
        RetrofitHelper.getInstance().create(ApiService.class)
                .setInit(language, code)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<SystemBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        startUp = d;
                    }

                    @Override
                    protected void onSuccess(SystemBean data) {
                        is_ok_profile = data.getIs_ok_profile();
                        SpUtils.put(StartUpActivity.this, Constant.Language, data.getLanguage());
                        SpUtils.put(StartUpActivity.this, Constant.Invite, data.getShow_invite());
                        SpUtils.put(StartUpActivity.this, Constant.PhoneCode, data.getCountry_phone_code());
                        SpUtils.put(StartUpActivity.this, Constant.Country, data.getDefault_country_id());
                        // Permissions are requested only after the server values are saved, so the
                        // next screen finds them in SpUtils; a first start asks to agree to the privacy policy before.
                        if (SpUtils.getBoolean(StartUpActivity.this, Constant.Privacy)) {
                            setPermission();
                            return;
                        }
                        dialog = new PrivacyDialog(StartUpActivity.this, data.getPrivacy_policy(), new PrivacyDialog.setOnClick() {
                            @Override
                            public void OnAgree() {
                                SpUtils.put(StartUpActivity.this, Constant.Privacy, true);
                                dialog.dismiss();
                                setPermission();
                            }

                            @Override
                            public void OnCancel() {
                                dialog.dismiss();
                                // Declining closes the startup screen without requesting
                                // permissions or opening another screen. Privacy stays unset, so
                                // the dialog appears again on the next start.
                                AppManager.getAppManager().finishActivity(StartUpActivity.this);
                            }
                        });
                        dialog.show();
                    }

                    @Override
                    protected void onFail(String msg, int code) {
                        // Shows only a toast on failure. No permissions are requested, so setSleep
                        // never runs and the screen stays where it is.
                        ToastUtils.showShortToast(msg);
                    }
                });
    }

    @Override
    public void onAuthSuccess() {
        // Both permission outcomes move on, so denied permissions do not block startup.
        setSleep();
    }

    @Override
    public void onAuthFailure(String[] reqPermission) {
        setSleep();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the system result so that the presenter can call onAuthSuccess or
        // onAuthFailure.
        PermissionPresenter.getInstance().onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (startUp != null) {
            startUp.dispose();
        }
        // Releases the presenter singleton, which init(this) tied to this activity.
        PermissionPresenter.getInstance().destroy();
    }
}
