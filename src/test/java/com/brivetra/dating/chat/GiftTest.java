/*
 * Drives the gift flow of a chat under Robolectric: the second user messages first, the first user
 * opens that conversation, picks a gift from the chat's gift panel or from the full gift list
 * screen, and the second user reads what arrived over the IM endpoints. The send helper finds the
 * visible gift fragment through shown, taps its first cell through first, waits for the send
 * dialog among that fragment's child fragments and presses its send button. The first test depends
 * on order: the attempt without coins must come before coins are added. The second test re-creates
 * both screens to check that the panel and an open dialog come back.
 */
package com.brivetra.dating.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.brivetra.dating.Backend;
import com.brivetra.dating.R;
import com.brivetra.dating.activity.PayWebActivity;
import com.brivetra.dating.chatframe.activity.ChatTextActivity;
import com.brivetra.dating.chatframe.activity.GiftActivity;
import com.brivetra.dating.chatframe.fragment.GiftFrame;
import com.brivetra.dating.chatframe.fragment.GiftListFrame;
import com.brivetra.dating.dialog.MoneyDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Gifts in a chat and from the full list, paid with coins. */
@RunWith(RobolectricTestRunner.class)
public class GiftTest {

    @Test
    public void giftNeedsCoinsThenReachesThePeerFromChatAndFullList() {
        // Her message gives the first user a conversation row with her in the chat tab, which
        // openChat needs to find.
        Peer me = new Peer("gift-a@example.com", 1);
        Peer her = new Peer("gift-b@example.com", 2);
        her.send(me.id, Peer.text("a rose?"));
        ChatTextActivity chat = her.openChat(Backend.loginToMain("gift-a@example.com", "secret1"));

        // With no coins, sending a gift brings up MoneyDialog instead of delivering it, and its
        // button leads to the pay web page.
        chat.findViewById(R.id.chat_txt_gift).performClick();
        send(chat.getSupportFragmentManager(), GiftFrame.class, R.id.gift_viepage);
        Backend.until(() -> ShadowDialog.getLatestDialog() instanceof MoneyDialog && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_money_btn).performClick();
        assertTrue(Backend.next(PayWebActivity.class) != null);

        // With 100 coins the same send now reaches her, and the balance drops to 90, so the first
        // gift of the panel costs 10 coins.
        Backend.start().store().addCoins(me.id, 100);
        send(chat.getSupportFragmentManager(), GiftFrame.class, R.id.gift_viepage);
        assertTrue(her.receive("gift").contains("Rose"));
        assertEquals(90, Backend.start().store().user(me.id).gold);

        // The full list screen sends the first gift again; receive removed the earlier rose from
        // the inbox, so this check sees the new one.
        chat.findViewById(R.id.gift_more).performClick();
        GiftActivity all = Backend.next(GiftActivity.class);
        send(all.getSupportFragmentManager(), GiftListFrame.class, R.id.giftlist_rey);
        assertTrue(her.receive("gift").contains("Rose"));
    }

    @Test
    public void theGiftPanelAndAnOpenGiftDialogComeBackWhenTheSystemReCreatesTheirScreens() {
        Peer me = new Peer("gift-c@example.com", 1);
        Peer her = new Peer("gift-d@example.com", 2);
        her.send(me.id, Peer.text("hi"));
        ChatTextActivity chat = her.openChat(Backend.loginToMain("gift-c@example.com", "secret1"));
        chat.findViewById(R.id.chat_txt_gift).performClick();
        shown(chat.getSupportFragmentManager(), GiftFrame.class, R.id.gift_viepage);
        // After recreate the panel is looked up through the new activity's FragmentManager, and it
        // must again show a gift cell.
        chat = Backend.recreate(chat);
        shown(chat.getSupportFragmentManager(), GiftFrame.class, R.id.gift_viepage);

        chat.findViewById(R.id.gift_more).performClick();
        GiftActivity all = Backend.next(GiftActivity.class);
        Fragment list = shown(all.getSupportFragmentManager(), GiftListFrame.class, R.id.giftlist_rey);
        // The name in the first cell is compared later with the name in the re-created dialog, to
        // tell that the same gift's dialog came back.
        View cell = first(list.getView().findViewById(R.id.giftlist_rey));
        String name = ((TextView) cell.findViewById(R.id.giftlist_name)).getText().toString();
        cell.performClick();
        // The short idle lets the dialog fragment be added before the screen is re-created.
        Backend.idle(100);
        FragmentManager again = Backend.recreate(all).getSupportFragmentManager();
        // The dialog is searched among the child fragments of each top-level fragment, because the
        // list fragment holds it in its child manager; a pass ends at the first dialog found, and
        // a wrong name just means another pass.
        Backend.until(() -> {
            for (Fragment f : again.getFragments()) {
                for (Fragment d : f.getChildFragmentManager().getFragments()) {
                    if (d instanceof DialogFragment && ((DialogFragment) d).getDialog() != null) {
                        return name.equals(((TextView) ((DialogFragment) d).getDialog().findViewById(R.id.send_gift_name)).getText().toString());
                    }
                }
            }
            return false;
        });
    }

    /** Waits for the first shown fragment of the type to show a cell in its list, and gives it. */
    private static Fragment shown(FragmentManager fm, Class<? extends Fragment> type, int listId) {
        // A one-slot array lets the lambda keep the fragment across passes; only the first visible
        // match is kept, and the wait goes on until its list holds a cell.
        Fragment[] frame = new Fragment[1];
        Backend.until(() -> {
            for (Fragment f : fm.getFragments()) if (frame[0] == null && type.isInstance(f) && f.isVisible()) frame[0] = f;
            return frame[0] != null && first(frame[0].getView().findViewById(listId)) != null;
        });
        return frame[0];
    }

    /** Taps the first gift of the fragment's list, then send in the gift dialog. */
    static void send(FragmentManager fm, Class<? extends Fragment> type, int listId) {
        Fragment frame = shown(fm, type, listId);
        View cell = first(frame.getView().findViewById(listId));
        // A GridView cell reacts only through its AdapterView's item click, here with position 0
        // and id 0 for the first cell; a RecyclerView cell takes a plain click.
        if (cell.getParent() instanceof android.widget.AdapterView) {
            android.widget.AdapterView<?> grid = (android.widget.AdapterView<?>) cell.getParent();
            grid.performItemClick(cell, 0, 0);
        } else {
            cell.performClick();
        }
        DialogFragment[] dialog = new DialogFragment[1];
        Backend.until(() -> {
            // The last added DialogFragment child wins; getDialog stays null until the dialog has
            // been created, so the wait also covers that step.
            for (Fragment f : frame.getChildFragmentManager().getFragments()) if (f instanceof DialogFragment && f.isAdded()) dialog[0] = (DialogFragment) f;
            return dialog[0] != null && dialog[0].getDialog() != null;
        });
        dialog[0].getDialog().findViewById(R.id.send_gift_btn).performClick();
    }

    /** The first shown list cell under v: a child of a GridView or RecyclerView. */
    private static View first(View v) {
        // A non-group or hidden view gives null, so hidden lists are passed over; the search is
        // depth-first and returns child 0 of the first GridView or RecyclerView that has children.
        if (!(v instanceof ViewGroup) || !v.isShown()) return null;
        ViewGroup g = (ViewGroup) v;
        if ((g instanceof android.widget.GridView || g instanceof androidx.recyclerview.widget.RecyclerView) && g.getChildCount() > 0) {
            return g.getChildAt(0);
        }
        for (int i = 0; i < g.getChildCount(); i++) {
            View c = first(g.getChildAt(i));
            if (c != null) return c;
        }
        return null;
    }
}
