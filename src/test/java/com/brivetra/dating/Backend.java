package com.brivetra.dating;

import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.core.content.FileProvider;

import com.brivetra.dating.activity.LoginActivity;
import com.brivetra.dating.activity.MainActivity;
import com.brivetra.dating.api.ApiService;
import com.brivetra.dating.api.BaseResponse;
import com.brivetra.dating.dialog.PrivacyDialog;
import com.brivetra.module_utils.api.RetrofitHelper;

import butterknife.internal.DebouncingOnClickListener;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import standin.backend.BackendServer;

/** Test support: the backend stand-in on a free port of this machine, and the main looper run as time passes. */
public final class Backend {
    private static BackendServer server;

    private Backend() {
    }

    /** Starts the stand-in once per test sandbox and points the app's base-URL setting at it. */
    public static synchronized BackendServer start() {
        // screen frames come as the looper's clock passes, 60 a second, as on a device
        ShadowChoreographer.setPaused(true);
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16));
        // statics that outlive a test in this JVM: ButterKnife's click debounce comes back on by a message to the
        // main looper, which a test's end drops; FileProvider keeps the roots of the first test's data folder
        try {
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
            Field roots = FileProvider.class.getDeclaredField("sCache");
            roots.setAccessible(true);
            ((Map<?, ?>) roots.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        if (server == null) {
            try {
                server = BackendServer.start(0);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        // each Robolectric sandbox (a test in another graphics mode gets its own) has its own stand-in
        System.setProperty("api.base.url", "http://127.0.0.1:" + server.port() + "/");
        return server;
    }

    /** Registers an account (sex 1 = man, 2 = woman) through the app's own API client, as RegisterActivity and FillinMyActivity do. */
    public static void account(String email, String password, int sex) {
        ApiService api = RetrofitHelper.getInstance().create(ApiService.class);
        ok(api.sendRegisterCode("email", email, "").blockingFirst());
        String code = start().store().lastCode(email);
        ok(api.checkRegisterCode("email", email, code, password, password).blockingFirst());
        ok(api.setRegistSub(email, null, "", password, "", "user " + email, sex, "email", null, null, "", "", "", "en", "", "").blockingFirst());
    }

    private static void ok(BaseResponse<?> answer) {
        if (answer.getCode() != 0) {
            throw new AssertionError(answer.getMsg());
        }
    }

    /** Starts the app from its launcher as a device would, logs in on the login screen and returns the main screen. */
    public static MainActivity loginToMain(String email, String password) {
        launch();
        agreePrivacy();
        LoginActivity login = next(LoginActivity.class);
        ((EditText) login.findViewById(R.id.login_account)).setText(email);
        ((EditText) login.findViewById(R.id.login_pass)).setText(password);
        ((CheckBox) login.findViewById(R.id.login_cb)).setChecked(true);
        login.findViewById(R.id.login_btn).performClick();
        return next(MainActivity.class);
    }

    /** Waits for the app to start an activity of the given class and brings it up with the intent the app sent. */
    public static <T extends Activity> T next(Class<T> type) {
        ShadowApplication app = Shadows.shadowOf(RuntimeEnvironment.getApplication());
        Intent[] found = new Intent[1];
        until(() -> {
            Intent i;
            while (found[0] == null && (i = app.getNextStartedActivity()) != null) {
                // an intent by action and data (e.g. in://setting) goes to the activity the manifest names for it
                ComponentName c = i.getComponent() != null ? i.getComponent() : i.resolveActivity(RuntimeEnvironment.getApplication().getPackageManager());
                if (c != null && c.getClassName().equals(type.getName())) {
                    found[0] = i;
                }
            }
            return found[0] != null;
        });
        return built(Robolectric.buildActivity(type, found[0]).setup()).get();
    }

    private static final List<ActivityController<?>> BUILT = new ArrayList<>();

    private static <C extends ActivityController<?>> C built(C controller) {
        BUILT.add(controller);
        return controller;
    }

    /** Re-creates an activity the app started, as the system does after a restored process or a changed setting. */
    public static <T extends Activity> T recreate(T activity) {
        for (ActivityController<?> c : BUILT) {
            if (c.get() == activity) {
                Bundle state = new Bundle();
                c.saveInstanceState(state).pause().stop().destroy();
                @SuppressWarnings("unchecked")
                Class<T> type = (Class<T>) activity.getClass();
                return built(Robolectric.buildActivity(type, activity.getIntent()).setup(state)).get();
            }
        }
        throw new IllegalArgumentException("not started by the app");
    }

    /** Destroys the activities that finished, as the system does once they leave the screen. */
    public static void destroyFinished() {
        for (ActivityController<?> c : BUILT) {
            if (c.get().isFinishing() && !c.get().isDestroyed()) {
                c.pause().stop().destroy();
            }
        }
    }

    /** A person's tap: the click, then a frame or two, as ButterKnife takes one click a frame. */
    public static void tap(View view) {
        view.performClick();
        idle(50);
    }

    /** Runs the main looper, as a device would while time passes, until the condition holds (10 s at most). */
    public static void until(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting; last toast: " + ShadowToast.getTextOfLatestToast());
            }
            idle(20);
        }
    }

    /** Runs the main looper for the given real time. */
    public static void idle(long millis) {
        long end = System.currentTimeMillis() + millis;
        long last = System.currentTimeMillis();
        do {
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            long now = System.currentTimeMillis();
            // the looper's clock follows real time, at most 50 ms a step so that slow frames do not snowball
            ShadowLooper.idleMainLooper(Math.min(now - last, 50), TimeUnit.MILLISECONDS);
            last = now;
        } while (last < end);
    }

    /** Starts the app as a device's launcher does: the manifest's MAIN/LAUNCHER activity, the permission request answered with "allow". */
    public static Activity launch() {
        start();
        BUILT.clear();
        Application app = RuntimeEnvironment.getApplication();
        // INTERNET as a device grants it at install, the others as the permission request answered with "allow"
        Shadows.shadowOf(app).grantPermissions(Manifest.permission.INTERNET, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_PHONE_STATE);
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        try {
            return built(Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup()).get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The person taps "agree" on the privacy dialog a first start shows. */
    public static void agreePrivacy() {
        until(() -> ShadowDialog.getLatestDialog() instanceof PrivacyDialog && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.privacy_apct).performClick();
    }
}
