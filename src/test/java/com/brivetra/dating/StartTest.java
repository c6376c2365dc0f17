/*
 * Runs the whole start path once: it registers an account, logs in through the launcher and the
 * login screen, and checks that the main screen has its view pager.
 */
package com.brivetra.dating;

import static org.junit.Assert.assertNotNull;

import com.brivetra.dating.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The app's start: launcher, login screen, main screen. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void newInstallLogsInToTheMainScreen() {
        Backend.start();
        Backend.account("start@example.com", "secret1", 1);
        MainActivity main = Backend.loginToMain("start@example.com", "secret1");
        assertNotNull(main.findViewById(R.id.main_viewpager));
    }
}
