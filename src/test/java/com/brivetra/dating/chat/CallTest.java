/*
 * Robolectric tests of voice and video calls, with Peer objects as the other users: a Peer sends
 * the app custom "voice", "video" or text messages carrying ChatSysBean JSON, and receive returns
 * what the app sent back of a given type. The status helper turns one invite into the next message
 * of the exchange by changing only its status. The voice test puts RxJava's computation scheduler
 * on a TestScheduler so the call clock and its per-minute charge move only with advanceTimeBy, and
 * restores the scheduler in a finally block. Coin and credit balances are set and checked directly
 * in the server's store.
 */
package com.brivetra.dating.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.brivetra.dating.Backend;
import com.brivetra.dating.R;
import com.brivetra.dating.activity.MainActivity;
import com.brivetra.dating.bean.ChatSysBean;
import com.brivetra.dating.chatframe.activity.ChatTextActivity;
import com.brivetra.dating.chatframe.activity.VideoActivity;
import com.brivetra.dating.chatframe.activity.VoiceActivity;
import com.brivetra.dating.chatframe.fragment.GiftFrame;
import com.brivetra.dating.dialog.GiftDialog;
import com.brivetra.dating.dialog.MoneyDialog;
import com.brivetra.module_utils.gson.GsonUtil;
import com.tencent.trtc.TRTCCloud;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Voice and video calls between the app's user and a second user on the IM stand-in. */
@RunWith(RobolectricTestRunner.class)
public class CallTest {

    /**
     * Round-trips the JSON through ChatSysBean so the reply keeps every other field of the invite;
     * status(invite, "2") gives her answer to the app's own invite.
     */
    private static String status(String json, String status) {
        ChatSysBean bean = GsonUtil.GsonToBean(json, ChatSysBean.class);
        bean.setStatus(status);
        return GsonUtil.GsonString(bean);
    }

    /** The caller pays her voice price (20 coins) for each started minute; a call of 71 s, run on a test clock, costs two. */
    @Test
    public void voiceCallNeedsCoinsThenRingsIsAnsweredBilledAndHungUp() {
        Peer me = new Peer("call-a@example.com", 1);
        Peer her = new Peer("call-b@example.com", 2);
        Peer other = new Peer("call-c@example.com", 2);
        her.send(me.id, Peer.text("call me"));
        MainActivity main = Backend.loginToMain("call-a@example.com", "secret1");
        ChatTextActivity chat = her.openChat(main);

        // With no coins yet the call button opens MoneyDialog instead of calling.
        chat.findViewById(R.id.chat_txt_phone).performClick();
        Backend.until(() -> ShadowDialog.getLatestDialog() instanceof MoneyDialog);
        ShadowDialog.getLatestDialog().dismiss();

        // 60 coins cover three started minutes at 20 each; the call uses two, leaving 20.
        Backend.start().store().addCoins(me.id, 60);
        chat.findViewById(R.id.chat_txt_phone).performClick();
        VoiceActivity voice = Backend.next(VoiceActivity.class);
        String invite = her.receive("voice");
        ChatSysBean bean = GsonUtil.GsonToBean(invite, ChatSysBean.class);
        // Status "1" with the caller's own id as sends_id is the invite the app sent her.
        assertEquals("1", bean.getStatus());
        assertEquals(me.id + "", bean.getSends_id());

        TestScheduler clock = new TestScheduler();
        // From here the call's timers follow this clock only, so the test decides how long the
        // call lasts.
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
        try {
            her.send(me.id, Peer.custom("voice", status(invite, "2")));
            TextView time = voice.findViewById(R.id.voice_time);
            // Each poll moves the clock one second until the time label shows a reading with a
            // colon, which means the call is connected.
            Backend.until(() -> {
                clock.advanceTimeBy(1, TimeUnit.SECONDS);
                return time.getText().toString().contains(":");
            });
            // another user's "no answer" is not this call's
            other.send(me.id, Peer.custom("voice", status(invite, "4")));
            Backend.idle(1500);
            // The call stays open because the "4" came from a user other than the call's partner.
            assertFalse(voice.isFinishing());
            // into the second minute: 20 coins are left, which the server's low-balance notice tells
            clock.advanceTimeBy(71, TimeUnit.SECONDS);
            Backend.until(() -> ShadowDialog.getLatestDialog() instanceof MoneyDialog && ShadowDialog.getLatestDialog().isShowing());
            ShadowDialog.getLatestDialog().dismiss();

            voice.findViewById(R.id.voice_hangup_one).performClick();
            ChatSysBean end = GsonUtil.GsonToBean(her.receive("voice"), ChatSysBean.class);
            assertEquals("6", end.getStatus());
            // The length is in milliseconds: more than 60 000 shows the call went past the 71
            // test-clock seconds into its second minute.
            assertTrue(end.getTime() > 60_000);
            Backend.until(voice::isFinishing);
        } finally {
            RxJavaPlugins.setComputationSchedulerHandler(null);
        }
        // 60 − 2 × 20 = 20 coins are left for the caller; her 40 credits equal the two minutes
        // charged.
        assertEquals(20, Backend.start().store().user(me.id).gold);
        assertEquals(40, Backend.start().store().user(her.id).credits);
    }

    @Test
    public void incomingVideoCallIsAnsweredAndEndedByTheServersSeven() {
        Peer me = new Peer("video-a@example.com", 1);
        Peer her = new Peer("video-b@example.com", 2);
        Backend.loginToMain("video-a@example.com", "secret1");
        // The invite is written by hand with her as sender and this user as meet_id, the way an
        // incoming call arrives.
        String invite = "{\"status\":\"1\",\"sends_id\":\"" + her.id + "\",\"meet_id\":\"" + me.id + "\",\"room_id\":7,\"max_call_time\":10}";
        her.send(me.id, Peer.custom("video", invite));
        VideoActivity video = Backend.next(VideoActivity.class);

        // video_btn6 answers; the app replies with status "2", the status the voice test sent by
        // hand as her answer.
        video.findViewById(R.id.video_btn6).performClick();
        assertEquals("2", GsonUtil.GsonToBean(her.receive("video"), ChatSysBean.class).getStatus());
        TextView time = video.findViewById(R.id.video_time);
        Backend.until(() -> time.getText().toString().contains(":"));
        // in the call: mute, speaker, camera switch, and a gift from the dialog
        TRTCCloud cloud = TRTCCloud.sharedInstance(video);
        // Route and camera are read before the taps, so the checks compare with the starting
        // values whatever the defaults are.
        int route = cloud.audioRoute();
        boolean front = cloud.frontCamera();
        tap(video, R.id.video_btn5);
        tap(video, R.id.video_btn4);
        tap(video, R.id.video_btn3);
        assertTrue(cloud.audioMuted());
        // 1 − route swaps 0 and 1, so the speaker tap is expected to toggle the route.
        assertEquals(1 - route, cloud.audioRoute());
        assertEquals(!front, cloud.frontCamera());
        // Coins are added just before the gift dialog, so the gift can be paid for.
        Backend.start().store().addCoins(me.id, 100);
        tap(video, R.id.video_btn1);
        // A one-slot array lets the lambda hand the found GiftDialog out, since locals it captures
        // must be effectively final.
        GiftDialog[] gifts = new GiftDialog[1];
        Backend.until(() -> (gifts[0] = (GiftDialog) video.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof GiftDialog).findFirst().orElse(null)) != null);
        // The gift pages live in the dialog's own fragments, so its child fragment manager is
        // passed.
        GiftTest.send(gifts[0].getChildFragmentManager(), GiftFrame.class, R.id.gift_viepage);
        assertTrue(her.receive("gift").contains("Rose"));

        // The "7" arrives from her side; the app answers it with an end record and closes the
        // screen.
        her.send(me.id, Peer.custom("video", status(invite, "7")));
        // the answer to "7" is a video record with the call's length
        assertEquals("6", GsonUtil.GsonToBean(her.receive("video"), ChatSysBean.class).getStatus());
        Backend.until(video::isFinishing);
    }

    /**
     * Idling after each click lets the next frame pass, so a following tap is not swallowed by the
     * click debounce.
     */
    private static void tap(android.app.Activity a, int id) {
        a.findViewById(id).performClick();
        Backend.idle(50);
    }

    @Test
    public void incomingVideoCallIsDeclinedWithAQuickReply() {
        Peer me = new Peer("reply-a@example.com", 1);
        Peer her = new Peer("reply-b@example.com", 2);
        Backend.loginToMain("reply-a@example.com", "secret1");
        her.send(me.id, Peer.custom("video", "{\"status\":\"1\",\"sends_id\":\"" + her.id + "\",\"meet_id\":\"" + me.id + "\",\"room_id\":8}"));
        VideoActivity video = Backend.next(VideoActivity.class);

        // video_btn2 declines by opening a dialog of quick replies rather than ending at once.
        video.findViewById(R.id.video_btn2).performClick();
        TextView reply = ShadowDialog.getLatestDialog().findViewById(R.id.replyto_txt1);
        // The idle lets the debounce from the decline tap re-arm before the reply is tapped.
        Backend.idle(100);
        reply.performClick();
        assertTrue(her.receive("Text").contains(reply.getText().toString()));
        // Both the chosen reply as a text and a "5" status reach her.
        assertEquals("5", GsonUtil.GsonToBean(her.receive("video"), ChatSysBean.class).getStatus());
        assertTrue(video.isFinishing());
        // ButterKnife's click debounce re-arms on the next frame; let it before the test ends
        Backend.idle(100);
    }
}
