package com.brivetra.dating.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.brivetra.dating.Backend;
import com.brivetra.dating.R;
import com.brivetra.dating.settings.Me;
import com.brivetra.dating.minframe.activity.BlackActivity;
import com.brivetra.dating.minframe.activity.MinDetailsActivity;
import com.brivetra.dating.minframe.activity.SettingActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;

/** The black list, from the "me" tab's settings link: open a profile and come back refreshed, swipe to delete. */
@RunWith(RobolectricTestRunner.class)
public class BlackListTest {

    private static void touch(View v, int action, float x, float y) {
        long t = SystemClock.uptimeMillis();
        MotionEvent e = MotionEvent.obtain(t, t, action, x, y, 0);
        v.dispatchTouchEvent(e);
        e.recycle();
    }

    @Test
    public void blackListOpensAProfileReloadsOnItsAnswerAndSwipesToDelete() {
        int me = Screens.user("blacklist@example.com", 1);
        int first = Screens.user("blocked1@example.com", 2), second = Screens.user("blocked2@example.com", 2);
        Screens.store().user(me).blocked.put(first, 1L);
        Screens.store().user(me).blocked.put(second, 2L);
        Me.menu(Screens.meTab("blacklist@example.com"), "Settings");
        Screens.open(SettingActivity.class).findViewById(R.id.setting_black).performClick();
        BlackActivity black = Screens.open(BlackActivity.class);
        RecyclerView rows = black.findViewById(R.id.black_rv);
        View top = Screens.row(rows, 2, 0);
        // the list's load-more row asks for page 1 at once; its (empty) answer must come before the reload below,
        // as it would on a device where the person takes longer than that to tap
        Backend.idle(500);

        // a tap opens the newest one's profile; there she is taken off the list, and the list reloads on the OK answer
        float y = top.getTop() + top.getHeight() / 2f;
        touch(rows, MotionEvent.ACTION_DOWN, 50, y);
        touch(rows, MotionEvent.ACTION_UP, 50, y);
        ShadowActivity.IntentForResult open = Shadows.shadowOf(black).getNextStartedActivityForResult();
        assertEquals(MinDetailsActivity.class.getName(), open.intent.getComponent().getClassName());
        assertEquals(second, open.intent.getIntExtra("number", 0));
        Screens.store().user(me).blocked.remove(second);
        Shadows.shadowOf(black).receiveResult(open.intent, Activity.RESULT_OK, null);
        Backend.until(() -> ((BaseQuickAdapter<?, ?>) rows.getAdapter()).getData().size() == 1);

        // swipe the row left and tap its delete button
        Backend.idle(100);
        View row = rows.getChildAt(0);
        y = row.getTop() + row.getHeight() / 2f;
        touch(rows, MotionEvent.ACTION_DOWN, 300, y);
        for (int x = 280; x >= 0; x -= 20) touch(rows, MotionEvent.ACTION_MOVE, x, y);
        touch(rows, MotionEvent.ACTION_UP, 0, y);
        assertTrue(row.getScrollX() > 0);
        ((ViewGroup) row).getChildAt(((ViewGroup) row).getChildCount() - 1).performClick();
        Backend.until(() -> Screens.store().user(me).blocked.isEmpty() && black.findViewById(R.id.empty_lay).getVisibility() == View.VISIBLE);
    }
}
