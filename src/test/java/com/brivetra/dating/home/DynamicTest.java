/*
 * Exercises the posts tab of the main screen for one logged-in user, using two posts of another
 * user and one of the user's own. post adds a post straight to the store under its lock, with an
 * id from a static counter. row waits for the tab's adapter to hold that post, scrolls to it and
 * returns its row through HomeTest.row; dialog waits for a shown dialog of a given type. The
 * single test runs its steps in order: apps are installed on the shadow package manager before the
 * share choices that need them, and the follow comes before the report.
 */
package com.brivetra.dating.home;

import static com.brivetra.dating.home.PostTest.choose;
import static com.brivetra.dating.Backend.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brivetra.dating.Backend;
import com.brivetra.dating.R;
import com.brivetra.dating.activity.MainActivity;
import com.brivetra.dating.activity.VideoPlayActivity;
import com.brivetra.dating.api.Constant;
import com.brivetra.dating.bean.DynamicBean;
import com.brivetra.dating.dialog.ReportDialog;
import com.brivetra.dating.dialog.SayHelloDialog;
import com.brivetra.dating.dialog.ShareDialog;
import com.brivetra.dating.dynamicframe.activity.LookPhotoActivity;
import com.brivetra.dating.dynamicframe.adapter.DynamicAdapter;

import cn.jzvd.Jzvd;

import com.facebook.FacebookActivity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.backend.Store;

/** The posts tab: like, share, follow, report, say hi, open media, delete an own post. */
@RunWith(RobolectricTestRunner.class)
public class DynamicTest {

    /**
     * Static, so ids keep rising across all tests in the same run and never repeat.
     */
    private static int nextId = 600000;

    static Store.Post post(Store.User owner, String video, String... images) {
        Store store = Backend.start().store();
        // The store is locked while the post is built and added, as the other helpers that change
        // it also do.
        synchronized (store) {
            Store.Post p = new Store.Post();
            p.id = nextId++;
            p.userId = owner.id;
            p.content = "post " + p.id;
            p.video = video;
            p.images.addAll(List.of(images));
            p.created = System.currentTimeMillis();
            store.posts.add(p);
            return p;
        }
    }

    /** The row of the given post in the first (recommended) list of the posts tab. */
    static View row(MainActivity main, Store.Post p) {
        RecyclerView[] list = new RecyclerView[1];
        Backend.until(() -> (list[0] = main.findViewById(R.id.dynamiclist_rv)) != null
                && list[0].getAdapter() instanceof DynamicAdapter && index(list[0], p) >= 0);
        RecyclerView rv = list[0];
        int i = index(rv, p);
        // Scrolling first lets the row get a view holder, which HomeTest.row waits for.
        rv.scrollToPosition(i);
        return HomeTest.row(rv, i);
    }

    private static int index(RecyclerView rv, Store.Post p) {
        List<DynamicBean.ListBeanX> data = ((DynamicAdapter) rv.getAdapter()).getData();
        // Matches on blog id and gives -1 when the post is not in the list yet.
        for (int i = 0; i < data.size(); i++) if (data.get(i).getBlog_id() == p.id) return i;
        return -1;
    }

    static <T> T dialog(Class<T> type) {
        Backend.until(() -> HomeTest.shown(type));
        return type.cast(ShadowDialog.getLatestDialog());
    }

    @Test
    public void postsLikeShareFollowReportSayHiOpenMediaAndDeleteOwn() {
        Store store = Backend.start().store();
        Store.User w = HomeTest.user("dyn-w@example.com", 2);
        Store.User m = HomeTest.user("dyn-m@example.com", 1);
        Store.Post photo = post(w, null, "http://127.0.0.1:1/p.jpg");
        Store.Post clip = post(w, "http://127.0.0.1:1/v.mp4");
        Store.Post mine = post(m, null, "http://127.0.0.1:1/m.jpg");
        // the LINE app is on the phone
        PackageInfo line = new PackageInfo();
        line.packageName = Constant.LineApp;
        Shadows.shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(line);
        MainActivity main = Backend.loginToMain("dyn-m@example.com", "secret1");
        HomeTest.mainFrame(main);
        tap(main.findViewById(R.id.main_btn2));

        // like, then unlike
        TextView like = row(main, photo).findViewById(R.id.dynamic_like);
        tap(like);
        // The like count text goes to 1 and then back to 0, and the post's like set in the store
        // follows each step.
        Backend.until(() -> "1".contentEquals(like.getText()));
        assertTrue(photo.likes.contains(m.id));
        tap(like);
        Backend.until(() -> "0".contentEquals(like.getText()));
        assertFalse(photo.likes.contains(m.id));

        tap(row(main, photo).findViewById(R.id.dynamic_share));
        // The third share choice records one share on the post owner in the store.
        tap(dialog(ShareDialog.class).findViewById(R.id.dialog_share3));
        Backend.until(() -> w.shares == 1);
        // with the Facebook app on the phone, Facebook's share screen opens
        PackageInfo facebook = new PackageInfo();
        facebook.packageName = Constant.FaceBook;
        Shadows.shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(facebook);
        tap(row(main, photo).findViewById(R.id.dynamic_share));
        tap(dialog(ShareDialog.class).findViewById(R.id.dialog_share1));
        Intent started;
        boolean shared = false;
        // Every started activity is drained, since the share may start others before Facebook's
        // screen.
        while ((started = Shadows.shadowOf(main).getNextStartedActivity()) != null) {
            shared |= started.getComponent() != null && started.getComponent().getClassName().equals(FacebookActivity.class.getName());
        }
        assertTrue(shared);

        // more: follow, then report with a reason the main screen stored
        tap(row(main, photo).findViewById(R.id.dynamic_more));
        // In the more menu, entry 1 follows the owner and entry 0 opens the report dialog.
        choose(1);
        Backend.until(() -> m.following.containsKey(w.id));
        tap(row(main, photo).findViewById(R.id.dynamic_more));
        choose(0);
        ReportDialog report = dialog(ReportDialog.class);
        // The first reason in the report list is picked before sending.
        tap(HomeTest.row(report.findViewById(R.id.dialog_report_rey), 0));
        tap(report.findViewById(R.id.dialog_report_btn));
        // The report is stored as a map whose from and user_id entries hold the reporter's and the
        // owner's ids.
        Backend.until(() -> store.reports.stream().anyMatch(r -> r.get("from").equals(m.id) && r.get("user_id").equals(w.id)));

        tap(row(main, photo).findViewById(R.id.dynamic_take));
        tap(dialog(SayHelloDialog.class).findViewById(R.id.dialog_sayhello_txt1));
        // The first quick phrase of the hello dialog is sent, and success shows the send-ok toast.
        Backend.until(() -> main.getString(R.string.toast_send_ok).equals(ShadowToast.getTextOfLatestToast()));

        tap(row(main, photo).findViewById(R.id.dynamic_img));
        // The photo screen gets the tapped image's URL as its bean extra.
        assertEquals("http://127.0.0.1:1/p.jpg", Backend.next(LookPhotoActivity.class).getIntent().getStringExtra("bean"));
        tap(row(main, clip).findViewById(R.id.dynamic_vlay));
        VideoPlayActivity play = Backend.next(VideoPlayActivity.class);
        assertEquals(clip.video, play.getIntent().getStringExtra("value"));
        // the player has started with the video (through the cache proxy)
        Jzvd player = play.findViewById(R.id.jz_video);
        assertTrue(player.state != Jzvd.STATE_IDLE && player.state != Jzvd.STATE_NORMAL);

        // an own post is deleted after asking
        tap(row(main, mine).findViewById(R.id.dynamic_take));
        Backend.until(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        tap(((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        Backend.until(() -> !store.posts.contains(mine));
    }
}
