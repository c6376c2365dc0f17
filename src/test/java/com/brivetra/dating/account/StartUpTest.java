/*
 * Robolectric tests of the app's start, each run through the Backend helper: launch the start
 * screen, wait for the privacy dialog, tap it and check which screen follows. The checks cover the
 * application's setup, agreeing and disagreeing with the policy, a start screen destroyed before
 * its answer arrives, and a start with a saved login. One test swaps RxJava's io scheduler for a
 * TestScheduler and restores it in a finally block, so later tests run on the real one.
 */
package com.brivetra.dating.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import com.brivetra.dating.Backend;
import com.brivetra.dating.MyApp;
import com.brivetra.dating.R;
import com.brivetra.dating.activity.LoginActivity;
import com.brivetra.dating.activity.MainActivity;
import com.brivetra.dating.api.Constant;
import com.brivetra.dating.dialog.PrivacyDialog;
import com.brivetra.dating.utils.MyCatchException;
import com.brivetra.module_utils.cache.SpUtils;
import com.facebook.FacebookSdk;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

/** The app's start: MyApp, the launcher, the privacy policy of a first start, the route setActivitys picks. */
@RunWith(RobolectricTestRunner.class)
public class StartUpTest {

    @Test
    public void myAppOnCreateRunsWhole() {
        // Robolectric creates the application class named in the manifest before each test, so
        // these checks see what MyApp.onCreate left in place.
        assertTrue(RuntimeEnvironment.getApplication() instanceof MyApp);
        assertTrue(Thread.getDefaultUncaughtExceptionHandler() instanceof MyCatchException);
        assertTrue(FacebookSdk.isInitialized());
    }

    @Test
    public void firstStartAsksToAgreeToThePrivacyPolicyThenShowsLogin() {
        Backend.launch();
        // The dialog follows an answer from the server, so the test waits for it rather than
        // looking right after launch.
        Backend.until(() -> ShadowDialog.getLatestDialog() instanceof PrivacyDialog);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // the buttons carry the texts of the server's privacy_policy
        assertEquals("Agree", ((TextView) dialog.findViewById(R.id.privacy_apct)).getText().toString());
        assertEquals("Disagree", ((TextView) dialog.findViewById(R.id.privacy_cancel)).getText().toString());
        Backend.agreePrivacy();
        Backend.next(LoginActivity.class);
        // The agreement is stored through SpUtils under Constant.Privacy, the flag that lets a
        // later start skip the dialog.
        assertTrue(SpUtils.getBoolean(RuntimeEnvironment.getApplication(), Constant.Privacy));
    }

    @Test
    public void disagreeingClosesTheStartScreen() {
        Activity start = Backend.launch();
        Backend.until(() -> ShadowDialog.getLatestDialog() instanceof PrivacyDialog);
        Backend.tap(ShadowDialog.getLatestDialog().findViewById(R.id.privacy_cancel));
        // A second of idle time lets the dismissal and finish run on the main looper before the
        // checks.
        Backend.idle(1000);
        assertTrue(start.isFinishing());
        // No activity was started, so disagreeing does not go on to login.
        assertNull(Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void aStartScreenLeftBeforeTheServerAnswersShowsNoDialog() {
        TestScheduler network = new TestScheduler();
        // Work scheduled on RxJava's io scheduler now queues on this TestScheduler and runs only
        // at triggerActions, which holds back the start screen's request.
        RxJavaPlugins.setIoSchedulerHandler(s -> network);
        try {
            Backend.launch().finish();
            Backend.destroyFinished();
            // The queued work runs only now, after the screen was destroyed, so a dialog shown
            // from it would belong to a dead activity.
            network.triggerActions();
        } finally {
            // Passing null restores RxJava's default io scheduler, so later tests do not queue
            // work on this TestScheduler.
            RxJavaPlugins.setIoSchedulerHandler(null);
        }
        // The idle gives the main thread time to show a dialog, had one been posted.
        Backend.idle(200);
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void aLoggedInStartGoesStraightToMain() {
        Backend.account("startup@example.com", "secret1", 1);
        Backend.loginToMain("startup@example.com", "secret1");
        // the policy was agreed to once and the token is kept: no dialog, no login
        Backend.launch();
        // The test passes only if the screen that follows the launch is MainActivity.
        Backend.next(MainActivity.class);
    }
}
