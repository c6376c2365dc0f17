package com.brivetra.dating.profile;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;


import androidx.recyclerview.widget.RecyclerView;

import com.brivetra.dating.Backend;
import com.brivetra.dating.R;
import com.brivetra.dating.activity.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowApplication;

import standin.backend.Store;

/** Test support of the profile area: accounts, started screens (explicit or by their in:// link), list rows. */
final class Screens {
    private Screens() {
    }

    /** Registers an account and gives its id in the store. */
    static int user(String email, int sex) {
        Backend.start();
        Backend.account(email, "secret1", sex);
        return store().findAccount(email).id;
    }

    static Store store() {
        return Backend.start().store();
    }

    /** Logs in and opens the "me" tab, once it shows the user's data. */
    static MainActivity meTab(String email) {
        MainActivity main = Backend.loginToMain(email, "secret1");
        Backend.until(() -> main.findViewById(R.id.main_btn4) != null);
        main.findViewById(R.id.main_btn4).performClick();
        Backend.until(() -> main.findViewById(R.id.min_name) != null && text(main, R.id.min_name).equals("user " + email));
        return main;
    }

    /** Waits for the app to start a screen of the given class (explicitly or by an intent filter) and gives the intent. */
    static Intent started(Class<? extends Activity> type) {
        ShadowApplication app = Shadows.shadowOf(RuntimeEnvironment.getApplication());
        Intent[] found = new Intent[1];
        Backend.until(() -> {
            Intent i;
            while (found[0] == null && (i = app.getNextStartedActivity()) != null) {
                if (i.getComponent() == null) {
                    ResolveInfo r = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(i, 0);
                    if (r != null) i.setComponent(new ComponentName(r.activityInfo.packageName, r.activityInfo.name));
                }
                if (i.getComponent() != null && i.getComponent().getClassName().equals(type.getName())) found[0] = i;
            }
            return found[0] != null;
        });
        // lets ButterKnife's click debouncing re-arm, as the screen's own frames would
        Backend.idle(40);
        return found[0];
    }

    static <T extends Activity> T open(Class<T> type) {
        return Robolectric.buildActivity(type, started(type)).setup().get();
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Waits for one of the lists with this id (pages of a pager share ids) to show a row, and gives that list. */
    static RecyclerView list(Activity a, int id) {
        RecyclerView[] found = new RecyclerView[1];
        Backend.until(() -> (found[0] = find(a.getWindow().getDecorView(), id)) != null);
        return found[0];
    }

    private static RecyclerView find(View v, int id) {
        if (v.getId() == id && v instanceof RecyclerView && ((RecyclerView) v).getChildCount() > 0) return (RecyclerView) v;
        if (!(v instanceof ViewGroup)) return null;
        for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            RecyclerView r = find(((ViewGroup) v).getChildAt(i), id);
            if (r != null) return r;
        }
        return null;
    }

    /** Waits for a list to show at least n rows and gives row i. */
    static View row(RecyclerView rv, int n, int i) {
        Backend.until(() -> rv.getAdapter() != null && rv.getChildCount() >= n);
        return rv.getChildAt(i);
    }
}
