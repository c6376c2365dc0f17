/*
 * Seeds two received-gift records for the user, then walks from the "me" tab to the user's own
 * profile page, through its gift row's "more" button, to MyGiftActivity. The test ends by waiting
 * until the grid's adapter holds both records. Each screen is built from the intent the previous
 * click started, because Robolectric only records the launch.
 */
package com.brivetra.dating.profile;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.brivetra.dating.Backend;
import com.brivetra.dating.R;
import com.brivetra.dating.honeyframe.activity.MyGiftActivity;
import com.brivetra.dating.minframe.activity.MinDetailsActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.backend.Store;

/** My gifts: from my profile page's gift row to the grid of the gifts I received. */
@RunWith(RobolectricTestRunner.class)
public class MyGiftTest {

    /**
     * Appends a gift record straight to the store's list, stamped with the current time, so the
     * app sees it on its next fetch without any send flow.
     */
    private static void gift(int from, int to, int giftId, int num) {
        Store.GiftSent s = new Store.GiftSent();
        s.from = from;
        s.to = to;
        s.giftId = giftId;
        s.num = num;
        s.time = System.currentTimeMillis();
        Screens.store().giftsSent.add(s);
    }

    @Test
    public void myProfileListsTheGiftsIReceived() {
        int me = Screens.user("mygifts@example.com", 1), fan = Screens.user("giver@example.com", 2);
        // The two records use different gift ids, so both entries of the expected size of 2 come
        // from these two calls.
        gift(fan, me, 1, 2);
        gift(fan, me, 2, 1);
        Screens.meTab("mygifts@example.com").findViewById(R.id.min_come).performClick();
        MinDetailsActivity page = Screens.open(MinDetailsActivity.class);
        // The "more" button is only tapped once the gift row is visible, meaning the profile data
        // has loaded.
        Backend.until(() -> page.findViewById(R.id.means_gift_lay) != null && page.findViewById(R.id.means_gift_lay).getVisibility() == View.VISIBLE);
        page.findViewById(R.id.means_gift_more).performClick();
        MyGiftActivity gifts = Screens.open(MyGiftActivity.class);
        // The gift screen is keyed by the profile owner's id, passed as the "number" extra.
        assertEquals(me, gifts.getIntent().getIntExtra("number", 0));
        BaseQuickAdapter<?, ?> grid = (BaseQuickAdapter<?, ?>) Screens.list(gifts, R.id.mygift_rey).getAdapter();
        Backend.until(() -> grid.getData().size() == 2);
    }
}
