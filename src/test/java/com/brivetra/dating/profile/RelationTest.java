/*
 * Checks that dissolving friendships from the relations screen depends on intimacy. Two mutual
 * follows are seeded for a user who has no coins, and one of them is given intimacy 150. The
 * friends page is opened from the "me" tab, and each friendship is dissolved through its row's
 * cancel button and the confirmation dialog. The high-intimacy friend sends the user to the
 * recharge page and stays followed, while the other is removed and drops out of the list. Finally
 * the activity is recreated and the friends page must show rows again.
 */
package com.brivetra.dating.profile;

import static org.junit.Assert.assertTrue;


import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.brivetra.dating.Backend;
import com.brivetra.dating.R;
import com.brivetra.dating.activity.PayWebActivity;
import com.brivetra.dating.dialog.RelationDialog;
import com.brivetra.dating.minframe.activity.RelationActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Relations from the "me" tab: dissolving a friendship costs coins by intimacy level; without them, the recharge page. */
@RunWith(RobolectricTestRunner.class)
public class RelationTest {

    /**
     * Taps the row's cancel button, confirms in the RelationDialog that shows, then idles so the
     * request and the click debounce can settle before the caller asserts.
     */
    private static void dissolve(RecyclerView rows, int row) {
        rows.getChildAt(row).findViewById(R.id.relation_cancel).performClick();
        RelationDialog dialog = (RelationDialog) ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.dialog_relation_btn).performClick();
        Backend.idle(40);
    }

    /** The friends page's list, once it shows rows (the other pages load too and share its ids). */
    private static RecyclerView friends(RelationActivity relations) {
        // A one-element array, so the lambda can hand back the list it finds.
        RecyclerView[] found = new RecyclerView[1];
        Backend.until(() -> {
            for (Fragment f : relations.getSupportFragmentManager().getFragments()) {
                RecyclerView list = f.getView() == null ? null : f.getView().findViewById(R.id.relation_rv);
                // Several pages share the relation_rv id, so the friends page is picked by its
                // "type" argument; this relies on every fragment of the activity carrying
                // arguments.
                if ("friend".equals(f.getArguments().getString("type")) && list != null && list.getChildCount() > 0) found[0] = list;
            }
            return found[0] != null;
        });
        return found[0];
    }

    @Test
    public void friendsAreDissolvedFreeAtFirstAndForCoinsLater() {
        int me = Screens.user("relations@example.com", 1);
        int close = Screens.user("close@example.com", 2), fresh = Screens.user("fresh@example.com", 2);
        // Mutual follows make the two accounts friends. Their follow times, 1 and 2, go with the
        // row order the dissolves below rely on: fresh at index 0 and close at index 1.
        Screens.store().user(me).following.put(close, 1L);
        Screens.store().user(close).following.put(me, 1L);
        Screens.store().user(me).following.put(fresh, 2L);
        Screens.store().user(fresh).following.put(me, 2L);
        // An intimacy of 150 with a user who holds no coins makes dissolving close unaffordable.
        Screens.store().addIntimacy(me, close, 150);
        Screens.meTab("relations@example.com").findViewById(R.id.min_friend).performClick();
        RelationActivity relations = Backend.next(RelationActivity.class);
        Backend.idle(40);
        RecyclerView rows = friends(relations);
        // Waits for both friend rows before any cancel button is tapped.
        Screens.row(rows, 2, 0);

        dissolve(rows, 1);
        assertTrue(Screens.started(PayWebActivity.class).getStringExtra("value").endsWith("h5/recharge"));
        // The refused dissolve leaves the follow in place.
        assertTrue(Screens.store().user(me).following.containsKey(close));

        dissolve(rows, 0);
        Backend.until(() -> !Screens.store().user(me).following.containsKey(fresh));
        // The adapter must shrink to the one remaining friend, not only the store.
        Backend.until(() -> ((BaseQuickAdapter<?, ?>) rows.getAdapter()).getData().size() == 1);

        // re-created by the system, the pages come back with their own lists
        Screens.row(friends(Backend.recreate(relations)), 1, 0);
    }
}
