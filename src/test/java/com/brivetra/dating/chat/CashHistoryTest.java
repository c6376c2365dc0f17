/*
 * A Robolectric test of the withdrawal history opened from the wallet page under the mine tab. One
 * failed withdrawal and 19 newer pending ones go straight into the server's store before login;
 * the test then moves through the tab, the wallet and the history, and scrolls the list to its
 * end. It checks that the failed entry, last in the list, shows its goods, its failure state and
 * its reason.
 */
package com.brivetra.dating.chat;

import androidx.recyclerview.widget.RecyclerView;

import com.brivetra.dating.Backend;
import com.brivetra.dating.R;
import com.brivetra.dating.activity.CashHistoryActivity;
import com.brivetra.dating.activity.MainActivity;
import com.brivetra.dating.activity.PayWebActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.backend.Store;

/** Withdrawal history, from the wallet page of the mine tab. */
@RunWith(RobolectricTestRunner.class)
public class CashHistoryTest {

    @Test
    public void walletShowsWithdrawalsWithTheirState() {
        Peer me = new Peer("cash-a@example.com", 1);
        Store.Withdrawal w = new Store.Withdrawal();
        w.userId = me.id;
        w.goods = "Gift card";
        w.credits = 500;
        // Status 2 is the state the list shows as R.string.wd_state_failure, with failedReason
        // beside it.
        w.status = 2;
        w.failedReason = "Account name does not match";
        w.time = System.currentTimeMillis();
        Backend.start().store().withdrawals.add(w);
        // newer ones without a reason come first; the failed one is last, in a row the list reuses
        for (int i = 0; i < 19; i++) {
            Store.Withdrawal pending = new Store.Withdrawal();
            pending.userId = me.id;
            pending.goods = "Voucher " + i;
            // Times w.time + 1 to w.time + 19 make every pending entry newer than the failed one,
            // so "Voucher 18" comes first and "Gift card" twentieth.
            pending.time = w.time + i + 1;
            Backend.start().store().withdrawals.add(pending);
        }
        MainActivity main = Backend.loginToMain("cash-a@example.com", "secret1");

        // The tab bar is in place only once login has settled, so the test waits for main_btn4
        // before clicking it.
        Backend.until(() -> main.findViewById(R.id.main_btn4) != null);
        main.findViewById(R.id.main_btn4).performClick();
        Backend.until(() -> main.findViewById(R.id.min_cashout) != null);
        // The extra second lets the mine tab finish loading before min_cashout is tapped.
        Backend.idle(1000);
        Backend.tap(main.findViewById(R.id.min_cashout));
        PayWebActivity wallet = Backend.next(PayWebActivity.class);
        wallet.findViewById(R.id.tv_cash_history).performClick();
        CashHistoryActivity history = Backend.next(CashHistoryActivity.class);
        RecyclerView list = history.findViewById(R.id.cash_rv);
        // The first page is in when the newest entry, "Voucher 18", shows.
        Backend.until(() -> Peer.shown(list, "Voucher 18") != null);
        // a person scrolls down: rows leaving at the top come back at the bottom
        Backend.until(() -> {
            // Scrolls 100 px per poll until canScrollVertically(1) is false, which is the bottom
            // of the list.
            list.scrollBy(0, 100);
            return !list.canScrollVertically(1);
        });
        Backend.until(() -> Peer.shown(list, "Gift card") != null
                && Peer.shown(list, history.getString(R.string.wd_state_failure)) != null
                && Peer.shown(list, "Account name does not match") != null);
    }
}
