/*
 * Checks the hello flow from a post on the posts tab, and how the app reacts to messages it
 * receives. An incoming text must raise one notice that carries the text and the sender's id. It
 * must also play a sound and vibrate as the user's stored notice settings say, and a call signal
 * must raise no notice. A post is put straight into the store before login so that the posts list
 * shows it. listenForSounds counts media players only from the moment it is called, so it is set
 * up before the message it should see is sent.
 */
package com.brivetra.dating.chat;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Vibrator;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.brivetra.dating.Backend;
import com.brivetra.dating.R;
import com.brivetra.dating.activity.MainActivity;
import com.brivetra.dating.chatframe.activity.VoiceActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowNotificationManager;
import org.robolectric.shadows.ShadowVibrator;

import standin.backend.Store;

/** Saying hello from a post, and the notification for what comes back. */
@RunWith(RobolectricTestRunner.class)
public class GreetingTest {

    @Test
    public void helloFromAPostAndTheAnswerNotifiesButCallSignalsDoNot() {
        Peer me = new Peer("hello-a@example.com", 1);
        Peer her = new Peer("hello-b@example.com", 2);
        // The post belongs to her, so its hello button sends to her; its content text is what
        // rowOf looks for in the list.
        Store.Post post = new Store.Post();
        post.id = 900001;
        post.userId = her.id;
        post.content = "Sunset at the beach";
        post.created = System.currentTimeMillis();
        Backend.start().store().posts.add(post);
        MainActivity main = Backend.loginToMain("hello-a@example.com", "secret1");

        Backend.until(() -> main.findViewById(R.id.main_btn2) != null);
        main.findViewById(R.id.main_btn2).performClick();
        View[] row = new View[1];
        Backend.until(() -> (row[0] = rowOf(main.findViewById(R.id.dynamiclist_rv), post.content)) != null);
        row[0].findViewById(R.id.dynamic_take).performClick();
        Backend.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.dialog_sayhello_edit) != null);
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_sayhello_edit)).setText("Lovely photo!");
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_sayhello_send).performClick();
        // The say_hi element's data is the typed text unchanged.
        assertEquals("Lovely photo!", her.receive("say_hi"));

        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        ShadowNotificationManager notices = Shadows.shadowOf(manager);
        int[] sounds = listenForSounds();
        her.send(me.id, Peer.text("Thank you"));
        // Exactly one notice is expected from the one text message.
        Backend.until(() -> notices.getAllNotifications().size() == 1);
        // the stored settings (both on by default): the receive sound plays and the phone vibrates
        assertEquals(1, sounds[0]);
        assertArrayEquals(new long[]{500, 1000}, vibrator().getPattern());
        Notification n = notices.getAllNotifications().get(0);
        assertEquals("Thank you", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // The notice's tap intent carries the sender's id as the string extra value.
        assertEquals(her.id + "", Shadows.shadowOf(n.contentIntent).getSavedIntent().getStringExtra("value"));

        // Clearing first makes the later empty check see only what the call signal produced; the
        // 1.5 s idle gives the app time to post a notice if it would.
        manager.cancelAll();
        // A call_listen element with status 2 is a call signal and must not raise a notice.
        her.send(me.id, Peer.custom("call_listen", "{\"status\":\"2\"}"));
        Backend.idle(1500);
        assertTrue(notices.getAllNotifications().isEmpty());
    }

    @Test
    public void storedSoundAndVibrateOffAreHonoured() {
        Peer me = new Peer("quiet-a@example.com", 1);
        Peer her = new Peer("quiet-b@example.com", 2);
        // Both notice keys are set to "0" before login, turning the receive sound and vibration
        // off.
        Backend.start().store().user(me.id).notice.put("msg_notice_sound", "0");
        Backend.start().store().user(me.id).notice.put("msg_notice_shock", "0");
        Backend.loginToMain("quiet-a@example.com", "secret1");
        int[] sounds = listenForSounds();
        her.send(me.id, Peer.text("Shh"));
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        Backend.until(() -> Shadows.shadowOf(manager).getAllNotifications().size() == 1);
        // No media player was created and no vibration pattern was set.
        assertEquals(0, sounds[0]);
        assertNull(vibrator().getPattern());
    }

    /** Counts the media players created from now on (the receive sound's). */
    private static int[] listenForSounds() {
        // a voice call screen of an earlier test leaves this static set, which mutes the sound
        VoiceActivity.isvoice = false;
        // A one-element array lets the listener lambda count, and the caller reads slot 0 after
        // its wait.
        int[] sounds = new int[1];
        ShadowMediaPlayer.setCreateListener((player, shadow) -> sounds[0]++);
        return sounds;
    }

    private static ShadowVibrator vibrator() {
        return Shadows.shadowOf((Vibrator) RuntimeEnvironment.getApplication().getSystemService(Context.VIBRATOR_SERVICE));
    }

    /**
     * Only direct children of the list are tested, each searched in depth for a shown TextView
     * with exactly this text; a list that is not a ViewGroup gives null.
     */
    private static View rowOf(View list, String text) {
        if (!(list instanceof ViewGroup)) return null;
        ViewGroup g = (ViewGroup) list;
        for (int i = 0; i < g.getChildCount(); i++) {
            if (Peer.shown(g.getChildAt(i), text) != null) return g.getChildAt(i);
        }
        return null;
    }
}
