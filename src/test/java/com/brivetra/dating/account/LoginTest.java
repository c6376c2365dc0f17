/*
 * Tests of the account flows that drive the real screens: loginScreen launches the app, accepts
 * privacy and waits for the login activity, logIn fills in the form and taps it, and each test
 * then waits for the next activity or toast. Server state is prepared and read back through the
 * backend's store, found by account via user. The forced-offline test posts an IM login straight
 * over HTTP to act as a second device.
 */
package com.brivetra.dating.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brivetra.dating.Backend;
import com.brivetra.dating.R;
import com.brivetra.dating.activity.FillinMyActivity;
import com.brivetra.dating.activity.LoginActivity;
import com.brivetra.dating.activity.MainActivity;
import com.brivetra.dating.activity.ProhibitActivity;
import com.brivetra.dating.api.ApiService;
import com.brivetra.dating.api.Constant;
import com.brivetra.dating.minframe.activity.EditDataActivity;
import com.brivetra.dating.minframe.activity.SettingActivity;
import com.brivetra.module_utils.api.RetrofitHelper;
import com.brivetra.module_utils.cache.SpUtils;
import com.brivetra.module_utils.utils.Utils;
import com.tencent.imsdk.TIMManager;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import standin.backend.Store;

/** Password and third-party login, a banned account, logout and forced offline. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    static LoginActivity loginScreen() {
        // The steps run in this order; next waits up to 10 s for the app to start LoginActivity
        // once the dialog is accepted.
        Backend.launch();
        Backend.agreePrivacy();
        return Backend.next(LoginActivity.class);
    }

    static void logIn(LoginActivity login, String account, String password, boolean agreed) {
        ((EditText) login.findViewById(R.id.login_account)).setText(account);
        ((EditText) login.findViewById(R.id.login_pass)).setText(password);
        ((CheckBox) login.findViewById(R.id.login_cb)).setChecked(agreed);
        // tap runs the looper for about 50 ms after the click, so validation toasts raised by the
        // click itself are already showing when the caller checks them.
        Backend.tap(login.findViewById(R.id.login_btn));
    }

    /** A tap as a person makes it: not in the same instant as the one before. */
    static Store.User user(String account) {
        // Reads the server's record for the account; start returns the server already running
        // rather than starting a second one.
        return Backend.start().store().findAccount(account);
    }

    @Test
    public void passwordLoginChecksItsFieldsAndShowsTheServersMessage() {
        Backend.account("wrong@example.com", "secret1", 1);
        LoginActivity login = loginScreen();
        // The checks come in order: an empty account toasts first, then an unticked agreement box,
        // then a wrong password, which reaches the server.
        logIn(login, "", "secret1", true);
        assertEquals(login.getString(R.string.toast_login_email), ShadowToast.getTextOfLatestToast());
        logIn(login, "wrong@example.com", "secret1", false);
        assertEquals(login.getString(R.string.check_hint), ShadowToast.getTextOfLatestToast());
        logIn(login, "wrong@example.com", "secret2", true);
        // The server's message arrives asynchronously, so this waits for the toast instead of
        // asserting right after the tap.
        Backend.until(() -> "Wrong account or password".equals(ShadowToast.getTextOfLatestToast()));
        logIn(login, "wrong@example.com", "secret1", true);
        Backend.next(MainActivity.class);
        // AddList.InsertUser saved the user
        assertEquals(user("wrong@example.com").id, SpUtils.getInt(login, Constant.Uid));
        assertEquals(user("wrong@example.com").token, SpUtils.getStr(login, Constant.Token));
    }

    @Test
    public void aWomanWithoutACompleteProfileGoesToProfileCompletion() {
        Backend.account("woman@example.com", "secret1", 2);
        logIn(loginScreen(), "woman@example.com", "secret1", true);
        // 0 is the fallback value, so a missing number extra fails the assertion just as a wrong
        // mode does.
        assertEquals(1, Backend.next(EditDataActivity.class).getIntent().getIntExtra("number", 0));
    }

    @Test
    public void thirdPartyLoginCompletesANewProfileOrLogsIn() {
        LoginActivity login = loginScreen();
        // the sign-in service answers with the account id: unknown to the server (code 1) -> profile completion
        login.onTwiLoginSuccess("Tom", "tw-1001", null, null);
        FillinMyActivity fillin = Backend.next(FillinMyActivity.class);
        assertEquals("twitter", fillin.getIntent().getStringExtra("come_from"));
        assertEquals("tw-1001", fillin.getIntent().getStringExtra("value"));
        // The name passed to the callback arrives prefilled in the profile form.
        assertEquals("Tom", ((TextView) fillin.findViewById(R.id.fillin_my_name)).getText().toString());
        // a known account id logs in
        RetrofitHelper.getInstance().create(ApiService.class).setRegistSub(null, null, "", null, "a.png", "Ann", 1, "twitter", "tw-1002",
                "Ann", "", "", "", "en", "", "").blockingFirst();
        // tw-1002 was registered just above through the API with the twitter source, so the same
        // callback now goes straight to the main screen.
        login.onTwiLoginSuccess("Ann", "tw-1002", null, null);
        Backend.next(MainActivity.class);
    }

    @Test
    public void aBannedAccountShowsWhyOnProhibitActivity() {
        Backend.account("banned@example.com", "secret1", 1);
        // The ban is set in the server's store by user id before the login, so the login answer is
        // for a banned account.
        Backend.start().store().setBanned(user("banned@example.com").id, true);
        logIn(loginScreen(), "banned@example.com", "secret1", true);
        ProhibitActivity prohibit = Backend.next(ProhibitActivity.class);
        assertEquals("Your account has been banned for breaking the community rules.",
                ((TextView) prohibit.findViewById(R.id.prohibit_text)).getText().toString());
    }

    @Test
    public void logoutAndForcedOfflineReturnToLogin() throws Exception {
        Backend.account("out@example.com", "secret1", 1);
        MainActivity main = Backend.loginToMain("out@example.com", "secret1");
        // Destroys the activities that finished during login, as the system would, before the IM
        // kick arrives.
        Backend.destroyFinished();
        // signed in on another device: the IM server kicks this one
        Backend.until(() -> !Utils.isEmpty(TIMManager.getInstance().getLoginUser()));
        // The until before this waits for the app's own IM login, so there is a session for this
        // second login to displace.
        imLogin(user("out@example.com"));
        LoginActivity login = Backend.next(LoginActivity.class);
        assertEquals(main.getString(R.string.toast_longin_other), ShadowToast.getTextOfLatestToast());

        // logout from the settings of the "mine" tab
        logIn(login, "out@example.com", "secret1", true);
        MainActivity second = Backend.next(MainActivity.class);
        Backend.destroyFinished();
        // Waits for the fourth bottom button, which opens the "mine" tab, before tapping it.
        Backend.until(() -> second.findViewById(R.id.main_btn4) != null);
        Backend.tap(second.findViewById(R.id.main_btn4));
        View[] settings = new View[1];
        // The Settings row is polled on each looper step until the list shows it; the one-element
        // array lets the lambda hand the found row out.
        Backend.until(() -> (settings[0] = row(second.findViewById(R.id.min_rv), "Settings")) != null);
        Backend.tap(settings[0]);
        SettingActivity setting = Backend.next(SettingActivity.class);
        Backend.tap(setting.findViewById(R.id.setting_out));
        // The positive button of the logout confirmation; confirming sends the app back to the
        // login screen.
        Backend.tap(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        Backend.next(LoginActivity.class);
    }

    private static View row(RecyclerView list, String text) {
        // Only children currently laid out are searched, so a row scrolled off screen is not
        // found; a null list yields null, so until keeps polling before the tab exists.
        for (int i = 0; list != null && i < list.getChildCount(); i++) {
            ArrayList<View> found = new ArrayList<>();
            // FIND_VIEWS_WITH_TEXT matches views whose text contains the string, ignoring case.
            list.getChildAt(i).findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
            if (!found.isEmpty()) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    private static void imLogin(Store.User u) throws Exception {
        // Talks to the server's /im/login directly rather than through the app's client, so the
        // app sees only the server's kick.
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + Backend.start().port() + "/im/login").openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            // For a user with id 7 and sig abc the body is {"user":"7","sig":"abc"}.
            out.write(("{\"user\":\"" + u.id + "\",\"sig\":\"" + u.usersig + "\"}").getBytes(StandardCharsets.UTF_8));
        }
        // Reading the response completes the request, and an error status makes getInputStream
        // throw, which fails the test.
        c.getInputStream().close();
    }
}
