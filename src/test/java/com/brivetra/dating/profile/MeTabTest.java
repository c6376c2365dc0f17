/*
 * Drives the logged-in user's "me" tab under Robolectric. It seeds an account and a coin balance
 * straight into the backend store, opens the tab through Screens.meTab and checks the header text.
 * It then taps the header cards and menu rows and checks the intent each tap starts.
 * Screens.started takes intents off the application's started queue until it meets one for the
 * requested class, so the checks must follow the order in which the clicks fire.
 */
package com.brivetra.dating.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.brivetra.dating.R;
import com.brivetra.dating.activity.MainActivity;
import com.brivetra.dating.activity.PayWebActivity;
import com.brivetra.dating.chatframe.activity.ChatTextActivity;
import com.brivetra.dating.minframe.activity.MinDetailsActivity;
import com.brivetra.dating.minframe.activity.RelationActivity;
import com.brivetra.dating.minframe.activity.VisitorActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.backend.Store;

/** The "me" tab: header, coin card, and the screens its cards and menu links open. */
@RunWith(RobolectricTestRunner.class)
public class MeTabTest {

    @Test
    public void meTabShowsMyDataAndOpensItsLinks() {
        int me = Screens.user("metab@example.com", 1);
        // The coin card must then read exactly "120", so the balance is shown as a bare integer.
        Screens.store().addCoins(me, 120);
        MainActivity main = Screens.meTab("metab@example.com");
        assertEquals("120", Screens.text(main, R.id.min_invest_num));
        // The id card only has to end with the id: for id 7 any text ending in "7" passes.
        assertTrue(Screens.text(main, R.id.min_number).endsWith("" + me));

        main.findViewById(R.id.min_come).performClick();
        assertEquals(me, Screens.started(MinDetailsActivity.class).getIntExtra("number", 0));
        main.findViewById(R.id.min_fans).performClick();
        // Here the "number" extra is 2, a constant rather than a user id; the -1 default makes a
        // missing extra fail.
        assertEquals(2, Screens.started(RelationActivity.class).getIntExtra("number", -1));

        RecyclerView menu = main.findViewById(R.id.min_rv);
        // Waiting for at least four laid-out rows also guarantees that the getChildAt(1) and
        // getChildAt(2) calls below find a row.
        Screens.row(menu, 4, 0).performClick();
        assertTrue(Screens.started(PayWebActivity.class).getStringExtra("value").endsWith("h5/recharge"));
        menu.getChildAt(1).performClick();
        assertEquals("in://visitor", Screens.started(VisitorActivity.class).getDataString());
        menu.getChildAt(2).performClick();
        Intent chat = Screens.started(ChatTextActivity.class);
        // The chat screen takes the service account's id as a string, hence the concatenation with
        // "".
        assertEquals(Store.SERVICE_ID + "", chat.getStringExtra("value"));
    }
}
