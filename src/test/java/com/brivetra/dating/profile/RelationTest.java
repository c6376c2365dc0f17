package com.brivetra.dating.profile;

import static org.junit.Assert.assertTrue;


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

    private static void dissolve(RecyclerView rows, int row) {
        rows.getChildAt(row).findViewById(R.id.relation_cancel).performClick();
        RelationDialog dialog = (RelationDialog) ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.dialog_relation_btn).performClick();
        Backend.idle(40);
    }

    @Test
    public void friendsAreDissolvedFreeAtFirstAndForCoinsLater() {
        int me = Screens.user("relations@example.com", 1);
        int close = Screens.user("close@example.com", 2), fresh = Screens.user("fresh@example.com", 2);
        Screens.store().user(me).following.put(close, 1L);
        Screens.store().user(close).following.put(me, 1L);
        Screens.store().user(me).following.put(fresh, 2L);
        Screens.store().user(fresh).following.put(me, 2L);
        Screens.store().addIntimacy(me, close, 150);
        Screens.meTab("relations@example.com").findViewById(R.id.min_friend).performClick();
        RelationActivity relations = Backend.next(RelationActivity.class);
        Backend.idle(40);
        RecyclerView rows = Screens.list(relations, R.id.relation_rv);
        Screens.row(rows, 2, 0);

        dissolve(rows, 1);
        assertTrue(Screens.started(PayWebActivity.class).getStringExtra("value").endsWith("h5/recharge"));
        assertTrue(Screens.store().user(me).following.containsKey(close));

        dissolve(rows, 0);
        Backend.until(() -> !Screens.store().user(me).following.containsKey(fresh));
        Backend.until(() -> ((BaseQuickAdapter<?, ?>) rows.getAdapter()).getData().size() == 1);

        // re-created by the system, the pages come back with their own lists
        Screens.row(Screens.list(Backend.recreate(relations), R.id.relation_rv), 1, 0);
    }
}
