/*
 * Robolectric tests for a profile's album photos and videos, driven through the app's screens
 * against the backend Store. The first test seeds a photo and a video for one account and opens
 * that account's own profile through the profile tab. It then likes, unlikes and deletes the
 * photo, likes and deletes the video, and checks each change in the Store. The second test logs in
 * a different account, finds the first one by searching its id, and opens her video. From there it
 * checks the call, gift, chat and profile buttons. Both tests reach the media screens through
 * openFirst, and the first also uses ownProfile.
 */
package com.brivetra.dating.home;

import static com.brivetra.dating.home.PostTest.choose;
import static com.brivetra.dating.Backend.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.brivetra.dating.Backend;
import com.brivetra.dating.R;
import com.brivetra.dating.activity.MainActivity;
import com.brivetra.dating.activity.MyVideoActivity;
import com.brivetra.dating.chatframe.activity.ChatTextActivity;
import com.brivetra.dating.dialog.GiftDialog;
import com.brivetra.dating.dialog.MoneyDialog;
import com.brivetra.dating.dynamicframe.activity.LookPhotoActivity;
import com.brivetra.dating.homepageframe.activity.SearchActivity;
import com.brivetra.dating.minframe.activity.MinDetailsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.backend.Store;

/** A profile's album photos and videos: LookPhotoActivity and MyVideoActivity. */
@RunWith(RobolectricTestRunner.class)
public class MediaTest {

    /** Opens the given page of a profile and taps the first item of its list. */
    static void openFirst(MinDetailsActivity profile, int page, int list) {
        // The pager's adapter is set once the profile data loads. The wait needs more pages than
        // the requested index, so setCurrentItem never asks for a page that is not there yet; for
        // page 3 that means at least four pages.
        ViewPager pages = profile.findViewById(R.id.min_details_viewpager);
        Backend.until(() -> pages.getAdapter() != null && pages.getAdapter().getCount() > page);
        pages.setCurrentItem(page);
        // The list view exists only after the selected page's fragment has built its layout, so
        // the lookup waits for it.
        Backend.until(() -> profile.findViewById(list) != null);
        // Taps the view that HomeTest.row gives for position 0 of that list, which opens the
        // item's detail screen.
        tap(HomeTest.row(profile.findViewById(list), 0));
    }

    /**
     * Opens the profile tab, waits until its number text ends with the user's id, then taps the
     * entry that starts MinDetailsActivity and returns that new activity. For id 42, the text must
     * end in "42" first, which shows the tab's data has arrived.
     */
    static MinDetailsActivity ownProfile(MainActivity main, Store.User me) {
        HomeTest.mainFrame(main);
        tap(main.findViewById(R.id.main_btn4));
        Backend.until(() -> ((TextView) main.findViewById(R.id.min_number)).getText().toString().endsWith("" + me.id));
        tap(main.findViewById(R.id.min_come));
        return Backend.next(MinDetailsActivity.class);
    }

    @Test
    public void ownPhotoAndVideoAreLikedAndDeleted() {
        // Backend.start() gives the running backend, and its Store is what the app's requests read
        // and change, so assertions can check it directly.
        Store store = Backend.start().store();
        Store.User w = HomeTest.user("media-own-w@example.com", 2);
        Store.Photo photo = new Store.Photo();
        photo.id = 700000;
        photo.userId = w.id;
        photo.url = "http://127.0.0.1:1/album.jpg";
        // The add takes the store's monitor, the same lock other code on this Store object can
        // hold.
        synchronized (store) {
            store.photos.add(photo);
        }
        HomeTest.video(w, "own video");
        // Finds the video HomeTest.video just created by its owner id; get() throws if none was
        // stored.
        Store.Video video = store.videos.stream().filter(v -> v.userId == w.id).findFirst().get();
        MainActivity main = Backend.loginToMain("media-own-w@example.com", "secret1");
        MinDetailsActivity me = ownProfile(main, w);

        // Page 3 of the profile pager holds the album list; its first row is the seeded photo.
        openFirst(me, 3, R.id.album_rey);
        LookPhotoActivity look = Backend.next(LookPhotoActivity.class);
        TextView like = look.findViewById(R.id.look_photo_like);
        tap(like);
        // The counter turns to "1" only after the like request returns, so the wait comes before
        // the Store check.
        Backend.until(() -> "1".contentEquals(like.getText()));
        assertTrue(photo.likes.contains(w.id));
        tap(like);
        // A second tap undoes the like, bringing the counter back to "0" and the Store's like set
        // back to empty.
        Backend.until(() -> "0".contentEquals(like.getText()) && photo.likes.isEmpty());
        // The more button opens a SelectDialog, and its first option deletes the photo and closes
        // the viewer.
        tap(look.findViewById(R.id.look_photo_more));
        choose(0);
        Backend.until(look::isFinishing);
        assertTrue(!store.photos.contains(photo));

        // The profile activity is still open under the closed viewer, so page 1, the video list,
        // is opened on the same screen.
        openFirst(me, 1, R.id.video_rey);
        MyVideoActivity mine = Backend.next(MyVideoActivity.class);
        TextView praise = mine.findViewById(R.id.my_video_like);
        tap(praise);
        Backend.until(() -> "1".contentEquals(praise.getText()));
        assertTrue(video.likes.contains(w.id));
        tap(mine.findViewById(R.id.video_more));
        choose(0);
        Backend.until(mine::isFinishing);
        assertTrue(!store.videos.contains(video));
    }

    @Test
    public void anotherUsersVideoOpensChatGiftCallCheckAndProfile() {
        Store.User w = HomeTest.user("media-other-w@example.com", 2);
        HomeTest.video(w, "her video");
        HomeTest.user("media-other-m@example.com", 1);
        MainActivity main = Backend.loginToMain("media-other-m@example.com", "secret1");
        HomeTest.mainFrame(main);
        // The search button appears only once the home fragment has been laid out.
        Backend.until(() -> main.findViewById(R.id.home_page_seach) != null);
        tap(main.findViewById(R.id.home_page_seach));
        SearchActivity search = Backend.next(SearchActivity.class);
        EditText edit = search.findViewById(R.id.search_edit);
        // Firing the search action with a numeric id opens that user's MinDetailsActivity, as
        // PostTest also checks.
        edit.setText(w.id + "");
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        openFirst(Backend.next(MinDetailsActivity.class), 1, R.id.video_rey);
        MyVideoActivity video = Backend.next(MyVideoActivity.class);

        tap(video.findViewById(R.id.my_video_voice));
        // no coins: the call check answers code 3
        Backend.until(() -> HomeTest.shown(MoneyDialog.class));
        tap(video.findViewById(R.id.my_video_gift));
        // GiftDialog is looked for among the fragments rather than through ShadowDialog, because
        // it is shown as a fragment.
        Backend.until(() -> video.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof GiftDialog));
        tap(video.findViewById(R.id.my_video_take));
        // The chat screen gets her id as the string extra "value", while the profile below gets it
        // as the int extra "number".
        assertEquals(w.id + "", Backend.next(ChatTextActivity.class).getIntent().getStringExtra("value"));
        tap(video.findViewById(R.id.my_video_head));
        assertEquals(w.id, Backend.next(MinDetailsActivity.class).getIntent().getIntExtra("number", 0));
        // back from the profile, the calls can still be made
        assertTrue(video.findViewById(R.id.my_video_voice).isEnabled() && video.findViewById(R.id.my_video_video).isEnabled());
    }
}
