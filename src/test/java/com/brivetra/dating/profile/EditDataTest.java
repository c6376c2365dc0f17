/*
 * Drives the profile edit screen under Robolectric: it reaches the screen from the me tab, answers
 * the screens and pickers it starts, and checks the stored user after a save. Helpers wrap the
 * round trips. asked drains started-for-result intents until one has the wanted request code, text
 * runs EditTxtActivity on that intent and passes its result back, ok confirms the latest picker
 * dialog, and image builds a picker answer. Other tests cover a tap made before the details load
 * (io work held on a TestScheduler that never runs), face verification, the minimum length of a
 * voice signature, and a cancelled Google sign-in.
 */
package com.brivetra.dating.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.brivetra.dating.Backend;
import com.brivetra.dating.R;
import com.brivetra.dating.minframe.activity.EditDataActivity;
import com.brivetra.dating.minframe.activity.EditTxtActivity;
import com.brivetra.dating.minframe.activity.FaceAuthActivity;
import com.brivetra.dating.minframe.activity.MinDetailsActivity;
import com.brivetra.module_utils.audioutils.AudioPlayer;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.backend.Store;

/** Editing my profile from my profile page: texts through EditTxtActivity, pickers, avatar upload, saved in one call. */
@RunWith(RobolectricTestRunner.class)
public class EditDataTest {
    /**
     * A fresh folder per test for the image files handed back as picker answers.
     */
    @Rule
    public TemporaryFolder dir = new TemporaryFolder();

    /**
     * Keeps the last matching intent among all pending ones, so requests with other codes are
     * skipped. The short idle afterwards lets the requesting screen settle before the caller
     * answers it.
     */
    private static ShadowActivity.IntentForResult asked(Activity a, int request) {
        ShadowActivity.IntentForResult[] found = new ShadowActivity.IntentForResult[1];
        Backend.until(() -> {
            ShadowActivity.IntentForResult i;
            while ((i = Shadows.shadowOf(a).getNextStartedActivityForResult()) != null) if (i.requestCode == request) found[0] = i;
            return found[0] != null;
        });
        Backend.idle(40);
        return found[0];
    }

    /** Opens the text screen the edit screen asked for, types the text and sends its answer back. */
    private static EditTxtActivity text(EditDataActivity edit, int request, String typed) {
        ShadowActivity.IntentForResult ask = asked(edit, request);
        // The text screen is built from the very intent the edit screen sent, so it receives the
        // same extras.
        EditTxtActivity screen = Robolectric.buildActivity(EditTxtActivity.class, ask.intent).setup().get();
        ((EditText) screen.findViewById(R.id.edit_txt_name)).setText(typed);
        screen.findViewById(R.id.edit_txt_btn).performClick();
        Backend.idle(40);
        ShadowActivity done = Shadows.shadowOf(screen);
        // Whatever result code and intent the text screen set, including none, are passed back
        // under the original request.
        Shadows.shadowOf(edit).receiveResult(ask.intent, done.getResultCode(), done.getResultIntent());
        return screen;
    }

    private static void ok() {
        // The latest AlertDialog is the picker that was just opened; after OK, the idle lets its
        // answer apply.
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        picker.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Backend.idle(40);
    }

    /** A picker's answer: one image file. */
    private Intent image(String name) throws IOException {
        File f = dir.newFile(name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        }
        return new Intent().setData(Uri.fromFile(f));
    }

    /** From the "me" tab to my profile page, and a tap on its edit button. */
    private static void tapEdit(String email) {
        Screens.meTab(email).findViewById(R.id.min_come).performClick();
        MinDetailsActivity page = Screens.open(MinDetailsActivity.class);
        // Waits until the button shows the edit-details label, so the tap acts as the edit button.
        Backend.until(() -> Screens.text(page, R.id.min_details_follow).equals(page.getString(R.string.mindetails_edit_details)));
        page.findViewById(R.id.min_details_follow).performClick();
    }

    /** The edit screen, once it shows my details. */
    private static EditDataActivity edit(String email) {
        tapEdit(email);
        EditDataActivity edit = Screens.open(EditDataActivity.class);
        // The expected nickname is "user " followed by the email, the value the test accounts
        // start with.
        Backend.until(() -> Screens.text(edit, R.id.edit_data_nickname).equals("user " + email));
        return edit;
    }

    @Test
    public void myEditsAreSavedInOneCall() throws IOException {
        int me = Screens.user("editdata@example.com", 1);
        EditDataActivity edit = edit("editdata@example.com");

        // the nickname is required: an empty one toasts, keeps the text screen open and comes back as no answer
        edit.findViewById(R.id.edit_relay2).performClick();
        // Request 123 is the nickname's text screen. With empty input that screen is still open
        // afterwards.
        assertFalse(text(edit, 123, "").isFinishing());
        assertEquals(edit.getString(R.string.edit_txt_name), ShadowToast.getTextOfLatestToast());
        assertEquals("user editdata@example.com", Screens.text(edit, R.id.edit_data_nickname));
        edit.findViewById(R.id.edit_relay2).performClick();
        text(edit, 123, "Neo");

        // The height picker's OK sets a value. Its text without "cm" is kept to compare with the
        // stored height after the save.
        edit.findViewById(R.id.edit_relay6).performClick();
        ok();
        String height = Screens.text(edit, R.id.edit_data_height).replace("cm", "");
        // the area picker opens once the area asset is read
        Backend.until(() -> {
            // Taps again until a new dialog appears, because before the asset is read a tap opens
            // none.
            Dialog before = ShadowDialog.getLatestDialog();
            edit.findViewById(R.id.edit_relay5).performClick();
            return ShadowDialog.getLatestDialog() != before;
        });
        ok();

        // avatar: permission already granted, gallery, one image, uploaded to COS
        edit.findViewById(R.id.edit_data_headimg).performClick();
        // The first row of the select dialog's list starts the gallery pick, which is answered
        // under request 100.
        Screens.row(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_select_rv), 2, 0).performClick();
        Shadows.shadowOf(edit).receiveResult(asked(edit, 100).intent, Activity.RESULT_OK, image("me.png"));
        // The long idle lets the upload finish before the save is tapped.
        Backend.idle(1500);

        edit.findViewById(R.id.edit_data_keep).performClick();
        Store.User u = Screens.store().user(me);
        // The screen finishes once the save call answers, so the stored fields are checked only
        // after that.
        Backend.until(edit::isFinishing);
        assertEquals("Neo", u.nickname);
        assertEquals(height, u.height);
        assertNotNull(u.area);
        // The avatar must be an http url ending in .png; the assert message shows the actual value
        // if it fails.
        assertTrue(u.avatar, u.avatar != null && u.avatar.startsWith("http") && u.avatar.endsWith(".png"));
    }

    @Test
    public void theDateToggleAnswersATapBeforeMyDetailsArrive() {
        Screens.user("datetoggle@example.com", 1);
        tapEdit("datetoggle@example.com");
        TestScheduler network = new TestScheduler();
        // Every io-scheduled call runs on a TestScheduler that is never advanced, so the details
        // never arrive during this test.
        RxJavaPlugins.setIoSchedulerHandler(s -> network);
        try {
            EditDataActivity edit = Screens.open(EditDataActivity.class);
            ImageView toggle = edit.findViewById(R.id.edit_data_data);
            // The toggle must switch to the yes image even though the details load is still
            // pending.
            toggle.performClick();
            assertEquals(R.mipmap.appointment_yes, Shadows.shadowOf(toggle.getDrawable()).getCreatedFromResId());
        } finally {
            // Restores the default io scheduler so that later tests get network answers again.
            RxJavaPlugins.setIoSchedulerHandler(null);
        }
    }

    @Test
    public void faceVerificationNeedsAPhotoThenUploadsIt() throws IOException {
        Screens.user("faceauth@example.com", 1);
        edit("faceauth@example.com").findViewById(R.id.edit_relay1).performClick();
        FaceAuthActivity face = Screens.open(FaceAuthActivity.class);
        // Submitting without a photo only shows the photo-required toast.
        face.findViewById(R.id.face_auth_btn).performClick();
        assertEquals(face.getString(R.string.screens3_toast_face), ShadowToast.getTextOfLatestToast());
        Backend.idle(40);
        face.findViewById(R.id.face_auth_img).performClick();
        // As on the edit screen, request 100 carries the photo pick, answered with one image.
        Shadows.shadowOf(face).receiveResult(asked(face, 100).intent, Activity.RESULT_OK, image("face.png"));
        face.findViewById(R.id.face_auth_btn).performClick();
        // After the upload the screen finishes, and its last toast is the success text.
        Backend.until(face::isFinishing);
        assertEquals(face.getString(R.string.screens3_face_ok), ShadowToast.getTextOfLatestToast());
    }

    /** Records through the edit screen's voice button for the given time; the file is what the microphone would write. */
    private static void record(EditDataActivity edit, long millis) throws IOException {
        // The voice button opens the recording dialog. The bytes written to the recorder's path
        // are what the upload later sends.
        edit.findViewById(R.id.edit_data_yuyin).performClick();
        try (FileOutputStream out = new FileOutputStream(AudioPlayer.getInstance().getRecordAudioPath())) {
            out.write(new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p'});
        }
        // The wait between the button and the dialog tap sets how long the recording lasts.
        Backend.idle(millis);
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_sound_txt).performClick();
        Backend.idle(40);
    }

    @Test
    public void aVoiceSignatureOfThreeSecondsOrMoreIsUploadedAndSaved() throws IOException {
        int me = Screens.user("voicesign@example.com", 1);
        EditDataActivity edit = edit("voicesign@example.com");
        // 500 ms is under the minimum, so the too-short toast shows.
        record(edit, 500);
        assertEquals(edit.getString(R.string.toast_chat_time), ShadowToast.getTextOfLatestToast());
        // 3100 ms passes the three-second minimum, after which the sound view appears and the save
        // stores the signature.
        record(edit, 3100);
        Backend.until(() -> edit.findViewById(R.id.edit_data_sounds).getVisibility() == View.VISIBLE);
        edit.findViewById(R.id.edit_data_keep).performClick();
        Backend.until(() -> Screens.store().user(me).signSound != null);
    }

    /** Binding asks Google's sign-in (request 621); here it can only answer "cancelled", which leaves the binding unmade. */
    @Test
    public void aCancelledGoogleSignInBindsNothing() {
        int me = Screens.user("bindgoogle@example.com", 1);
        EditDataActivity edit = edit("bindgoogle@example.com");
        edit.findViewById(R.id.edit_relay_gp).performClick();
        // The sign-in intent is the one started under request 621.
        Intent signIn = asked(edit, 621).intent;
        // Google's sign-in screen is declared, as the library's manifest would have merged it
        assertNotNull(edit.getPackageManager().resolveActivity(signIn, 0));
        // A cancelled answer makes the screen show the bind toast and leaves the stored openids
        // empty.
        Shadows.shadowOf(edit).receiveResult(signIn, Activity.RESULT_CANCELED, null);
        assertEquals(edit.getString(R.string.toast_insert_google), ShadowToast.getTextOfLatestToast());
        assertTrue(Screens.store().user(me).openids.isEmpty());
    }
}
