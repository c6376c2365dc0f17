/*
 * Drives a full app start in one test and reports where it lands: it starts the backend,
 * optionally registers the account given by system properties, launches the app, accepts the
 * privacy dialog if one is showing, optionally logs in, and after each step follows every activity
 * the app opens. The final screen's visible texts are printed by a recursive walk of its view
 * tree, and the whole window is drawn into a PNG. follow runs its own loop over started intents,
 * so it ends on whichever screen came last.
 */
package com.brivetra.dating;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;

/**
 * Starts the app here as a device would, against the backend stand-in, and shows the screen it comes to:
 * {@code mvn -B -o test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false [-Daccount=EMAIL -Dpassword=PASSWORD]}.
 * With an account (registered first through the app's own API), it is typed into the login screen and submitted.
 * Prints the screen's visible texts and saves target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws IOException {
        // Both properties default to empty; an empty account skips registration and login, so the
        // run just shows the first screen the app settles on.
        String account = System.getProperty("account", ""), password = System.getProperty("password", "");
        Backend.start();
        if (!account.isEmpty()) {
            Backend.account(account, password, 1);
        }
        Activity screen = follow(Backend.launch());
        // Guarded because agreePrivacy waits up to 10 s for the dialog and fails if none appears.
        if (ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()) {
            Backend.agreePrivacy();
            screen = follow(screen);
        }
        // The field lookups assume follow ended on the login screen.
        if (!account.isEmpty()) {
            ((EditText) screen.findViewById(R.id.login_account)).setText(account);
            ((EditText) screen.findViewById(R.id.login_pass)).setText(password);
            ((CheckBox) screen.findViewById(R.id.login_cb)).setChecked(true);
            screen.findViewById(R.id.login_btn).performClick();
            screen = follow(screen);
        }
        View root = screen.getWindow().getDecorView();
        System.out.println("Screen: " + screen.getClass().getSimpleName());
        print(root);
        // The bitmap takes the decor view's laid-out size; the class qualifiers give a 360x640 dp
        // screen at xhdpi, 2 pixels per dp.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target/screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality value 100 is ignored.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + png.getAbsolutePath());
    }

    /** Brings up each activity the app starts, until none has come for 3 s; returns the last. */
    private static Activity follow(Activity screen) {
        ShadowApplication app = Shadows.shadowOf(RuntimeEnvironment.getApplication());
        // The deadline moves 3 s ahead whenever an activity starts, so the loop ends only after 3
        // s with none, and a chain of redirects is followed to its end.
        for (long quiet = System.currentTimeMillis() + 3000; System.currentTimeMillis() < quiet; ) {
            Backend.idle(100);
            Intent intent = app.getNextStartedActivity();
            // Intents without an explicit component are skipped here, unlike Backend.next, which
            // resolves them through the package manager.
            if (intent != null && intent.getComponent() != null) {
                try {
                    Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
                    // Each new activity is built and set up on its own; the previous screen is not
                    // paused or destroyed.
                    screen = Robolectric.buildActivity(type, intent).setup().get();
                } catch (ClassNotFoundException e) {
                    throw new IllegalStateException(e);
                }
                quiet = System.currentTimeMillis() + 3000;
            }
        }
        return screen;
    }

    private static void print(View view) {
        // isShown also checks the ancestors, so a hidden container prunes its whole subtree.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            // Text takes precedence over hint: an empty field with the hint Name prints as [Name],
            // and one with neither prints nothing.
            String s = text.getText().length() > 0 ? text.getText().toString() : text.getHint() == null ? "" : "[" + text.getHint() + "]";
            if (!s.isEmpty()) {
                System.out.println("  " + s.replace('\n', ' '));
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
