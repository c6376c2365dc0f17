package com.brivetra.dating.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import com.brivetra.dating.Backend;
import com.brivetra.dating.R;
import com.brivetra.dating.activity.PayWebActivity;
import com.brivetra.dating.chatframe.activity.ChatTextActivity;
import com.brivetra.dating.dialog.ChargingDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Messages the server puts into a chat: a system notice with a link, and a charge for the next message. */
@RunWith(RobolectricTestRunner.class)
public class ServerMessageTest {

    @Test
    public void systemLinkOpensItsPageAndChargePricesTheNextMessage() {
        Peer me = new Peer("server-a@example.com", 1);
        Peer her = new Peer("server-b@example.com", 2);
        String page = System.getProperty("api.base.url") + "h5/recharge";
        her.send(me.id, Peer.custom("system", "{\"text\":\"Recharge <b>now</b>\",\"url\":\"web://" + page + "\"}"));
        ChatTextActivity chat = her.openChat(Backend.loginToMain("server-a@example.com", "secret1"));
        View list = chat.findViewById(R.id.chat_txt_rv);
        Backend.until(() -> Peer.shown(list, "Recharge now") != null);
        Peer.shown(list, "Recharge now").performClick();
        assertEquals(page, Backend.next(PayWebActivity.class).getIntent().getStringExtra("value"));

        her.send(me.id, Peer.custom("charge", "{\"num\":\"5 coins\",\"title\":\"Each message costs 5 coins\",\"sex\":1}"));
        // The pause lets the charge element be handled before the message is sent.
        Backend.idle(1500);
        ((EditText) chat.findViewById(R.id.chat_txt_edit)).setText("worth it");
        chat.findViewById(R.id.chat_txt_send).performClick();
        // "5 coins" is the charge's num text, which must now appear in the list.
        Backend.until(() -> Peer.shown(list, "5 coins") != null);
        assertTrue(ShadowDialog.getLatestDialog() instanceof ChargingDialog);
    }
}
