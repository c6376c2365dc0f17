/*
 * Tests the main screen with its home, posts and honey parts through the views a user would tap,
 * and holds helpers that DynamicTest shares. user creates an account and fills in avatar and
 * birthday so the login reaches the main screen; video adds a video to the store. mainFrame,
 * child, tab, find and row wait for and fetch fragments, tab labels and RecyclerView rows. Each
 * test logs in one user and walks its screens in order. Together they check tab switching and
 * Back, opening a profile and the empty hint, likes and the coin check on a video call, and a
 * woman's title row layout and link.
 */
package com.brivetra.dating.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.brivetra.dating.Backend;
import com.brivetra.dating.R;
import com.brivetra.dating.activity.MainActivity;
import com.brivetra.dating.activity.PayWebActivity;
import com.brivetra.dating.bean.HoneyBean;
import com.brivetra.dating.dialog.CharmDialog;
import com.brivetra.dating.dialog.MoneyDialog;
import com.brivetra.dating.fragment.DynamicFrame;
import com.brivetra.dating.fragment.HomePageFrame;
import com.brivetra.dating.fragment.HoneyFrame;
import com.brivetra.dating.fragment.MainFrame;
import com.brivetra.dating.homepageframe.adapter.HomePageItemAdapter;
import com.brivetra.dating.homepageframe.fragment.HomeListFrame;
import com.brivetra.dating.homepageframe.fragment.VideoListFrame;
import com.brivetra.dating.minframe.activity.MinDetailsActivity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import standin.backend.Store;

/** The main screen and its home tab, from the app's start. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    /**
     * Static counter for video ids, rising across the whole run.
     */
    private static int nextId = 500000;

    static Store.User user(String email, int sex) {
        Backend.start();
        Backend.account(email, "secret1", sex);
        Store.User u = Backend.start().store().findAccount(email);
        // a woman's profile is complete, so the login goes on to the main screen
        u.avatar = "http://127.0.0.1:1/a.png";
        u.birthday = "1995-05-05";
        return u;
    }

    static void video(Store.User owner, String text) {
        Store store = Backend.start().store();
        synchronized (store) {
            Store.Video v = new Store.Video();
            v.id = nextId++;
            v.userId = owner.id;
            // The URL is built from the id, so each video gets its own address.
            v.url = "http://127.0.0.1:1/" + v.id + ".mp4";
            v.content = text;
            store.videos.add(v);
        }
    }

    @SuppressWarnings("unchecked")
    static <T extends Fragment> T child(Fragment parent, Class<T> type, int index) {
        // n counts only fragments of the given type, so index 1 is the second such child in
        // manager order; fewer matches give null.
        int n = 0;
        for (Fragment f : parent.getChildFragmentManager().getFragments()) {
            if (type.isInstance(f) && n++ == index) return (T) f;
        }
        return null;
    }

    static MainFrame mainFrame(MainActivity main) {
        // Waits until the MainFrame has a view, so its child fragments exist, then returns the
        // first MainFrame.
        Backend.until(() -> main.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof MainFrame && f.getView() != null));
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MainFrame) return (MainFrame) f;
        }
        throw new AssertionError("no MainFrame");
    }

    /** Taps the tab of a ScaleTabLayout (or any view group) whose text is the given title. */
    static void tab(ViewGroup tabs, String title) {
        Backend.until(() -> find(tabs, title) != null);
        find(tabs, title).performClick();
        // The 300 ms idle lets the chosen page come up after the click.
        Backend.idle(300);
    }

    static View find(ViewGroup group, String text) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View v = group.getChildAt(i);
            // Only direct children are searched; contentEquals compares the CharSequence text
            // without building a String.
            if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        }
        return null;
    }

    static View row(RecyclerView rv, int position) {
        // Waits for both enough items and a bound view holder; an off-screen position has no
        // holder, so callers scroll to it first.
        Backend.until(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() > position
                && rv.findViewHolderForAdapterPosition(position) != null);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    static boolean shown(Class<?> dialog) {
        // getShownDialogs keeps every dialog that was ever shown, so isShowing filters to the ones
        // still up.
        return ShadowDialog.getShownDialogs().stream().anyMatch(d -> dialog.isInstance(d) && d.isShowing());
    }

    @Test
    public void mainScreenTabsCharmDialogBackAndSwipeToTheVideoOwner() {
        Store.User w = user("home-main-w@example.com", 2);
        video(w, "my video");
        user("home-main-m@example.com", 1);
        MainActivity main = Backend.loginToMain("home-main-m@example.com", "secret1");
        // the one-tap greeting dialog comes up with the main screen
        Backend.until(() -> shown(CharmDialog.class));
        MainFrame frame = mainFrame(main);
        main.findViewById(R.id.main_btn2).performClick();
        Backend.idle(300);
        // Tapping the second tab makes the first DynamicFrame child of the main frame visible.
        assertTrue(child(frame, DynamicFrame.class, 0).isVisible());
        // the selected tab's label stands out from the others'; each tab has its icon
        TextView moments = main.findViewById(R.id.main_txt2);
        assertNotEquals(moments.getCurrentTextColor(), ((TextView) main.findViewById(R.id.main_txt1)).getCurrentTextColor());
        assertNotNull(((ImageView) main.findViewById(R.id.main_img2)).getDrawable());
        main.findViewById(R.id.main_btn1).performClick();
        Backend.idle(300);
        HomePageFrame home = child(frame, HomePageFrame.class, 0);
        assertTrue(home.isVisible());
        // the home tab's video list: the owner of the video on screen is one swipe away
        tab(main.findViewById(R.id.home_page_scaletab), "Video");
        Backend.until(() -> child(home, VideoListFrame.class, 0) != null && child(home, VideoListFrame.class, 0).getView() != null);
        ViewPager pager = main.findViewById(R.id.main_viewpager);
        // Page 1 of the main pager shows the profile of the owner of the video on screen; its name
        // must turn into her nickname.
        pager.setCurrentItem(1);
        TextView name = main.findViewById(R.id.min_details_name);
        Backend.until(() -> w.nickname.contentEquals(name.getText()));
        // Back returns to the main page, then goes to the device's home screen
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // The first Back returns the pager to page 0, and the second starts an intent with the
        // home category.
        assertEquals(0, pager.getCurrentItem());
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        Intent home2 = Shadows.shadowOf(main).getNextStartedActivity();
        assertTrue(home2.hasCategory(Intent.CATEGORY_HOME));
    }

    @Test
    public void homeListsOpenProfilesAndShowTheMenuEmptyHint() {
        Store.User w = user("home-list-w@example.com", 2);
        Store store = Backend.start().store();
        // All sex-2 users get lastSeen 0 before the man is created, so the Online list has nobody
        // to show.
        synchronized (store) {
            // nobody of the other sex is online
            for (Store.User u : store.users.values()) if (u.sex == 2) u.lastSeen = 0;
        }
        user("home-list-m@example.com", 1);
        MainActivity main = Backend.loginToMain("home-list-m@example.com", "secret1");
        MainFrame frame = mainFrame(main);
        // More than one child fragment means the home page has built its lists; child 0 of type
        // HomeListFrame is the recommended list, and child 1 is the online list.
        Backend.until(() -> child(frame, HomePageFrame.class, 0) != null && child(frame, HomePageFrame.class, 0).getChildFragmentManager().getFragments().size() > 1);
        HomePageFrame home = child(frame, HomePageFrame.class, 0);
        RecyclerView recommend = child(home, HomeListFrame.class, 0).getView().findViewById(R.id.home_list_rv);
        int[] at = {-1};
        Backend.until(() -> {
            List<HoneyBean> data = recommend.getAdapter() instanceof HomePageItemAdapter ? ((HomePageItemAdapter) recommend.getAdapter()).getData() : List.of();
            // If several rows belong to her, the last index wins.
            for (int i = 0; i < data.size(); i++) if (data.get(i).getUser_id() == w.id) at[0] = i;
            return at[0] >= 0;
        });
        recommend.scrollToPosition(at[0]);
        row(recommend, at[0]).performClick();
        MinDetailsActivity details = Backend.next(MinDetailsActivity.class);
        // The profile screen gets her id as the int extra number.
        assertEquals(w.id, details.getIntent().getIntExtra("number", 0));
        // an empty list shows the menu's empty hint
        tab(main.findViewById(R.id.home_page_scaletab), "Online");
        View online = child(home, HomeListFrame.class, 1).getView();
        Backend.until(() -> online.findViewById(R.id.tv_hint) != null);
        assertEquals("Nobody is online right now", ((TextView) online.findViewById(R.id.tv_hint)).getText().toString());
    }

    @Test
    public void videoFeedLikesAndCallNeedsCoins() {
        Store.User w = user("home-feed-w@example.com", 2);
        video(w, "feed video");
        Store.User m = user("home-feed-m@example.com", 1);
        MainActivity main = Backend.loginToMain("home-feed-m@example.com", "secret1");
        MainFrame frame = mainFrame(main);
        Backend.until(() -> child(frame, HomePageFrame.class, 0) != null && child(frame, HomePageFrame.class, 0).getChildFragmentManager().getFragments().size() > 1);
        HomePageFrame home = child(frame, HomePageFrame.class, 0);
        tab(main.findViewById(R.id.home_page_scaletab), "Video");
        Backend.until(() -> child(home, VideoListFrame.class, 0).getView() != null);
        RecyclerView feed = child(home, VideoListFrame.class, 0).getView().findViewById(R.id.video_list_rey);
        View row = row(feed, 0);
        TextView like = row.findViewById(R.id.video_list_like);
        like.performClick();
        // The like count goes to 1, and the store then records the like on her video.
        Backend.until(() -> "1".contentEquals(like.getText()));
        assertTrue(Backend.start().store().videos.stream().anyMatch(v -> v.userId == w.id && v.likes.contains(m.id)));
        like.performClick();
        Backend.until(() -> "0".contentEquals(like.getText()));
        // a call with no coins opens the recharge dialog (code 3)
        row.findViewById(R.id.video_list_video).performClick();
        Backend.until(() -> shown(MoneyDialog.class));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void womenHomeTitleRowOpensTheWebPage() {
        user("home-honey-w@example.com", 2);
        MainActivity main = Backend.loginToMain("home-honey-w@example.com", "secret1");
        MainFrame frame = mainFrame(main);
        Backend.until(() -> child(frame, HoneyFrame.class, 0) != null && child(frame, HoneyFrame.class, 0).getView() != null);
        HoneyFrame honey = child(frame, HoneyFrame.class, 0);
        // the honey bar's labels sit side by side, none over another
        View voice = main.findViewById(R.id.honey_seek_viceo), video = main.findViewById(R.id.honey_seek_video);
        View service = main.findViewById(R.id.honey_service);
        // Waiting for a width above zero makes sure layout has run before the edges are compared.
        Backend.until(() -> service.getWidth() > 0);
        assertTrue(voice.getRight() <= video.getLeft() && video.getRight() <= service.getLeft());
        RecyclerView titles = honey.getView().findViewById(R.id.honey_rv);
        row(titles, 0).performClick();
        PayWebActivity web = Backend.next(PayWebActivity.class);
        // The first title row opens the pay web page, with an address ending in h5/vip.
        assertTrue(web.getIntent().getStringExtra("value").endsWith("h5/vip"));
    }
}
