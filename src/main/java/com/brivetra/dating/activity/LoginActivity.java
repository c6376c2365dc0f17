/*
 * Runs the login screen. On start it clears stored preferences except a set of settings it keeps,
 * logs out of Tencent IM, removes notification id 1, resets the badge and builds the clickable
 * terms text. Clicks go through onViewClicked, which requires the agreement checkbox before the
 * password login and every third-party login. Google and LINE results come back through
 * onActivityResult by request code, Facebook through its CallbackManager, and Twitter through
 * onTwiLoginSuccess. Each third-party path fills come_from, openid, nickname and mAvatar before
 * calling the presenter's ThirdLogin, and the presenter answers through the ILoginView callbacks
 * below.
 */
package com.brivetra.dating.activity;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.linecorp.linesdk.Scope;
import com.linecorp.linesdk.auth.LineAuthenticationParams;
import com.linecorp.linesdk.auth.LineLoginApi;
import com.linecorp.linesdk.auth.LineLoginResult;
import com.brivetra.dating.MyApp;
import com.brivetra.dating.R;
import com.brivetra.dating.api.Apikey;
import com.brivetra.dating.api.Constant;
import com.brivetra.dating.bean.LoginBean;
import com.brivetra.dating.manager.TwitterLoginManager;
import com.brivetra.dating.minframe.activity.EditDataActivity;
import com.brivetra.dating.mvp.contract.LoginContract;
import com.brivetra.dating.mvp.impl.LoginPresenterImpl;
import com.brivetra.dating.utils.AddList;
import com.brivetra.module_utils.base.BaseActivity;
import com.brivetra.module_utils.cache.SpUtils;
import com.brivetra.module_utils.utils.BadgeUtil;
import com.brivetra.module_utils.utils.ToastUtils;
import com.brivetra.module_utils.utils.Utils;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMManager;

import java.util.Arrays;

/**
 * Serves both as the presenter's view and as the Twitter manager's success listener, so presenter
 * results and Twitter sign-ins both arrive in this activity.
 */
public class LoginActivity extends BaseActivity<LoginPresenterImpl> implements LoginContract.ILoginView, TwitterLoginManager.OnTwiLoginSuccess {

    @BindView(R.id.login_account)
    EditText loginAccount;
    @BindView(R.id.login_pass)
    EditText loginPass;
    @BindView(R.id.login_forget)
    TextView loginForget;
    @BindView(R.id.login_btn)
    Button loginBtn;
    @BindView(R.id.login_register)
    Button loginRegister;
    @BindView(R.id.login_google)
    ImageView loginGoogle;
    @BindView(R.id.login_facebook)
    ImageView loginFacebook;
    @BindView(R.id.login_line)
    ImageView loginLine;
    @BindView(R.id.login_twitter)
    Button loginTwitter;
    @BindView(R.id.login_treaty)
    TextView loginTreaty;
    @BindView(R.id.login_cb)
    CheckBox loginCb;

    /**
     * Created only when the Facebook button is pressed and left null otherwise; onActivityResult
     * checks for null before forwarding results to it.
     */
    private CallbackManager callbackManager;
    /**
     * Source and profile of the latest third-party sign-in. Each provider path writes these before
     * ThirdLogin, and ThirdFailed reads them again to prefill registration.
     */
    private String come_from;
    /**
     * Static marker set to "login" in init and reset to null in onDestroy; other code can read it
     * without a reference to this activity.
     */
    public static String loginInsert;
    private String nickname;
    private String openid;
    private String mAvatar;
    /**
     * Rebuilt on every Google button press from fresh sign-in options.
     */
    private GoogleSignInClient mGoogleSignInClient;

    @Override
    protected int setLayout() {
        return R.layout.activity_login;
    }

    @Override
    protected LoginPresenterImpl createPresenter() {
        return new LoginPresenterImpl();
    }

    @Override
    protected void init() {
        // Clearing preferences comes first so that nothing later in init or in the login flow
        // reads values from the previous session.
        loginInsert = "login";
        clean();
        // Registers this activity so a Twitter sign-in reaches onTwiLoginSuccess; onDestroy clears
        // the manager instance again.
        TwitterLoginManager.getInstance(this).setTwiLoginSuccess(this);
        setLoginTreatys();
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // Removes the notification posted with id 1 and sets the app badge count to 0.
        notificationManager.cancel(1);
        BadgeUtil.setBadgeNum(LoginActivity.this, 0);
        // Runs asynchronously, and both outcomes are only logged, so the screen does not wait for
        // or depend on the IM logout.
        TIMManager.getInstance().logout(new TIMCallBack() {
            @Override
            public void onError(int i, String s) {
                Log.e("腾讯IM", "退出登录失败" + i + "==" + s);
            }

            @Override
            public void onSuccess() {
                Log.e("腾讯IM", "退出登录");
            }
        });
    }

    /**
     * Builds the text as the prefix string, then the service link, then the "and" string, then the
     * privacy link. Each link opens PayWebActivity with its base address plus the stored language
     * appended; for example, a stored "en" gives SERVICE_AGREEMENT + "en".
     */
    private void setLoginTreatys() {
        loginTreaty.setText(getString(R.string.select_enter));
        SpannableString spannable = new SpannableString(getString(R.string.service_policy));
        // The span runs from 0 to the string's length, so the whole service-policy text is
        // clickable; updateDrawState keeps the default link styling but sets the link colour.
        spannable.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                showStart(PayWebActivity.class, Apikey.SERVICE_AGREEMENT + SpUtils.getStr(MyApp.mContext, Constant.Language));
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getResources().getColor(R.color.color_0091ff));
            }

        }, 0, spannable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        loginTreaty.append(spannable);
        loginTreaty.append(new SpannableString(getString(R.string.and)));
        SpannableString span = new SpannableString(getString(R.string.privacy_policy));
        span.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                showStart(PayWebActivity.class, Apikey.LOGIN_POLICY+ SpUtils.getStr(MyApp.mContext, Constant.Language));
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getResources().getColor(R.color.color_0091ff));
            }
        }, 0, span.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        loginTreaty.append(span);
        // Without LinkMovementMethod, the ClickableSpans would still be drawn but would not
        // receive taps.
        loginTreaty.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Clears every preference but keeps eight values: the privacy flag, language, invite, phone
     * code, country and the three guide flags. They are read before the clear and written back
     * after it; moving the reads below clear would lose them.
     */
    private void clean() {
        boolean privacy = SpUtils.getBoolean(this, Constant.Privacy);
        String language = SpUtils.getStr(this, Constant.Language);
        int invite = SpUtils.getInt(this, Constant.Invite);
        int phoneCode = SpUtils.getInt(this, Constant.PhoneCode);
        String country = SpUtils.getStr(this, Constant.Country);
        boolean guide_video = SpUtils.getBoolean(this, Constant.Guide_Video);
        boolean guide_chat = SpUtils.getBoolean(this, Constant.Guide_Chat);
        boolean guide_min = SpUtils.getBoolean(this, Constant.Guide_Min);

        SpUtils.clear(this);

        SpUtils.put(this, Constant.Privacy, privacy);
        SpUtils.put(this, Constant.Language, language);
        SpUtils.put(this, Constant.Invite, invite);
        SpUtils.put(this, Constant.PhoneCode, phoneCode);
        SpUtils.put(this, Constant.Country, country);

        SpUtils.put(this, Constant.Guide_Video, guide_video);
        SpUtils.put(this, Constant.Guide_Chat, guide_chat);
        SpUtils.put(this, Constant.Guide_Min, guide_min);
    }

    @OnClick({R.id.login_forget, R.id.login_btn, R.id.login_register, R.id.login_google, R.id.login_facebook, R.id.login_line, R.id.login_twitter})
    public void onViewClicked(View view) {
        // The forget and register buttons both open RegisterActivity, with 1 for forget and 0 for
        // register, and skip the checkbox check.
        switch (view.getId()) {
            case R.id.login_forget:
                showStart(RegisterActivity.class, 1);
                break;
            case R.id.login_btn:
                String userName = loginAccount.getText().toString();
                String passWord = loginPass.getText().toString();
                // The account is checked before the password, so a fully empty form shows only the
                // account message; the checkbox is checked only after both fields pass.
                if (Utils.isEmpty(userName)) {
                    showToast(getString(R.string.toast_login_email));
                    return;
                } else if (Utils.isEmpty(passWord)) {
                    showToast(getString(R.string.toast_login_pass));
                    return;
                }
                if (!loginCb.isChecked()) {
                    showToast(getString(R.string.check_hint));
                    return;
                }
                // The two trailing arguments are null for a plain account and password login.
                mPresenter.login(userName, passWord, null, null);
                break;
            case R.id.login_register:
                showStart(RegisterActivity.class, 0);
                break;
            case R.id.login_google:
                if (!loginCb.isChecked()) {
                    showToast(getString(R.string.check_hint));
                    return;
                }
                setLoginGoogle();
                break;
            case R.id.login_facebook:
                if (!loginCb.isChecked()) {
                    showToast(getString(R.string.check_hint));
                    return;
                }
                // Facebook and Twitter first check through Utils.checkApp that their app is
                // installed, and otherwise show a toast; LINE does its own check inside
                // setLineApp, and Google has no such check.
                if (Utils.checkApp(this, Constant.FaceBook)) {
                    setFaceBook();
                } else {
                    ToastUtils.showShortToast(getString(R.string.toast_insert_facebook));
                }
                break;
            case R.id.login_line:
                if (!loginCb.isChecked()) {
                    showToast(getString(R.string.check_hint));
                    return;
                }
                setLineApp();
                break;
            case R.id.login_twitter:
                if (!loginCb.isChecked()) {
                    showToast(getString(R.string.check_hint));
                    return;
                }
                if (Utils.checkApp(this, Constant.Twitter)) {
                    TwitterLoginManager.getInstance(this).loginByMyButton();
                } else {
                    ToastUtils.showShortToast(getString(R.string.toast_insert_twitter));
                }
                break;
        }
    }

    @Override
    public void LoginSuccess(LoginBean bean) {
        AddList.InsertUser(this, bean);
        if (bean.getIs_ok_profile() == 0 && bean.getSex() == 2) {
            showStart(EditDataActivity.class, 1);
        } else {
            showStart(MainActivity.class);
            finish();
        }
    }

    @Override
    public void LoginFailed(String message) {

    }

    @Override
    public void ThirdSuccess(LoginBean loginBean) {
        AddList.InsertUser(this, loginBean);
        if (loginBean.getIs_ok_profile() == 0 && loginBean.getSex() == 2) {
            showStart(EditDataActivity.class, 1);
        } else {
            showStart(MainActivity.class);
            finish();
        }
    }

    @Override
    public void ThirdFailed(String msg, int code) {
        if (code == 1) {
            Intent intent = new Intent(this, FillinMyActivity.class);
            intent.putExtra("come_from", come_from);
            intent.putExtra("value", openid);
            intent.putExtra("nickname", nickname);
            intent.putExtra("avatar", mAvatar);
            startActivity(intent);
        }
    }

    @Override
    public void TenSuccess() {
        showStart(MainActivity.class);
        finish();
    }

    @Override
    public void TenFailed() {
        showToast(getString(R.string.toast_tim_login));
    }

    private void setLoginGoogle() {
        // Requests an ID token for the configured client id plus the email address. The sign-in
        // intent uses request code 961, which onActivityResult routes to setGoogleResult.
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).requestIdToken(getString(R.string.google_client_id)).requestEmail().build();
        mGoogleSignInClient = GoogleSignIn.getClient(this, gso);
        Intent intent = mGoogleSignInClient.getSignInIntent();
        startActivityForResult(intent, 961);
    }

    private void setFaceBook() {
        // Creates a fresh CallbackManager on each press. A current, unexpired token skips the
        // login dialog and fetches the profile directly; otherwise only public_profile is
        // requested. The callback registered after either branch receives the result once
        // onActivityResult forwards it.
        callbackManager = CallbackManager.Factory.create();
        if (AccessToken.getCurrentAccessToken() != null && !AccessToken.getCurrentAccessToken().isExpired()) {
            come_from = "facebook";
            openid = AccessToken.getCurrentAccessToken().getUserId();
            getFbLoginInfo(AccessToken.getCurrentAccessToken());
        } else {
            LoginManager.getInstance().logInWithReadPermissions(this, Arrays.asList("public_profile"));
        }
        LoginManager.getInstance().registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                come_from = "facebook";
                openid = loginResult.getAccessToken().getUserId();
                getFbLoginInfo(loginResult.getAccessToken());
            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onError(FacebookException error) {
                error.printStackTrace();
            }
        });
    }

    private void setLineApp() {
        try {
            // Launches only when the LINE app is installed, requesting the PROFILE scope under
            // request code 960. Any exception thrown while building or starting the intent is
            // logged and goes no further.
            if (Utils.checkApp(this, Constant.LineApp)) {
                Intent intent = LineLoginApi.getLoginIntent(this, getResources().getString(R.string.line_channel_id), new LineAuthenticationParams.Builder().scopes(Arrays.asList(Scope.PROFILE)).build());
                startActivityForResult(intent, 960);
            } else {
                ToastUtils.showShortToast(getString(R.string.toast_insert_line));
            }
        } catch (Exception e) {
            Log.e("ERROR", e.toString());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is passed to the Twitter manager first, whatever its code. With null data
        // nothing else runs; code 960 goes to LINE, 961 to Google, and any other code to the
        // Facebook callback when one exists.
        TwitterLoginManager.getInstance(this).onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            if (requestCode == 960) {
                setLineResult(data);
            } else if (requestCode == 961) {
                setGoogleResult(data);
            } else {
                if (callbackManager != null) {
                    callbackManager.onActivityResult(requestCode, resultCode, data);
                }
            }
        }
    }

    private LineLoginResult setLineResult(@Nullable Intent data) {
        LineLoginResult result = LineLoginApi.getLoginResultFromIntent(data);
        // Only SUCCESS is handled; any other response code leaves the fields unchanged and makes
        // no presenter call.
        switch (result.getResponseCode()) {
            case SUCCESS:
                come_from = "line";
                openid = result.getLineProfile().getUserId();
                nickname = result.getLineProfile().getDisplayName();
                // mAvatar is set only when a picture URL exists; otherwise it keeps its earlier
                // value.
                if (result.getLineProfile().getPictureUrl() != null) {
                    mAvatar = result.getLineProfile().getPictureUrl().toString();
                }
                mPresenter.ThirdLogin(come_from, null, openid);
                break;
        }
        return result;
    }

    private void setGoogleResult(@Nullable Intent data) {
        Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
        try {
            // getResult throws ApiException when sign-in failed or was cancelled; in that case a
            // toast is shown and the status code logged instead of calling ThirdLogin.
            GoogleSignInAccount account = task.getResult(ApiException.class);
            come_from = "google";
            openid = account.getId();
            nickname = account.getDisplayName();
            if (account.getPhotoUrl() != null) {
                mAvatar = (account.getPhotoUrl().toString());
            }
            mPresenter.ThirdLogin(come_from, null, openid);
        } catch (ApiException e) {
            ToastUtils.showShortToast(getString(R.string.toast_insert_google));
            Log.e("error", "statusCode:" + e.getStatusCode());
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Resets the static marker and drops the Twitter manager instance, so a later login screen
        // gets a new manager bound to itself.
        loginInsert = null;
        TwitterLoginManager.clearInstance();
    }

    @Override
    public void onTwiLoginSuccess(String userName, String userId, String idToken, String photoUrl) {
        come_from = "twitter";
        openid = userId;
        nickname = userName;
        mAvatar = photoUrl;
        mPresenter.ThirdLogin(come_from, null, openid);
    }

    /**
     * Sends an asynchronous Graph "me" request for the listed fields. The callback takes nickname
     * from "name" and the avatar from picture.data.url, then calls ThirdLogin. It reads come_from
     * and openid, so callers must set them first; a null response object means no login call.
     */
    public void getFbLoginInfo(AccessToken accessToken) {
        GraphRequest request = GraphRequest.newMeRequest(accessToken, (object, response) -> {
            if (object != null) {
                nickname = object.optString("name");
                mAvatar = object.optJSONObject("picture").optJSONObject("data").optString("url");
                mPresenter.ThirdLogin(come_from, null, openid);
            }
        });
        Bundle parameters = new Bundle();
        parameters.putString("fields", "id,name,link,gender,birthday,email,picture,locale,updated_time,timezone,age_range,first_name,last_name");
        request.setParameters(parameters);
        request.executeAsync();
    }
}
