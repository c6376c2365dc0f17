/*
 * Tests of registration and profile completion on RegisterActivity and FillinMyActivity: each
 * starts from the login screen or a logged-in main screen, types into fields by id, and waits on
 * toasts, disabled buttons or started activities. Verification codes are read from the server's
 * store after the get-code button disables itself. Activity results are passed back by hand with
 * receiveResult, and the slider is driven with synthetic touch events. One test swaps RxJava's io
 * scheduler for a TestScheduler to choose when the network answer arrives.
 */
package com.brivetra.dating.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brivetra.dating.Backend;
import com.brivetra.dating.R;
import com.brivetra.dating.activity.AreaSelectActivity;
import com.brivetra.dating.activity.FillinMyActivity;
import com.brivetra.dating.activity.LoginActivity;
import com.brivetra.dating.activity.MainActivity;
import com.brivetra.dating.activity.RegisterActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Register (by phone with a picked area code, by email), forgot password, profile completion. */
@RunWith(RobolectricTestRunner.class)
public class RegisterTest {

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static void toast(String text) {
        // Waits rather than asserting, for toasts that follow a server round trip, up to 10 s.
        Backend.until(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Types the account and asks for a code: the get-code button counts down once it is sent. */
    private static String sendCode(RegisterActivity register, String account) {
        type(register, R.id.register_account, account);
        Backend.tap(register.findViewById(R.id.register_get_code));
        // Reading lastCode only after the button has disabled itself means the request for this
        // account has been answered.
        Backend.until(() -> !register.findViewById(R.id.register_get_code).isEnabled());
        return Backend.start().store().lastCode(account);
    }

    private static void submit(RegisterActivity register, String code, String password, String confirm) {
        type(register, R.id.register_code, code);
        type(register, R.id.register_pwd_input, password);
        type(register, R.id.register_pwd_confirm_input, confirm);
        Backend.tap(register.findViewById(R.id.register_btn));
    }

    @Test
    public void registerByPhoneWithAPickedAreaCode() {
        LoginActivity login = LoginTest.loginScreen();
        Backend.tap(login.findViewById(R.id.login_register));
        RegisterActivity register = Backend.next(RegisterActivity.class);
        // Opens the area-code picker as a separate activity.
        Backend.tap(register.findViewById(R.id.register_area_code));
        AreaSelectActivity area = Backend.next(AreaSelectActivity.class);
        RecyclerView list = area.findViewById(R.id.area_rv);
        Backend.until(() -> list.getChildCount() > 1);
        // Picks row 1; the wait for more than one child makes sure that row exists.
        Backend.tap(list.getChildAt(1));
        ShadowActivity picked = Shadows.shadowOf(area);
        assertTrue(area.isFinishing());
        // The result the picker set is handed to the register screen by hand, together with the
        // picker's own intent as the request.
        Shadows.shadowOf(register).receiveResult(area.getIntent(), picked.getResultCode(), picked.getResultIntent());
        assertEquals(picked.getResultIntent().getStringExtra("areaCode"), ((TextView) register.findViewById(R.id.register_area_code)).getText().toString());

        // the rules: no account, no code, then a code the server did not send
        Backend.tap(register.findViewById(R.id.register_get_code));
        // With no account typed, the get-code tap toasts at once, so it is asserted without
        // waiting; the same holds for registering with no code.
        assertEquals(register.getString(R.string.toast_register_phone), ShadowToast.getTextOfLatestToast());
        type(register, R.id.register_account, "66812345678");
        Backend.tap(register.findViewById(R.id.register_btn));
        assertEquals(register.getString(R.string.toast_regist_code), ShadowToast.getTextOfLatestToast());

        String code = sendCode(register, "66812345678");
        submit(register, code, "secret1", "secret2");
        // Waited for rather than asserted, as this message arrives after the tap.
        toast("The passwords do not match");
        submit(register, code, "secret1", "secret1");
        FillinMyActivity fillin = Backend.next(FillinMyActivity.class);
        // -1 is the fallback, so a missing way extra fails; this phone registration is expected to
        // carry 0.
        assertEquals(0, fillin.getIntent().getIntExtra("way", -1));
        assertEquals("66812345678", fillin.getIntent().getStringExtra("value"));
        assertEquals("secret1", fillin.getIntent().getStringExtra("pass"));
    }

    @Test
    public void forgotPasswordSetsANewOne() {
        Backend.account("forgot@example.com", "secret1", 1);
        LoginActivity login = LoginTest.loginScreen();
        Backend.tap(login.findViewById(R.id.login_forget));
        RegisterActivity forgot = Backend.next(RegisterActivity.class);
        // tab2 switches to email registration, matching the email account typed next.
        Backend.tap(forgot.findViewById(R.id.register_tab2));
        String code = sendCode(forgot, "forgot@example.com");
        // A fixed wrong code is tried first and must be refused before the real code succeeds and
        // the screen finishes.
        submit(forgot, "000000", "secret9", "secret9");
        toast("Wrong or expired verification code");
        submit(forgot, code, "secret9", "secret9");
        Backend.until(forgot::isFinishing);
        // The login activity from the start is reused, since it stayed below the reset screen.
        LoginTest.logIn(login, "forgot@example.com", "secret9", true);
        Backend.next(MainActivity.class);
    }

    @Test
    public void bindingModeBindsAPhoneWithItsCodeAndPassword() {
        Backend.account("binder@example.com", "secret1", 1);
        MainActivity main = Backend.loginToMain("binder@example.com", "secret1");
        // Built directly with number 2 instead of navigating there; the test depends on that extra
        // putting the screen in binding mode for the logged-in account.
        RegisterActivity bind = Robolectric.buildActivity(RegisterActivity.class, new Intent(main, RegisterActivity.class).putExtra("number", 2)).setup().get();
        submit(bind, sendCode(bind, "66812345670"), "secret8", "secret8");
        Backend.until(bind::isFinishing);
        // The bound phone is checked on the server's record for the email account.
        assertEquals("66812345670", Backend.start().store().findAccount("binder@example.com").phone);
    }

    @Test
    public void profileCompletionUploadsTheAvatarAndOpensMain() throws IOException {
        LoginActivity login = LoginTest.loginScreen();
        Backend.tap(login.findViewById(R.id.login_register));
        RegisterActivity register = Backend.next(RegisterActivity.class);
        Backend.tap(register.findViewById(R.id.register_tab2));
        submit(register, sendCode(register, "fillin@example.com"), "secret1", "secret1");
        FillinMyActivity fillin = Backend.next(FillinMyActivity.class);

        // the rules: avatar first, then the slider
        Backend.tap(fillin.findViewById(R.id.fillin_my_btn));
        // Submitting without an avatar toasts at once, before the slider is checked.
        assertEquals(fillin.getString(R.string.toast_fillin_head), ShadowToast.getTextOfLatestToast());

        // the avatar: gallery -> a picked picture -> uploaded through the COS stand-in
        Backend.tap(fillin.findViewById(R.id.fillin_my_head));
        // The avatar tap shows a chooser dialog; its first row starts an ACTION_GET_CONTENT
        // request for a result.
        Backend.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        RecyclerView items = ShadowDialog.getLatestDialog().findViewById(R.id.dialog_select_rv);
        Backend.until(() -> items.getChildCount() > 0);
        Backend.tap(items.getChildAt(0));
        // Takes the intent the screen started for a result, so the reply below can be matched to
        // that request.
        ShadowActivity.IntentForResult pick = Shadows.shadowOf(fillin).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        // An 8x8 PNG written to the app's cache folder is returned as the picked file's uri.
        File png = new File(fillin.getCacheDir(), "me.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Shadows.shadowOf(fillin).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        type(fillin, R.id.fillin_my_name, "Fill");
        Backend.tap(fillin.findViewById(R.id.fillin_my_boy));

        View slide = fillin.findViewById(R.id.finlin_slide);
        // A drag to half the slider's width must fail verification; the second drag goes the full
        // width.
        drag(slide, slide.getWidth() / 2f);
        assertEquals(fillin.getString(R.string.fillin_verify_failure), ShadowToast.getTextOfLatestToast());
        drag(slide, slide.getWidth());
        // submitted once the upload is done: until then each tap asks for the photo
        Backend.until(() -> {
            // Counts toasts, taps submit, and stops once a tap adds no toast; the looper steps
            // inside until give the upload time between taps.
            int toasts = ShadowToast.shownToastCount();
            Backend.tap(fillin.findViewById(R.id.fillin_my_btn));
            return ShadowToast.shownToastCount() == toasts;
        });
        Backend.next(MainActivity.class);
        // The stored avatar starts with http once the upload has gone through and the profile was
        // saved.
        assertTrue(Backend.start().store().findAccount("fillin@example.com").avatar.startsWith("http"));
    }

    @Test
    public void aCodeAnsweredAfterATabSwitchCountsDownOnTheTabItWasAskedFor() {
        LoginActivity login = LoginTest.loginScreen();
        Backend.tap(login.findViewById(R.id.login_register));
        RegisterActivity register = Backend.next(RegisterActivity.class);
        View getCode = register.findViewById(R.id.register_get_code);
        // the server answers only after the person has moved to the email tab
        TestScheduler network = new TestScheduler();
        // Every io-scheduled call now queues on the TestScheduler and runs only at triggerActions,
        // so the get-code answer lands after the switch to tab2.
        RxJavaPlugins.setIoSchedulerHandler(s -> network);
        try {
            type(register, R.id.register_account, "66812345679");
            Backend.tap(getCode);
            Backend.tap(register.findViewById(R.id.register_tab2));
            network.triggerActions();
        } finally {
            // Reset in finally so the rest of this test, and any later ones, get the normal io
            // scheduler back.
            RxJavaPlugins.setIoSchedulerHandler(null);
        }
        // The answer belonged to the phone tab, so after 1.1 s of looper time the email tab's
        // button must still be enabled, while back on tab1 it is disabled.
        Backend.idle(1100);
        assertTrue(getCode.isEnabled());
        Backend.tap(register.findViewById(R.id.register_tab1));
        assertFalse(getCode.isEnabled());
    }

    private static void drag(View slide, float to) {
        // All three events share the down time t and are spaced 50 ms apart: down at x = 1 near
        // the left edge, then move and up at x = to, all at half the height.
        long t = SystemClock.uptimeMillis();
        float y = slide.getHeight() / 2f;
        slide.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, y, 0));
        slide.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, to, y, 0));
        slide.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, to, y, 0));
    }
}
