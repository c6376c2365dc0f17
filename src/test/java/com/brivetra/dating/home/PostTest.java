/*
 * Robolectric tests for search and for publishing from the main screen, plus helpers that
 * MediaTest also uses. file makes small media files, pick answers the app's file picker with them,
 * and choose taps a row of the SelectDialog currently showing. The search test checks that a
 * non-numeric query is refused with a toast and that an id opens that profile. The video test
 * publishes from the account's own profile. The post test picks ten photos and finds nine stored.
 */
package com.brivetra.dating.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brivetra.dating.Backend;
import com.brivetra.dating.R;
import com.brivetra.dating.activity.MainActivity;
import com.brivetra.dating.dialog.SelectDialog;
import com.brivetra.dating.dynamicframe.activity.SendDynamicActivity;
import com.brivetra.dating.homepageframe.activity.SearchActivity;
import com.brivetra.dating.homepageframe.activity.SendVideoActivity;
import com.brivetra.dating.minframe.activity.MinDetailsActivity;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;


import standin.backend.Store;

/** Search, and publishing videos and posts, from the main screen. */
@RunWith(RobolectricTestRunner.class)
public class PostTest {

    /**
     * Creates a temp file with prefix "media" and the given suffix, writes four bytes into it and
     * returns its file Uri. An IOException is rethrown unchecked, so the tests need no throws
     * clause.
     */
    static Uri file(String name) {
        try {
            File f = File.createTempFile("media", name);
            Files.write(f.toPath(), new byte[]{1, 2, 3, 4});
            return Uri.fromFile(f);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Answers the picker the app started with the given files. */
    static void pick(Activity activity, Uri... files) {
        // Requires at least one Uri, since files[0] is read unconditionally. It waits until the
        // activity has started a picker for a result, then delivers RESULT_OK with the picked
        // files.
        ShadowActivity shadow = Shadows.shadowOf(activity);
        // a frame passes, so ButterKnife takes clicks again
        Backend.idle(50);
        Backend.until(() -> shadow.peekNextStartedActivityForResult() != null);
        // The first file goes in both the data and the ClipData, so the app finds the files
        // whichever one it reads. For ten files, the data is the first file and the clip holds all
        // ten items.
        Intent answer = new Intent().setData(files[0]);
        ClipData clip = ClipData.newRawUri("", files[0]);
        for (int i = 1; i < files.length; i++) clip.addItem(new ClipData.Item(files[i]));
        answer.setClipData(clip);
        // getNextStartedActivityForResult takes the pending request off the queue, and its intent
        // lets the shadow route the answer to the matching request code.
        shadow.receiveResult(shadow.getNextStartedActivityForResult().intent, Activity.RESULT_OK, answer);
    }

    /** Taps a view and lets a frame pass, so ButterKnife's one-click-a-frame guard opens again. */
    static void choose(int item) {
        // Waits until the latest dialog is a SelectDialog that is showing, then taps row item of
        // its list, so it only works while such a dialog is opening or open.
        Backend.until(() -> ShadowDialog.getLatestDialog() instanceof SelectDialog && ShadowDialog.getLatestDialog().isShowing());
        Backend.tap(HomeTest.row(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_select_rv), item));
    }

    @Test
    public void searchShowsHotUsersAndLooksUpANumber() {
        Store.User w = HomeTest.user("post-search-w@example.com", 2);
        HomeTest.user("post-search-m@example.com", 1);
        MainActivity main = Backend.loginToMain("post-search-m@example.com", "secret1");
        HomeTest.mainFrame(main);
        Backend.until(() -> main.findViewById(R.id.home_page_seach) != null);
        Backend.tap(main.findViewById(R.id.home_page_seach));
        SearchActivity search = Backend.next(SearchActivity.class);
        RecyclerView hot = search.findViewById(R.id.search_rey);
        HomeTest.row(hot, 0);
        EditText edit = search.findViewById(R.id.search_edit);
        // "12a" is not a number, so the search only shows the toast_honey_number toast and opens
        // no profile.
        edit.setText("12a");
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals(search.getString(R.string.toast_honey_number), ShadowToast.getTextOfLatestToast());
        // A numeric id opens the profile, which receives the id as the int extra "number".
        edit.setText(w.id + "");
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals(w.id, Backend.next(MinDetailsActivity.class).getIntent().getIntExtra("number", 0));
    }

    @Test
    public void womanPublishesAVideoFromHerProfile() {
        Store.User w = HomeTest.user("post-video-w@example.com", 2);
        MainActivity main = Backend.loginToMain("post-video-w@example.com", "secret1");
        HomeTest.mainFrame(main);
        Backend.tap(main.findViewById(R.id.main_btn4));
        // the own id comes with the profile tab's data
        Backend.until(() -> ((TextView) main.findViewById(R.id.min_number)).getText().toString().endsWith("" + w.id));
        Backend.tap(main.findViewById(R.id.min_come));
        MinDetailsActivity me = Backend.next(MinDetailsActivity.class);
        // Page 1 is the video page, and the add button on that page opens SendVideoActivity.
        androidx.viewpager.widget.ViewPager pages = me.findViewById(R.id.min_details_viewpager);
        Backend.until(() -> pages.getAdapter() != null && pages.getAdapter().getCount() > 1);
        pages.setCurrentItem(1);
        Backend.tap(me.findViewById(R.id.min_details_add));
        SendVideoActivity send = Backend.next(SendVideoActivity.class);
        Backend.tap(send.findViewById(R.id.send_video_add));
        // Answers the picker that send_video_add started with one .mp4 file.
        pick(send, file(".mp4"));
        // the text comes first
        Backend.tap(send.findViewById(R.id.send_video_btn));
        // With a video picked but no text, sending is refused with the send_video_edit toast.
        assertEquals(send.getString(R.string.send_video_edit), ShadowToast.getTextOfLatestToast());
        ((TextView) send.findViewById(R.id.send_video_edit)).setText("dance");
        Backend.tap(send.findViewById(R.id.send_video_btn));
        // The screen finishes after the upload succeeds, and the Store then holds a video with
        // this owner and text.
        Backend.until(send::isFinishing);
        assertTrue(Backend.start().store().videos.stream().anyMatch(v -> v.userId == w.id && "dance".equals(v.content)));
    }

    @Test
    public void postWithAtMostNinePhotos() {
        Store.User m = HomeTest.user("post-photos-m@example.com", 1);
        MainActivity main = Backend.loginToMain("post-photos-m@example.com", "secret1");
        HomeTest.mainFrame(main);
        Backend.tap(main.findViewById(R.id.main_btn2));
        Backend.until(() -> main.findViewById(R.id.dynamic_btn) != null);
        Backend.tap(main.findViewById(R.id.dynamic_btn));
        SendDynamicActivity send = Backend.next(SendDynamicActivity.class);
        // An empty text is refused first (send_dynamic_contxt), then text without images
        // (send_dynamic_addimg), so the two toasts come in this order.
        Backend.tap(send.findViewById(R.id.send_dynamic_btn));
        assertEquals(send.getString(R.string.send_dynamic_contxt), ShadowToast.getTextOfLatestToast());
        ((TextView) send.findViewById(R.id.send_dynamic_edit)).setText("ten photos");
        Backend.tap(send.findViewById(R.id.send_dynamic_btn));
        assertEquals(send.getString(R.string.send_dynamic_addimg), ShadowToast.getTextOfLatestToast());
        // Tapping the first cell of the image grid opens a SelectDialog, and its first option
        // starts the picker that pick answers.
        Backend.tap(HomeTest.row(send.findViewById(R.id.send_dynamic_rv), 0));
        choose(0);
        // Ten files, one more than nine; the assertion below expects a post with exactly nine
        // images, so the tenth is dropped.
        Uri[] ten = new Uri[10];
        for (int i = 0; i < ten.length; i++) ten[i] = file(".jpg");
        pick(send, ten);
        Backend.tap(send.findViewById(R.id.send_dynamic_btn));
        // posted, then the own profile's posts open
        MinDetailsActivity me = Backend.next(MinDetailsActivity.class);
        // The own profile opened after posting carries the poster's id as "number".
        assertEquals(m.id, me.getIntent().getIntExtra("number", 0));
        assertTrue(Backend.start().store().posts.stream().anyMatch(p -> p.userId == m.id && p.images.size() == 9));
    }
}
