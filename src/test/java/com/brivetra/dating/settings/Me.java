package com.brivetra.dating.settings;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brivetra.dating.Backend;
import com.brivetra.dating.R;
import com.brivetra.dating.activity.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowApplication;

/** The "me" tab of the main screen, as a person uses it. */
public final class Me {
    private Me() {
    }

    /** A tap; ButterKnife takes the next tap only after the main looper has turned, as it does between a person's taps. */
    /** Opens the "me" tab and waits for its data. */
    public static void tab(MainActivity main) {
        Backend.until(() -> main.findViewById(R.id.main_btn4) != null);
        Backend.tap(main.findViewById(R.id.main_btn4));
        Backend.until(() -> main.findViewById(R.id.min_rv) != null && ((RecyclerView) main.findViewById(R.id.min_rv)).getChildCount() > 0);
    }

    /** Taps the row of the "me" tab's menu named name. */
    public static void menu(MainActivity main, String name) {
        tab(main);
        RecyclerView menu = main.findViewById(R.id.min_rv);
        for (int i = 0; i < menu.getChildCount(); i++) {
            View row = menu.getChildAt(i);
            if (name.contentEquals(((TextView) row.findViewById(R.id.min_title)).getText())) {
                row.performClick();
                return;
            }
        }
        throw new AssertionError("no menu row " + name);
    }

    /** Waits for the app to send an in:// link (an implicit intent) and brings up the activity it names. */
    public static <T extends Activity> T link(Class<T> type, String url) {
        ShadowApplication app = Shadows.shadowOf(RuntimeEnvironment.getApplication());
        Intent[] found = new Intent[1];
        Backend.until(() -> {
            Intent i;
            while (found[0] == null && (i = app.getNextStartedActivity()) != null) {
                if (url.equals(i.getDataString())) found[0] = i;
            }
            return found[0] != null;
        });
        return Robolectric.buildActivity(type, found[0]).setup().get();
    }
}
