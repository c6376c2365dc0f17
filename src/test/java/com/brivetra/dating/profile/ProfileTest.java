/*
 * Exercises another user's profile page. The profile helper creates two accounts, a follow from
 * one to the other and a video for the followed one directly in the store. It then opens the page
 * through the "me" tab's following list and waits for the name. The fields me and other are filled
 * by profile and read by both tests and their lambdas, so profile must run first in each test. The
 * helper more opens the page's "more" menu, taps one of its rows and hands back whatever dialog is
 * newest afterwards.
 */
package com.brivetra.dating.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;

import androidx.fragment.app.Fragment;

import com.brivetra.dating.Backend;
import com.brivetra.dating.R;
import com.brivetra.dating.activity.ReportActivity;
import com.brivetra.dating.bean.VideoListBean;
import com.brivetra.dating.chatframe.activity.ChatTextActivity;
import com.brivetra.dating.dialog.GiftDialog;
import com.brivetra.dating.dialog.MoneyDialog;
import com.brivetra.dating.dialog.ShareDialog;
import com.brivetra.dating.minframe.activity.MinDetailsActivity;
import com.brivetra.dating.minframe.activity.RelationActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import standin.backend.Store;

/** Another user's profile, opened from the "following" list of the "me" tab. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    /**
     * Store ids of the viewer and the viewed user; they stay 0 until profile runs.
     */
    private int me, other;

    /** me (a man) follows other (a woman, with a video) and opens her profile from his following list. */
    private MinDetailsActivity profile(String name) {
        // The name prefix gives each test its own pair of email addresses.
        me = Screens.user(name + "-me@example.com", 1);
        other = Screens.user(name + "-other@example.com", 2);
        Screens.store().user(me).following.put(other, System.currentTimeMillis());
        Store.Video v = new Store.Video();
        // The video id is derived from the owner's id, for example 900005 for user 5, so each
        // user's seeded video gets a distinct id.
        v.id = 900_000 + other;
        v.userId = other;
        v.url = "http://127.0.0.1/v.mp4";
        Screens.store().videos.add(v);
        Screens.meTab(name + "-me@example.com").findViewById(R.id.min_follow).performClick();
        RelationActivity relations = Screens.open(RelationActivity.class);
        // Only one account is followed, so row 0 of the list is the other user.
        Screens.list(relations, R.id.relation_rv).getChildAt(0).findViewById(R.id.relation_img).performClick();
        MinDetailsActivity page = Screens.open(MinDetailsActivity.class);
        // The page counts as loaded once its name field reads "user " followed by the other user's
        // email.
        Backend.until(() -> Screens.text(page, R.id.min_details_name).equals("user " + name + "-other@example.com"));
        return page;
    }

    @Test
    public void anotherUsersProfileShowsHerPagesRecordsTheVisitAndTogglesFollow() {
        MinDetailsActivity page = profile("prof1");
        // Merely opening the profile must have recorded the viewer in the other user's visitors
        // map.
        assertTrue(Screens.store().user(other).visitors.containsKey(me));
        assertTrue(Screens.text(page, R.id.min_details_phone).startsWith(page.getString(R.string.mindetails_call_rate)));
        BaseQuickAdapter<?, ?> videos = (BaseQuickAdapter<?, ?>) Screens.list(page, R.id.video_rey).getAdapter();
        assertEquals(other, ((VideoListBean) videos.getData().get(0)).getUser_id());

        // While the viewer follows her, the button shows the mindetails_follow label; one tap
        // unfollows her and switches it to mindetails_addfollow.
        assertEquals(page.getString(R.string.mindetails_follow), Screens.text(page, R.id.min_details_follow));
        page.findViewById(R.id.min_details_follow).performClick();
        Backend.until(() -> Screens.text(page, R.id.min_details_follow).equals(page.getString(R.string.mindetails_addfollow)));
        assertTrue(!Screens.store().user(me).following.containsKey(other));
        // Idling lets the click debounce re-arm; without it the second tap would be dropped.
        Backend.idle(40);
        page.findViewById(R.id.min_details_follow).performClick();
        Backend.until(() -> Screens.store().user(me).following.containsKey(other));
    }

    /**
     * Waits for the select dialog's list to show three rows before tapping one. If that row opens
     * no new dialog, the select dialog itself is returned.
     */
    private Dialog more(MinDetailsActivity page, int row) {
        page.findViewById(R.id.min_details_more).performClick();
        Dialog select = ShadowDialog.getLatestDialog();
        Screens.row(select.findViewById(R.id.dialog_select_rv), 3, row).performClick();
        Backend.idle(40);
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void theBottomBarAndTheMoreMenuReachChatCallsGiftsReportShareAndBlock() {
        MinDetailsActivity page = profile("prof2");
        page.findViewById(R.id.min_details_bottom2).performClick();
        // The chat screen is keyed by the other user's id as a string.
        assertEquals(other + "", Screens.started(ChatTextActivity.class).getStringExtra("value"));
        // a man without coins: the voice call check answers code 3, the recharge dialog
        page.findViewById(R.id.min_details_bottom3).performClick();
        Backend.until(() -> ShadowDialog.getLatestDialog() instanceof MoneyDialog);
        page.findViewById(R.id.min_details_bottom1).performClick();
        // The gift dialog lives in the child fragment manager of the page's first fragment, not
        // among the dialogs that ShadowDialog tracks, so the test searches that manager.
        Fragment frame = page.getSupportFragmentManager().getFragments().get(0);
        Backend.until(() -> frame.getChildFragmentManager().getFragments().stream().anyMatch(f -> f instanceof GiftDialog));

        // Row 1 of the menu reports the user, row 2 shares, and row 0 blocks.
        more(page, 1);
        assertEquals(other, Screens.started(ReportActivity.class).getIntExtra("number", 0));
        assertTrue(more(page, 2) instanceof ShareDialog);
        more(page, 0);
        Backend.until(() -> Screens.store().user(me).blocked.containsKey(other));
        // After the block, the follow button shows the mindetails_black label and the page has set
        // RESULT_OK for its caller.
        assertEquals(page.getString(R.string.mindetails_black), Screens.text(page, R.id.min_details_follow));
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(page).getResultCode());
    }
}
