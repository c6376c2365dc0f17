/*
 * Lets the user bind an account with a password in two steps. The get-code button sends the typed
 * account to the presenter's setBindCode, and the submit button sends account, code, password and
 * confirmation to setBindPass. The presenter answers through bindCodeSuccess, which starts the
 * resend countdown, and bindSuccess, which shows a toast and closes the screen. The countdown
 * timer is used by that callback, by its own ticks, and by onDestroy, which cancels it.
 */
package com.brivetra.dating.activity;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brivetra.dating.R;
import com.brivetra.dating.mvp.contract.AccountContract;
import com.brivetra.dating.mvp.impl.AccountPresenterImpl;
import com.brivetra.module_utils.base.BaseActivity;
import com.brivetra.module_utils.bean.NullBean;
import com.brivetra.module_utils.utils.Utils;

import java.util.List;

/**
 * 绑定账号
 * Binds a phone number or email with a password to the current account: get a code for the
 * account, then send account, code, password and confirmation.
 */
public class AccountActivity extends BaseActivity<AccountPresenterImpl> implements AccountContract.AccountView {
    @BindView(R.id.account_back)
    TextView accountBack;
    @BindView(R.id.account_edit)
    EditText accountEdit;
    @BindView(R.id.account_code)
    EditText accountCode;
    @BindView(R.id.account_get_code)
    TextView accountGetCode;
    @BindView(R.id.account_pwd)
    EditText accountPwd;
    @BindView(R.id.account_pwd_confirm)
    EditText accountPwdConfirm;
    @BindView(R.id.account_btn)
    TextView accountBtn;

    @Override
    protected AccountPresenterImpl createPresenter() {
        return new AccountPresenterImpl();
    }

    @Override
    protected int setLayout() {
        return R.layout.activity_account;
    }

    /**
     * Nothing is loaded on open; every request starts from a click in onViewClicked.
     */
    @Override
    protected void init() {

    }

    @OnClick({R.id.account_back, R.id.account_get_code, R.id.account_btn})
    public void onViewClicked(View view) {
        // Read once before the switch, so the get-code and submit branches both check and send the
        // same account text.
        String account = accountEdit.getText().toString();
        switch (view.getId()) {
            case R.id.account_back:
                finish();
                break;
            case R.id.account_get_code:
                if (Utils.isEmpty(account)) {
                    showToast(getString(R.string.screens3_toast_account));
                    return;
                }
                // A second tap cannot reach here while a countdown runs, because each tick
                // disables this button until onFinish.
                mPresenter.setBindCode(account);
                break;
            case R.id.account_btn:
                // Checks run in the order account, code, password and return at the first empty
                // one, so only one toast shows per tap.
                if (Utils.isEmpty(account)) {
                    showToast(getString(R.string.screens3_toast_account));
                    return;
                }
                if (Utils.isEmpty(accountCode.getText().toString())) {
                    showToast(getString(R.string.toast_regist_code));
                    return;
                }
                if (Utils.isEmpty(accountPwd.getText().toString())) {
                    showToast(getString(R.string.toast_login_pass));
                    return;
                }
                mPresenter.setBindPass(account, accountCode.getText().toString(), accountPwd.getText().toString(), accountPwdConfirm.getText().toString());
                break;
        }
    }

    @Override
    public void bindCodeSuccess(List<NullBean> nullBeans) {
        // Runs only when the code request succeeds, so a failed request leaves the button enabled
        // for an immediate retry.
        timer.start();
    }

    @Override
    public void bindSuccess(List<NullBean> nullBeans) {
        // The returned list is not read; success alone shows the toast and closes the screen.
        showToast(getString(R.string.screens3_account_ok));
        finish();
    }

    /**
     * 60 s before another code can be asked for.
     */
    CountDownTimer timer = new CountDownTimer(60000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division drops the fraction, e.g. 42700 ms left shows "42s".
            accountGetCode.setText(millisUntilFinished / 1000 + "s");
            // Disabled on every tick rather than once at start, so the button stays off for the
            // whole countdown.
            accountGetCode.setEnabled(false);
        }

        @Override
        public void onFinish() {
            // Restores the original label and re-enables the button so another code can be
            // requested.
            accountGetCode.setText(getString(R.string.register_code));
            accountGetCode.setEnabled(true);
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops pending ticks so onTick and onFinish don't touch the views of a destroyed
        // activity.
        timer.cancel();
    }
}
