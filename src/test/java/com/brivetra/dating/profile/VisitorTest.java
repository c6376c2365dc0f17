/*
 * Covers the visitors screen, reached through row 1 of the "me" tab's menu. Each test writes one
 * visit into the user's visitors map, opens the screen and waits for its first row. Without VIP,
 * the "open" banner is visible and tapping the row shows NotVipDialog, whose button starts the VIP
 * payment page. With VIP set in the store, the banner is gone and tapping the row opens the
 * visitor's profile.
 */
package com.brivetra.dating.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.brivetra.dating.R;
import com.brivetra.dating.activity.MainActivity;
import com.brivetra.dating.activity.PayWebActivity;
import com.brivetra.dating.dialog.NotVipDialog;
import com.brivetra.dating.minframe.activity.MinDetailsActivity;
import com.brivetra.dating.minframe.activity.VisitorActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Visitors, from the "me" tab's menu link; the list is VIP-gated. */
@RunWith(RobolectricTestRunner.class)
public class VisitorTest {

    private VisitorActivity visitors(String email, int visitor) {
        MainActivity main = Screens.meTab(email);
        Screens.row(main.findViewById(R.id.min_rv), 4, 1).performClick();
        VisitorActivity screen = Screens.open(VisitorActivity.class);
        // The first visitor row has to exist before the tests click getChildAt(0).
        Screens.row(screen.findViewById(R.id.visitor_rv), 1, 0);
        return screen;
    }

    @Test
    public void withoutVipAVisitorOpensTheVipOffer() {
        int me = Screens.user("visited1@example.com", 1), visitor = Screens.user("visitor1@example.com", 2);
        Screens.store().user(me).visitors.put(visitor, System.currentTimeMillis());
        VisitorActivity screen = visitors("visited1@example.com", visitor);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.visitor_open).getVisibility());

        ((RecyclerView) screen.findViewById(R.id.visitor_rv)).getChildAt(0).performClick();
        // The offer dialog is shown during the click itself, so no waiting is needed before it is
        // read.
        NotVipDialog offer = (NotVipDialog) ShadowDialog.getLatestDialog();
        assertTrue(offer.isShowing());
        offer.findViewById(R.id.tvOpenVip).performClick();
        // The payment page is identified by its "value" URL ending in h5/vip.
        assertTrue(Screens.started(PayWebActivity.class).getStringExtra("value").endsWith("h5/vip"));
    }

    @Test
    public void withVipAVisitorOpensTheirProfile() {
        int me = Screens.user("visited2@example.com", 1), visitor = Screens.user("visitor2@example.com", 2);
        Screens.store().user(me).visitors.put(visitor, System.currentTimeMillis());
        // The VIP grant is written straight to the store before login, so the screen reads it on
        // its first load.
        Screens.store().setVip(me, 30);
        VisitorActivity screen = visitors("visited2@example.com", visitor);
        assertEquals(View.GONE, screen.findViewById(R.id.visitor_open).getVisibility());

        ((RecyclerView) screen.findViewById(R.id.visitor_rv)).getChildAt(0).performClick();
        // With VIP, the row opens the profile keyed by the visitor's id.
        assertEquals(visitor, Screens.started(MinDetailsActivity.class).getIntExtra("number", 0));
    }
}
