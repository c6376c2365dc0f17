/*
 * Robolectric tests of the chat tab and a chat with a second user, seen by Peer objects: Peer.send
 * puts messages into her conversation, optionally with timestamps, receive returns what the app
 * sent of a given type, and Peer.shown and rowOf find a message's view in a list. The first test
 * covers text both ways, read receipts, copy, emoji, block and follow, a kept draft and deleting a
 * conversation. The second covers revoking, a held voice note, a photo and a video answered
 * through the activity result, loading older messages at the top, clearing history and reporting.
 * firstGrid and touch support the emoji panel and the hold-to-record button.
 */
package com.brivetra.dating.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.graphics.Bitmap;
import android.os.SystemClock;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.brivetra.dating.Backend;
import com.brivetra.dating.R;
import com.brivetra.dating.activity.ReportActivity;
import com.brivetra.dating.activity.MainActivity;
import com.brivetra.dating.chatframe.activity.ChatTextActivity;
import com.brivetra.module_utils.audioutils.AudioPlayer;
import androidx.recyclerview.widget.RecyclerView;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

/** The chat tab and a chat with a second user on the IM stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ChatTest {

    @Test
    public void conversationOpensAndTextGoesBothWays() {
        Peer me = new Peer("chat-a@example.com", 1);
        Peer her = new Peer("chat-b@example.com", 2);
        her.send(me.id, Peer.text("hello there"));
        MainActivity main = Backend.loginToMain("chat-a@example.com", "secret1");
        // The one message she sent before login shows as 1 unread on her row.
        assertEquals("1", ((TextView) her.row(main).findViewById(R.id.chat_unread)).getText().toString());
        ChatTextActivity chat = her.openChat(main);
        View list = chat.findViewById(R.id.chat_txt_rv);
        Backend.until(() -> Peer.shown(list, "hello there") != null);

        ((EditText) chat.findViewById(R.id.chat_txt_edit)).setText("hi back");
        chat.findViewById(R.id.chat_txt_send).performClick();
        assertTrue(her.receive("Text").contains("hi back"));
        // her read receipt marks own messages read
        Backend.until(() -> Peer.rowOf(list, "hi back") != null);
        // Before her receipt the read mark of the own message stays hidden.
        assertFalse(Peer.rowOf(list, "hi back").findViewById(R.id.cha_right_read).isShown());
        her.read(me.id);
        Backend.until(() -> Peer.rowOf(list, "hi back").findViewById(R.id.cha_right_read).isShown());
        her.send(me.id, Peer.text("how are you"));
        Backend.until(() -> Peer.shown(list, "how are you") != null);
        // long press → copy
        Peer.shown(list, "how are you").performLongClick();
        // Peer.choose picks an entry of the menu just opened by its index.
        Peer.choose(1);
        ClipboardManager clip = (ClipboardManager) chat.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("how are you", clip.getPrimaryClip().getItemAt(0).getText().toString());

        // an emoji from the panel is inserted, sent as its name and shown as its picture
        chat.findViewById(R.id.chat_txt_bao).performClick();
        Backend.until(() -> firstGrid(chat.findViewById(R.id.emoji_viewpager)) != null);
        GridView emojis = firstGrid(chat.findViewById(R.id.emoji_viewpager));
        // Clicking the first emoji cell puts the first name of R.array.emoji_filter into the field
        // as plain text.
        emojis.performItemClick(emojis.getChildAt(0), 0, 0);
        String name = chat.getResources().getStringArray(R.array.emoji_filter)[0];
        EditText edit = chat.findViewById(R.id.chat_txt_edit);
        assertEquals(name, edit.getText().toString());
        Backend.idle(50);
        chat.findViewById(R.id.chat_txt_send).performClick();
        assertTrue(her.receive("Text").contains(name));
        Backend.until(() -> Peer.shown(list, name) != null);
        // In the list the sent name carries one ImageSpan over its whole length, so it is drawn as
        // a picture.
        assertEquals(1, ((Spanned) Peer.shown(list, name).getText()).getSpans(0, name.length(), ImageSpan.class).length);

        // more → block
        chat.findViewById(R.id.chat_txt_more).performClick();
        Peer.choose(2);
        // Blocking is checked in the server's store, by her id among the user's blocked users.
        Backend.until(() -> Backend.start().store().user(me.id).blocked.containsKey(her.id));
        Backend.idle(100);
        chat.findViewById(R.id.chat_txt_follow).performClick();
        Backend.until(() -> Backend.start().store().user(me.id).following.containsKey(her.id));

        // a draft left in the field comes back with the chat
        edit.setText("see you soon");
        // The draft outlives this activity and is put back into the next one, so it is kept
        // outside the screen.
        chat.finish();
        Backend.idle(100);
        ChatTextActivity again = her.openChat(main);
        assertEquals("see you soon", ((EditText) again.findViewById(R.id.chat_txt_edit)).getText().toString());
        again.finish();
        Backend.idle(100);

        // back on the chat tab: long press → delete this conversation
        her.row(main).performLongClick();
        Peer.choose(0);
        String nick = Backend.start().store().user(her.id).nickname;
        // Waiting for her nickname to leave chat_rv shows the row is gone after delete.
        Backend.until(() -> Peer.shown(main.findViewById(R.id.chat_rv), nick) == null);
        Backend.idle(100);
    }

    @Test
    public void revokeWithinTwoMinutesVoiceNoteFromOnePointTwoSecondsAndAPhoto() throws IOException {
        Peer me = new Peer("note-a@example.com", 1);
        Peer her = new Peer("note-b@example.com", 2);
        // In seconds: the older messages are sent at now − 600 to now − 581, "old one" three
        // minutes back, the location and "new one" within the last second.
        long now = System.currentTimeMillis() / 1000;
        for (int i = 0; i < 20; i++) Peer.send(her.id, me.id, now - 600 + i, Peer.text("older " + i));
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

        // "old one" is 180 s old, past the two minutes of the test's name, so revoking it gives
        // the refusal toast; "new one" is replaced by the revoked notice.
        Peer.shown(list, "old one").performLongClick();
        Peer.choose(2);
        assertEquals(chat.getString(R.string.toast_chat_revoked), ShadowToast.getTextOfLatestToast());
        Peer.shown(list, "new one").performLongClick();
        Peer.choose(2);
        Backend.until(() -> Peer.shown(list, chat.getString(R.string.chat_revoked_min)) != null);

        chat.findViewById(R.id.chat_txt_sound).performClick();
        View hold = chat.findViewById(R.id.chat_txt_edit_btn);
        // A press released at once is too short for a voice note and gives the toast_chat_time
        // toast.
        touch(hold, MotionEvent.ACTION_DOWN);
        touch(hold, MotionEvent.ACTION_UP);
        Backend.until(() -> chat.getString(R.string.toast_chat_time).equals(ShadowToast.getTextOfLatestToast()));
        touch(hold, MotionEvent.ACTION_DOWN);
        // the microphone's recording, which the recorder writes on a device
        try (FileOutputStream out = new FileOutputStream(AudioPlayer.getInstance().getRecordAudioPath())) {
            // An empty recording is enough for the file to exist and be sent.
            out.write(new byte[64]);
        }
        // Holding for 1.5 s is longer than the 1.2 s the test's name gives for a note.
        Backend.idle(1500);
        touch(hold, MotionEvent.ACTION_UP);
        assertNotNull(her.receive("Sound"));

        // more → photo: the device's gallery answers with a picture; text typed meanwhile stays
        EditText typing = chat.findViewById(R.id.chat_txt_edit);
        typing.setText("not sent yet");
        chat.findViewById(R.id.chat_txt_add).performClick();
        Backend.until(() -> chat.findViewById(R.id.other_grid) != null && ((GridView) chat.findViewById(R.id.other_grid)).getChildCount() > 0);
        GridView grid = chat.findViewById(R.id.other_grid);
        // The first cell starts the gallery for a result, which the test answers by hand below.
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        File picture = new File(chat.getCacheDir(), "beach.jpg");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            out.write(new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        }
        ShadowActivity shadow = Shadows.shadowOf(chat);
        Intent pick = shadow.getNextStartedActivityForResult().intent;
        // Returning the file's Uri as the picker's result is how the app gets the picture without
        // a gallery.
        shadow.receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        assertNotNull(her.receive("Image"));
        assertEquals("not sent yet", typing.getText().toString());

        // more → video: the gallery answers with a clip; the device's decoder gives its first frame and length
        File clip = new File(chat.getCacheDir(), "waves.mp4");
        try (FileOutputStream out = new FileOutputStream(clip)) {
            out.write(new byte[256]);
        }
        // The decoder's answer for this path: a 32 × 24 frame at time 1 and a length of 3000 ms,
        // which the shadows return instead of reading the file.
        ShadowMediaMetadataRetriever.addFrame(clip.getPath(), 1, Bitmap.createBitmap(32, 24, Bitmap.Config.ARGB_8888));
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(clip.getPath()), new ShadowMediaPlayer.MediaInfo(3000, 0));
        Backend.idle(50);
        grid.performItemClick(grid.getChildAt(2), 2, 0);
        pick = shadow.getNextStartedActivityForResult().intent;
        shadow.receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(clip)));
        assertNotNull(her.receive("Video"));

        // at the top of the list the next older page is loaded
        RecyclerView rv = (RecyclerView) list;
        // The count before scrolling; three more rows mean the older page has been loaded.
        int shownCount = rv.getAdapter().getItemCount();
        boolean[] top = new boolean[1];
        Backend.until(() -> {
            // a send's late answer may scroll back down: go to the top, then a short scroll settles there
            if (rv.getScrollState() == RecyclerView.SCROLL_STATE_IDLE) {
                // The assignment flips top[0] and tests its new value, so idle polls alternate
                // between jumping to position shownCount − 1 and a 50 px scroll up.
                if (top[0] = !top[0]) rv.scrollToPosition(shownCount - 1); else rv.smoothScrollBy(0, -50);
            }
            return rv.getAdapter().getItemCount() == shownCount + 3;
        });

        // more → clear history; more → report
        chat.findViewById(R.id.chat_txt_more).performClick();
        Peer.choose(1);
        // Clearing history empties the adapter completely.
        Backend.until(() -> rv.getAdapter().getItemCount() == 0);
        Backend.idle(50);
        chat.findViewById(R.id.chat_txt_more).performClick();
        Peer.choose(3);
        ReportActivity report = Backend.next(ReportActivity.class);
        // The list's size before the report, so the check reads exactly the new entry.
        int reports = Backend.start().store().reports.size();
        report.findViewById(R.id.report_btn).performClick();
        Backend.until(report::isFinishing);
        // The report names her, by her id, as user_id.
        assertEquals(her.id, Backend.start().store().reports.get(reports).get("user_id"));
        Backend.idle(50);
    }

    /**
     * Depth-first search for the first GridView that has children, at any depth of the emoji
     * pager; it returns null until a page's cells exist, which the waiting loops rely on.
     */
    private static GridView firstGrid(View v) {
        if (v instanceof GridView && ((GridView) v).getChildCount() > 0) return (GridView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                GridView g = firstGrid(((ViewGroup) v).getChildAt(i));
                if (g != null) return g;
            }
        }
        return null;
    }

    /**
     * Builds an event with down and event time both now at (10, 300) and dispatches it to the
     * view, so a DOWN and an UP frame a hold as long as the idle between them.
     */
    private static void touch(View v, int action) {
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, action, 10, 300, 0));
    }
}
