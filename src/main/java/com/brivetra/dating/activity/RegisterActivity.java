/*
 * Drives one screen that serves three flows chosen by the "number" extra: 0 registers, 1 recovers
 * a password and 2 binds an account, each with a phone tab and an email tab. onViewClicked copies
 * the four input fields into the active tab's saved strings before it acts, so switching tabs
 * restores what was typed on the other tab. Code requests and code checks go to the presenter. Its
 * success callbacks either start one of two 60-second countdown timers or move on, opening
 * FillinMyActivity after registration and closing the screen otherwise. Each timer keeps its own
 * label and finished flag, so the get-code button shows the right state for whichever tab is
 * visible.
 */
package com.brivetra.dating.activity;

import android.content.Intent;
import android.os.CountDownTimer;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.brivetra.dating.R;
import com.brivetra.dating.api.Constant;
import com.brivetra.dating.manager.TwitterLoginManager;
import com.brivetra.dating.mvp.contract.RegistContract;
import com.brivetra.dating.mvp.impl.RegistPresenterImpl;
import com.brivetra.module_utils.base.BaseActivity;
import com.brivetra.module_utils.bean.NullBean;
import com.brivetra.module_utils.cache.SpUtils;
import com.brivetra.module_utils.utils.Utils;

import java.util.List;

/**
 * 注册-找回密码-绑定账号
 */
public class RegisterActivity extends BaseActivity<RegistPresenterImpl> implements RegistContract.RegistView {
    @BindView(R.id.register_back)
    TextView registerBack;
    @BindView(R.id.register_title)
    TextView registerTitle;
    @BindView(R.id.register_account)
    EditText registerAccount;
    @BindView(R.id.register_code)
    EditText registerCode;
    @BindView(R.id.register_pwd_input)
    EditText registerPwdInput;
    @BindView(R.id.register_pwd_confirm_input)
    EditText registerPwdConfirmInput;
    @BindView(R.id.register_get_code)
    TextView registerGetCode;
    @BindView(R.id.register_tab1)
    TextView registerTab1;
    @BindView(R.id.register_tab_line1)
    View registerTabLine1;
    @BindView(R.id.register_tab2)
    TextView registerTab2;
    @BindView(R.id.register_tab_line2)
    View registerTabLine2;
    @BindView(R.id.register_area_code)
    TextView registerAreaCode;
    @BindView(R.id.register_btn)
    TextView registerBtn;


    /**
     * type is the flow read from the "number" extra. mWay is the selected tab, 0 for phone and 1
     * for email, and it starts at 0.
     */
    private int type, mWay;
    /**
     * The tab (mWay value) that was active when the last code request was sent.
     */
    private int mCodeWay;

    /**
     * Per-tab copies of the inputs and of the countdown label. mPhoneTime and mEmailTime hold
     * either the plain get-code text or the remaining seconds, such as "42s". mCountryCode and
     * mAccount are refreshed on every click.
     */
    private String mPhone = "", mEmail = "", mPhoneCode = "", mEmailCode = "", mPhonePwd = "", mConfirmPhonePwd = "",
            mEmailPwd = "", mConfirmEmailPwd = "", mPhoneTime = "", mEmailTime = "",
            mCountryCode, mAccount;
    /**
     * True while no phone countdown is running. The tab switch uses it to decide whether the
     * button shows the countdown and stays disabled.
     */
    private boolean mPhoneTKFinish = true;
    private boolean mEmailTKFinish = true;


    @Override
    protected int setLayout() {
        return R.layout.activity_register;
    }

    @Override
    protected RegistPresenterImpl createPresenter() {
        return new RegistPresenterImpl();
    }

    @Override
    protected void init() {
        // Both labels start as the plain get-code text, so a tab switch before any request shows
        // the normal button.
        mPhoneTime = getString(R.string.register_code);
        mEmailTime = getString(R.string.register_code);

        // A value other than 0, 1 or 2 keeps the layout's default texts, and the get-code and
        // submit clicks then send no request.
        type = getIntent().getIntExtra("number", 0);
        if (type == 0) {
            registerBtn.setText(getString(R.string.register_btn));
        } else if (type == 1) {
            registerTitle.setText(getString(R.string.register_retrieve_pwd_way));
            registerTab1.setText(getString(R.string.register_phone_retrieve));
            registerTab2.setText(getString(R.string.register_email_retrieve));
            registerBtn.setText(getString(R.string.register_next));
        } else if (type == 2) {
            registerTitle.setText(getString(R.string.register_bind_accout_way));
            registerTab1.setText(getString(R.string.register_phone_bind));
            registerTab2.setText(getString(R.string.register_email_bind));
            registerBtn.setText(getString(R.string.register_next));
        }
        // The saved area code is shown with a leading "+", so a stored 86 displays "+86".
        // onViewClicked strips the "+" again.
        registerAreaCode.setText("+" + SpUtils.getInt(this, Constant.PhoneCode));

        // The tab's width is known only after layout, so the underline is sized from a global
        // layout listener.
        registerTab1.getViewTreeObserver().addOnGlobalLayoutListener(tabLineLayoutListener);

    }

    /**
     * Kept in a field so that the same instance can be removed after its first call.
     */
    private final ViewTreeObserver.OnGlobalLayoutListener tabLineLayoutListener = this::onTabLineLayout;

    /**
     * Makes the first tab's underline as wide as the tab's text view, then unregisters so later
     * layouts don't resize it again.
     */
    private void onTabLineLayout() {
        ViewGroup.LayoutParams layoutParams = registerTabLine1.getLayoutParams();
        layoutParams.width = registerTab1.getWidth();
        registerTabLine1.setLayoutParams(layoutParams);
        registerTab1.getViewTreeObserver().removeOnGlobalLayoutListener(tabLineLayoutListener);
    }


    @OnClick({R.id.register_back, R.id.register_tab1, R.id.register_tab2, R.id.register_area_code, R.id.register_get_code, R.id.register_btn})
    public void onViewClicked(View view) {
        // This snapshot runs before the switch on the view id. A tab click therefore saves the
        // fields of the tab being left before it loads the other tab's values.
        if (mWay == 0) {
            mPhone = registerAccount.getText().toString();
            mPhoneCode = registerCode.getText().toString();
            mPhonePwd = registerPwdInput.getText().toString();
            mConfirmPhonePwd = registerPwdConfirmInput.getText().toString();
        } else {
            mEmail = registerAccount.getText().toString();
            mEmailCode = registerCode.getText().toString();
            mEmailPwd = registerPwdInput.getText().toString();
            mConfirmEmailPwd = registerPwdConfirmInput.getText().toString();
        }
        mAccount = registerAccount.getText().toString();
        String code = registerCode.getText().toString();
        // For example, "+86" becomes "86" before it is passed to the presenter.
        mCountryCode = registerAreaCode.getText().toString().replace("+", "");
        String pwd = registerPwdInput.getText().toString();
        String pwdCon = registerPwdConfirmInput.getText().toString();
        switch (view.getId()) {
            case R.id.register_back:
                finish();
                break;
            case R.id.register_tab1:
                // A click on the tab that is already selected is ignored, so the fields are not
                // reloaded.
                if (!registerTab1.isSelected()) {
                    mWay = 0;
                    registerTab1.setSelected(true);
                    registerTab2.setSelected(false);
                    registerTabLine1.setVisibility(View.VISIBLE);
                    registerTabLine2.setVisibility(View.GONE);

                    // Only the phone tab shows the area-code picker; the email tab hides it.
                    registerAreaCode.setVisibility(View.VISIBLE);
                    registerAccount.setHint(getString(R.string.register_et_phone_hint));
                    registerAccount.setText(mPhone);
                    registerCode.setText(mPhoneCode);
                    registerPwdInput.setText(mPhonePwd);
                    registerPwdConfirmInput.setText(mConfirmPhonePwd);
                    // If the phone countdown is still running, the button shows its last tick
                    // label and stays disabled instead of showing the plain get-code text.
                    if (mPhoneTKFinish) {
                        registerGetCode.setText(getString(R.string.register_code));
                        registerGetCode.setEnabled(true);
                    } else {
                        registerGetCode.setText(mPhoneTime);
                        registerGetCode.setEnabled(false);
                    }
                }
                break;
            case R.id.register_area_code:
                // Request code 998 is matched in onActivityResult to read the picked area code.
                showResult(AreaSelectActivity.class, 998);
                break;
            case R.id.register_tab2:
                if (!registerTab2.isSelected()) {
                    mWay = 1;
                    registerTab1.setSelected(false);
                    registerTab2.setSelected(true);
                    registerTabLine1.setVisibility(View.GONE);
                    registerTabLine2.setVisibility(View.VISIBLE);

                    registerAreaCode.setVisibility(View.GONE);
                    registerAccount.setHint(getString(R.string.register_email_edi));
                    registerAccount.setText(mEmail);
                    registerCode.setText(mEmailCode);
                    registerPwdInput.setText(mEmailPwd);
                    registerPwdConfirmInput.setText(mConfirmEmailPwd);
                    if (mEmailTKFinish) {
                        registerGetCode.setText(getString(R.string.register_code));
                        registerGetCode.setEnabled(true);
                    } else {
                        registerGetCode.setText(mEmailTime);
                        registerGetCode.setEnabled(false);
                    }
                }
                break;
            case R.id.register_get_code:
                // An empty account stops here with a phone or email prompt that matches the
                // current tab.
                if (Utils.isEmpty(mAccount)) {
                    showToast(getString(mWay == 0 ? R.string.toast_register_phone : R.string.toast_regist_email));
                    return;
                }
                // Records which tab asked for the code, so registerCodeSuccess starts the matching
                // timer even if the user switches tabs before the reply arrives.
                mCodeWay = mWay;
                if (type == 0) {
                    // "tel" or "email" tells the presenter which channel to use. Flow 2 passes
                    // only the account.
                    mPresenter.sendRegisterCode(mWay == 0 ? "tel" : "email", mAccount,mCountryCode);
                } else if (type == 1) {
                    mPresenter.sendForgetPwdCode(mWay == 0 ? "tel" : "email", mAccount,mCountryCode);
                } else if (type == 2) {
                    mPresenter.setBindCode(mAccount);
                }
                break;
                case R.id.register_btn:
                    // Only the account and the code are checked here. Both password fields are
                    // passed to the presenter as typed.
                    if (Utils.isEmpty(mAccount)) {
                        showToast(getString(mWay == 0 ? R.string.toast_register_phone : R.string.toast_regist_email));
                        return;
                    }
                    if (Utils.isEmpty(code)) {
                        showToast(getString(R.string.toast_regist_code));
                        return;
                    }
                    if (type == 0) {
                        mPresenter.checkRegisterCode(mWay == 0 ? "tel" : "email", mAccount, code, pwd, pwdCon);
                    } else if (type == 1) {
                        mPresenter.checkForgetPwdCode(mWay == 0 ? "tel" : "email", mAccount, code, pwd, pwdCon);
                    } else if (type == 2) {
                        mPresenter.setBindPass(mAccount, code, pwd, pwdCon);
                    }
                    break;
            }
    }


    /**
     * The timer is chosen from the tab that was active when the request was made.
     */
    @Override
    public void registerCodeSuccess(NullBean data) {
        // For example, a code requested on the email tab leaves mCodeWay at 1. If the user then
        // switches to the phone tab, the email timer still starts and the phone button is left
        // alone.
        if (mCodeWay == 0) {
            mPhoneTimer.start();
        } else {
            mEmailTimer.start();
        }
    }

    @Override
    public void checkRegisterCodeSuccess(NullBean data) {
        // Passes the tab, the account and the text of the confirm-password field to the next
        // screen.
        Intent intent = new Intent(this, FillinMyActivity.class);
        intent.putExtra("way", mWay);
        intent.putExtra("value", mAccount);
        intent.putExtra("pass", registerPwdConfirmInput.getText().toString());
        startActivity(intent);
    }

    @Override
    public void forgetPwdCodeSuccess(NullBean data) {
        // Here the timer is chosen from the tab that is shown when the reply arrives.
        if (mWay == 0) {
            mPhoneTimer.start();
        } else {
            mEmailTimer.start();
        }
    }

    @Override
    public void checkForgetCodeSuccess(NullBean data) {
        // A successful password-recovery check closes this screen.
        finish();
    }

    @Override
    public void BindCodeSuccess(List<NullBean> nullBeans) {
        if (mWay == 0)mPhoneTimer.start();
        else mEmailTimer.start();
    }

    @Override
    public void BindPassSuccess(List<NullBean> nullBeans) {
        finish();
    }

    /**
     * Counts down 60 seconds in one-second ticks. onTick always writes the label into mPhoneTime
     * but changes the button only while the phone tab is shown, so the email tab keeps its own
     * button state.
     */
    CountDownTimer mPhoneTimer = new CountDownTimer(60000, 1000) {

        @Override
        public void onTick(long millisUntilFinished) {
            // For example, 59400 ms left gives 59400 / 1000 = 59, so the label is "59s".
            mPhoneTime = millisUntilFinished / 1000 + "s";
            if (mWay == 0) {
                registerGetCode.setText(millisUntilFinished / 1000 + "s");
                registerGetCode.setEnabled(false);
            }
            mPhoneTKFinish= false;
        }

        @Override
        public void onFinish() {
            // Re-enables the button only if the phone tab is visible. Otherwise the flag lets the
            // next switch to the phone tab restore the button.
            if (mWay == 0) {
                registerGetCode.setText(getString(R.string.register_code));
                registerGetCode.setEnabled(true);
            }

            mPhoneTKFinish = true;
        }
    };
    /**
     * Works like the phone timer but serves the email tab, where mWay is 1.
     */
    CountDownTimer mEmailTimer = new CountDownTimer(60000, 1000) {

        @Override
        public void onTick(long millisUntilFinished) {
            mEmailTime = millisUntilFinished / 1000 + "s";
            if (mWay == 1) {
                registerGetCode.setText(millisUntilFinished / 1000 + "s");
                registerGetCode.setEnabled(false);
            }
            mEmailTKFinish = false;
        }

        @Override
        public void onFinish() {
            if (mWay == 1) {
                registerGetCode.setText(getString(R.string.register_code));
                registerGetCode.setEnabled(true);
            }
            mEmailTKFinish = true;
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick leaves the shown area code unchanged.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (data != null) {
            if (requestCode == 998) {
                String areaCode = data.getStringExtra("areaCode");
                // The returned areaCode replaces the label as it is. onViewClicked later removes
                // any "+" from it.
                registerAreaCode.setText(areaCode);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        TwitterLoginManager.clearInstance();
        // Cancelling stops pending ticks from touching views after the activity is gone.
        if (mPhoneTimer != null)  mPhoneTimer.cancel();
        if (mEmailTimer != null)  mEmailTimer.cancel();
    }
}
