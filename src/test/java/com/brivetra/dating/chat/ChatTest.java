package com.brivetra.dating.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.brivetra.dating.Backend;
import com.brivetra.dating.R;
import com.brivetra.dating.activity.MainActivity;
import com.brivetra.dating.chatframe.activity.ChatTextActivity;
import com.brivetra.module_utils.audioutils.AudioPlayer;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** The chat tab and a chat with a second user on the IM stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ChatTest {

    @Test
    public void conversationOpensAndTextGoesBothWays() {
        Peer me = new Peer("chat-a@example.com", 1);
        Peer her = new Peer("chat-b@example.com", 2);
        her.send(me.id, Peer.text("hello there"));
        MainActivity main = Backend.loginToMain("chat-a@example.com", "secret1");
        assertEquals("1", ((TextView) her.row(main).findViewById(R.id.chat_unread)).getText().toString());
        ChatTextActivity chat = her.openChat(main);
        View list = chat.findViewById(R.id.chat_txt_rv);
        Backend.until(() -> Peer.shown(list, "hello there") != null);

        ((EditText) chat.findViewById(R.id.chat_txt_edit)).setText("hi back");
        chat.findViewById(R.id.chat_txt_send).performClick();
        assertTrue(her.receive("Text").contains("hi back"));
        her.send(me.id, Peer.text("how are you"));
        Backend.until(() -> Peer.shown(list, "how are you") != null);

        // more → block
        chat.findViewById(R.id.chat_txt_more).performClick();
        Peer.choose(2);
        Backend.until(() -> Backend.start().store().user(me.id).blocked.containsKey(her.id));
        Backend.idle(100);
        chat.findViewById(R.id.chat_txt_follow).performClick();
        Backend.until(() -> Backend.start().store().user(me.id).following.containsKey(her.id));

        // back on the chat tab: long press → delete this conversation
        chat.finish();
        Backend.idle(100);
        her.row(main).performLongClick();
        Peer.choose(0);
        String name = Backend.start().store().user(her.id).nickname;
        Backend.until(() -> Peer.shown(main.findViewById(R.id.chat_rv), name) == null);
        Backend.idle(100);
    }

    @Test
    public void revokeWithinTwoMinutesVoiceNoteFromOnePointTwoSecondsAndAPhoto() throws IOException {
        Peer me = new Peer("note-a@example.com", 1);
        Peer her = new Peer("note-b@example.com", 2);
        long now = System.currentTimeMillis() / 1000;
        Peer.send(me.id, her.id, now - 180, Peer.text("old one"));
        JsonObject place = new JsonObject();
        place.addProperty("type", "Location");
        place.addProperty("desc", "Central Park");
        Peer.send(me.id, her.id, now - 1, place);
        Peer.send(me.id, her.id, now, Peer.text("new one"));
        ChatTextActivity chat = her.openChat(Backend.loginToMain("note-a@example.com", "secret1"));
        View list = chat.findViewById(R.id.chat_txt_rv);
        Backend.until(() -> Peer.shown(list, "new one") != null);
        // own location: its text on the shown (right) side
        assertNotNull(Peer.shown(list, "Central Park"));

        Peer.shown(list, "old one").performLongClick();
        Peer.choose(2);
        assertEquals(chat.getString(R.string.toast_chat_revoked), ShadowToast.getTextOfLatestToast());
        Peer.shown(list, "new one").performLongClick();
        Peer.choose(2);
        Backend.until(() -> Peer.shown(list, chat.getString(R.string.chat_revoked_min)) != null);

        chat.findViewById(R.id.chat_txt_sound).performClick();
        View hold = chat.findViewById(R.id.chat_txt_edit_btn);
        touch(hold, MotionEvent.ACTION_DOWN);
        touch(hold, MotionEvent.ACTION_UP);
        Backend.until(() -> chat.getString(R.string.toast_chat_time).equals(ShadowToast.getTextOfLatestToast()));
        touch(hold, MotionEvent.ACTION_DOWN);
        // the microphone's recording, which the recorder writes on a device
        try (FileOutputStream out = new FileOutputStream(AudioPlayer.getInstance().getRecordAudioPath())) {
            out.write(new byte[64]);
        }
        Backend.idle(1500);
        touch(hold, MotionEvent.ACTION_UP);
        assertNotNull(her.receive("Sound"));

        // more → photo: the device's gallery answers with a picture
        chat.findViewById(R.id.chat_txt_add).performClick();
        Backend.until(() -> chat.findViewById(R.id.other_grid) != null && ((GridView) chat.findViewById(R.id.other_grid)).getChildCount() > 0);
        GridView grid = chat.findViewById(R.id.other_grid);
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        File picture = new File(chat.getCacheDir(), "beach.jpg");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            out.write(new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        }
        ShadowActivity shadow = Shadows.shadowOf(chat);
        Intent pick = shadow.getNextStartedActivityForResult().intent;
        shadow.receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        assertNotNull(her.receive("Image"));
    }

    private static void touch(View v, int action) {
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, action, 10, 300, 0));
    }
}
