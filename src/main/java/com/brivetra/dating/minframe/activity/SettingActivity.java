/*
 * Settings screen that routes taps on its rows to other screens, to external URLs, to an account
 * switch or to logout. The presenter from createPresenter is used only for the account row, which
 * calls setSwitch. SwitchSuccess is the view callback that receives a SwitchBean and opens a
 * SwitchDialog. onStart shows the stored email on the switch row each time the screen becomes
 * visible. Logout asks for confirmation, calls the IM logout through TIMManager, calls
 * AppManager's finishAllActivity and opens the login screen.
 */
package com.brivetra.dating.minframe.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.brivetra.dating.R;
import com.brivetra.dating.activity.LoginActivity;
import com.brivetra.dating.api.Constant;
import com.brivetra.dating.bean.SwitchBean;
import com.brivetra.dating.dialog.SwitchDialog;
import com.brivetra.dating.mvp.contract.SettingContract;
import com.brivetra.dating.mvp.impl.SettingPresenterImpl;
import com.brivetra.module_utils.base.BaseActivity;
import com.brivetra.module_utils.cache.SpUtils;
import com.brivetra.module_utils.utils.AppManager;
import com.brivetra.module_utils.utils.Utils;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMManager;

public class SettingActivity extends BaseActivity<SettingPresenterImpl> implements SettingContract.SettingView {
    @BindView(R.id.setting_back)
    TextView settingBack;
    @BindView(R.id.setting_notice)
    TextView settingNotice;
    @BindView(R.id.setting_langue_txt)
    TextView settingLangueTxt;
    @BindView(R.id.setting_langue)
    RelativeLayout settingLangue;
    @BindView(R.id.setting_gone)
    TextView settingGone;
    @BindView(R.id.setting_nick)
    Switch settingNick;
    @BindView(R.id.setting_nicklay)
    RelativeLayout settingNicklay;
    @BindView(R.id.setting_local)
    Switch settingLocal;
    @BindView(R.id.setting_locallay)
    RelativeLayout settingLocallay;
    @BindView(R.id.setting_gift)
    Switch settingGift;
    @BindView(R.id.setting_giftlay)
    RelativeLayout settingGiftlay;
    @BindView(R.id.setting_black)
    TextView settingBlack;
    @BindView(R.id.setting_switch)
    TextView settingSwitch;
    @BindView(R.id.setting_about)
    TextView settingAbout;
    @BindView(R.id.setting_out)
    TextView settingOut;
    @BindView(R.id.setting_hint)
    TextView settingHint;
    @BindView(R.id.setting_account)
    RelativeLayout settingAccount;

    @Override
    protected SettingPresenterImpl createPresenter() {
        return new SettingPresenterImpl();
    }

    @Override
    protected int setLayout() {
        return R.layout.activity_setting;
    }

    @Override
    protected void init() {

    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs in onStart rather than init, so the label refreshes whenever this screen comes back
        // into view. An empty or missing email leaves the layout's default text unchanged.
        String email = SpUtils.getStr(this, Constant.Email);
        if (!TextUtils.isEmpty(email))settingSwitch.setText(getString(R.string.account_current)+email);
    }

    @Override
    public void SwitchSuccess(SwitchBean bean) {
        // The dialog is built from the bean delivered to this callback; its item selection is
        // handled by the listener set below.
        SwitchDialog dialog=new SwitchDialog(this,bean);
        dialog.setOnClickItem(new SwitchDialog.OnClickItem() {
            @Override
            public void SelectItem() {
                // Reads the stored email again at selection time instead of reusing the value
                // shown in onStart; finish then closes this screen straight after the label
                // update.
                String email = SpUtils.getStr(SettingActivity.this, Constant.Email);
                if (!TextUtils.isEmpty(email))settingSwitch.setText(getString(R.string.account_current)+email);
                finish();
            }
        });
        dialog.show();
    }

    /**
     * Builds a Google Sign-In client with the configured client id and an email request, then
     * calls signOut. The completion listener is bound to this activity and ignores the result.
     */
    private void SignOutGoogle() {

        // Configure sign-in to request the user's ID, email address, and basic
// profile. ID and basic profile are included in DEFAULT_SIGN_IN.
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(getString(R.string.google_client_id))
                .requestEmail()
                .build();
// Build a GoogleSignInClient with the options specified by gso.
        GoogleSignInClient mGoogleSignInClient = GoogleSignIn.getClient(this, gso);
        mGoogleSignInClient.signOut().
                addOnCompleteListener(this, new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(@NonNull Task<Void> task) {

                    }
                });

    }

    @OnClick({R.id.setting_back, R.id.setting_praise, R.id.setting_notice, R.id.setting_out, R.id.setting_score,
            R.id.setting_black,R.id.setting_langue, R.id.setting_about,R.id.setting_account,R.id.setting_nicklay,
            R.id.setting_locallay, R.id.setting_giftlay})
    public void onViewClicked(View view) {
        // One handler serves every id in the @OnClick list. Each case either starts an activity
        // through showStart, opens a URL with Utils.StartUrl, or acts in place.
        switch (view.getId()) {
            case R.id.setting_notice:
                showStart(NoticeActivity.class);
                break;
            case R.id.setting_praise:
                Utils.StartUrl(this, Constant.Praise_Url);
                break;
            case R.id.setting_langue:
                showStart(LanguageActivity.class);
                break;
            case R.id.setting_score:
                Utils.StartUrl(this, Constant.Score_Url);
                break;

            case R.id.setting_out:
                // Nothing in the logout path runs until the positive button is pressed; the
                // negative button only dismisses the dialog.
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setMessage(getString(R.string.toast_out_accter))
                        .setPositiveButton(getString(R.string.toast_edit_yes), new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.cancel();
                                // Both IM logout callbacks are empty, so the code does not wait
                                // for the logout result. Activities are finished and the login
                                // screen is started right away.
                                TIMManager.getInstance().logout(new TIMCallBack() {
                                    @Override
                                    public void onError(int i, String s) {
                                    }
                                    @Override
                                    public void onSuccess() {
                                    }
                                });
                                //                            出栈所有activity
                                AppManager.getAppManager().finishAllActivity();
                                // Called after finishAllActivity, so the login screen is requested
                                // once the existing activities have been told to finish.
                                showStart(LoginActivity.class);
                            }
                        })
                        .setNegativeButton(getString(R.string.toast_edit_no), new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.cancel();

                            }
                        });
                builder.create().show();
                break;

            case R.id.setting_account:
                // The account row is the only case that goes through the presenter; every other
                // case acts directly from this activity.
                mPresenter.setSwitch();
                break;
            case R.id.setting_black:
                showStart(BlackActivity.class);
                break;
            case R.id.setting_back:
                finish();
                break;

            case R.id.setting_about:
                showStart(AboutActivity.class);
                break;
        }
    }
}
