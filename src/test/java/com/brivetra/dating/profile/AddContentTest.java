/*
 * Drives the signed-in user's own profile page under Robolectric. It waits for the four-tab pager,
 * leaves for the edit screen and comes back, then uses the add button on tabs 1, 2 and 3. On tab 1
 * a denied camera permission is asked, granted and answered, and this must open the video screen.
 * Tab 2 opens the post screen. On tab 3, a picker answer with two images must end in two stored
 * photos and two album rows. Loads are asynchronous, so each step waits on backend or adapter
 * state with Backend.until.
 */
package com.brivetra.dating.profile;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.brivetra.dating.Backend;
import com.brivetra.dating.R;
import com.brivetra.dating.dynamicframe.activity.SendDynamicActivity;
import com.brivetra.dating.homepageframe.activity.SendVideoActivity;
import com.brivetra.dating.minframe.activity.EditDataActivity;
import com.brivetra.dating.minframe.activity.MinDetailsActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

/** Adding a video, a post and photos from my own profile page, after the permission request comes back. */
@RunWith(RobolectricTestRunner.class)
public class AddContentTest {
    /**
     * A fresh folder for each test's picked image files, removed by JUnit afterwards.
     */
    @Rule
    public TemporaryFolder dir = new TemporaryFolder();

    /**
     * Writes a small image file in the temp folder and returns its file uri, as a gallery pick
     * would.
     */
    private Uri image(String name) throws IOException {
        File f = dir.newFile(name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', 1, 2, 3});
        }
        return Uri.fromFile(f);
    }

    @Test
    public void myProfileAddsAVideoAPostAndPhotosAfterTheReloadAndThePermissionAnswer() throws IOException {
        int me = Screens.user("addcontent@example.com", 2);
        Screens.store().user(me).avatar = "http://127.0.0.1/a.png";
        Screens.store().user(me).birthday = "1995-05-05";
        Screens.meTab("addcontent@example.com").findViewById(R.id.min_come).performClick();
        // The page is built from the intent that the me tab's link started. The controller is kept
        // so the lifecycle can be replayed later.
        ActivityController<MinDetailsActivity> c = Robolectric.buildActivity(MinDetailsActivity.class, Screens.started(MinDetailsActivity.class)).setup();
        MinDetailsActivity page = c.get();
        ViewPager pager = page.findViewById(R.id.min_details_viewpager);
        // All four tab pages must be in place before the adapter is captured below.
        Backend.until(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 4);

        // back from editing, the page reloads with new tab pages, which must be the ones shown
        PagerAdapter before = pager.getAdapter();
        page.findViewById(R.id.min_details_follow).performClick();
        Screens.started(EditDataActivity.class);
        // Pause through resume stands for the return from the edit screen. The page then reloads
        // and must install a new adapter, which the wait checks by identity.
        c.pause().stop().restart().start().resume();
        Backend.until(() -> pager.getAdapter() != before);

        // the first "add" asks for the camera; the answer reaches the profile page
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CAMERA);
        // With camera denied, the add button on tab 1 makes a permission request, and the page
        // itself receives the answer.
        pager.setCurrentItem(1);
        page.findViewById(R.id.min_details_add).performClick();
        ShadowActivity.PermissionsRequest ask = Shadows.shadowOf(page).getLastRequestedPermission();
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // Every requested permission is answered as granted, so the array length follows whatever
        // the request held.
        int[] granted = new int[ask.requestedPermissions.length];
        java.util.Arrays.fill(granted, PackageManager.PERMISSION_GRANTED);
        page.onRequestPermissionsResult(ask.requestCode, ask.requestedPermissions, granted);
        Screens.started(SendVideoActivity.class);

        pager.setCurrentItem(2);
        page.findViewById(R.id.min_details_add).performClick();
        Screens.started(SendDynamicActivity.class);

        pager.setCurrentItem(3);
        page.findViewById(R.id.min_details_add).performClick();
        // A one-element array lets the lambda keep its match; all pending started intents are
        // drained and only request code 827 is kept.
        ShadowActivity.IntentForResult[] pick = new ShadowActivity.IntentForResult[1];
        Backend.until(() -> {
            ShadowActivity.IntentForResult i;
            while ((i = Shadows.shadowOf(page).getNextStartedActivityForResult()) != null) if (i.requestCode == 827) pick[0] = i;
            return pick[0] != null;
        });
        // A clip holding two uris is how a multi-select pick answers, and both images must be
        // stored for this user.
        ClipData two = ClipData.newRawUri("photos", image("one.png"));
        two.addItem(new ClipData.Item(image("two.png")));
        Intent data = new Intent();
        data.setClipData(two);
        Shadows.shadowOf(page).receiveResult(pick[0].intent, Activity.RESULT_OK, data);
        Backend.until(() -> Screens.store().photos.stream().filter(p -> p.userId == me).count() == 2);
        // The album list on the page must then show both photos as well.
        BaseQuickAdapter<?, ?> album = (BaseQuickAdapter<?, ?>) Screens.list(page, R.id.album_rey).getAdapter();
        Backend.until(() -> album.getData().size() == 2);
    }
}
