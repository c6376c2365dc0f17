package com.brivetra.dating.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brivetra.dating.Backend;
import com.brivetra.dating.R;
import com.brivetra.dating.activity.AccountActivity;
import com.brivetra.dating.activity.LoginActivity;
import com.brivetra.dating.activity.MainActivity;
import com.brivetra.dating.api.Constant;
import com.brivetra.dating.dialog.SwitchDialog;
import com.brivetra.dating.chatframe.activity.ChatTextActivity;
import com.brivetra.dating.minframe.activity.AboutActivity;
import com.brivetra.dating.minframe.activity.BlackActivity;
import com.brivetra.dating.minframe.activity.FeedBackActivity;
import com.brivetra.dating.minframe.activity.LanguageActivity;
import com.brivetra.dating.minframe.activity.NoticeActivity;
import com.brivetra.dating.minframe.activity.SettingActivity;
import com.brivetra.module_utils.cache.SpUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.backend.Store;

/** Settings and the screens it opens, from the "me" tab's Settings row. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /** ButterKnife re-enables clicks by a post to the main looper: let it run before the test's looper goes. */
    @After
    public void settle() {
        Backend.idle(50);
    }

    /**
     * SpUtils reads its preferences through the application context.
     */
    private static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * Set by settings and by the feedback test; read after actions that reload or finish the main
     * screen.
     */
    private MainActivity main;

    private SettingActivity settings(String email) {
        Backend.start();
        Backend.account(email, "secret1", 1);
        main = Backend.loginToMain(email, "secret1");
        Me.menu(main, "Settings");
        return Me.link(SettingActivity.class, "in://setting");
    }

    /**
     * Returns the store's user record itself; tests change its fields (imei, email) to shape what
     * the backend answers next.
     */
    private static Store.User user(String email) {
        return Backend.start().store().findAccount(email);
    }

    @Test
    public void rowsOpenTheirScreensAndLogoutClearsTheUser() {
        SettingActivity s = settings("set1@example.com");
        // Each row starts its own screen while Settings stays open, so the rows can be tapped one
        // after another on the same activity.
        Backend.tap(s.findViewById(R.id.setting_notice));
        Backend.next(NoticeActivity.class);
        Backend.tap(s.findViewById(R.id.setting_black));
        Backend.next(BlackActivity.class);
        Backend.tap(s.findViewById(R.id.setting_about));
        Backend.next(AboutActivity.class);
        Backend.tap(s.findViewById(R.id.setting_langue));
        Backend.next(LanguageActivity.class);

        Backend.tap(s.findViewById(R.id.setting_out));
        // Logout goes through a confirmation AlertDialog; only its positive button finishes
        // Settings and opens login.
        Backend.tap(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        assertTrue(s.isFinishing());
        Backend.next(LoginActivity.class);
        // Logout clears the saved token and the IM SDK's logged-in user.
        assertEquals("", SpUtils.getStr(app(), Constant.Token));
        assertTrue(com.tencent.imsdk.TIMManager.getInstance().getLoginUser().isEmpty());
    }

    @Test
    public void noticeSwitchesAndQuietHoursAreStoredUnderTheKeysTheAppReads() {
        SettingActivity s = settings("set2@example.com");
        Backend.tap(s.findViewById(R.id.setting_notice));
        NoticeActivity n = Backend.next(NoticeActivity.class);
        // Message sound starts on (1) before any tap.
        assertEquals(1, SpUtils.getInt(app(), Constant.Msg_Sound));
        Backend.tap(n.findViewById(R.id.notice_msg_sound));
        Backend.until(() -> SpUtils.getInt(app(), Constant.Msg_Sound) == 0);
        // The backend stores the switch as the string "0" under msg_notice_sound.
        assertEquals("0", user("set2@example.com").notice.get("msg_notice_sound"));

        // do-not-disturb on: the time row shows; a new window keeps it on
        Backend.tap(n.findViewById(R.id.notice_call_disturb));
        Backend.until(() -> SpUtils.getInt(app(), Constant.Call_Disturb) == 1);
        Backend.tap(n.findViewById(R.id.notice_call_time));
        // The quiet-hours dialog is read from ShadowDialog before its two pickers are set.
        Dialog d = ShadowDialog.getLatestDialog();
        ((NumberPicker) d.findViewById(R.id.select_time_left)).setValue(20);
        ((NumberPicker) d.findViewById(R.id.select_time_right)).setValue(6);
        Backend.tap(d.findViewById(R.id.select_time_btn));
        // Picker values 20 and 6 are saved as "20:00" and "06:00": the hour is padded to two
        // digits and ":00" is added.
        Backend.until(() -> "20:00".equals(SpUtils.getStr(app(), Constant.Msg_Start_Time)));
        assertEquals("06:00", SpUtils.getStr(app(), Constant.Msg_End_Time));
        // Choosing the hours leaves do-not-disturb on.
        assertEquals(1, SpUtils.getInt(app(), Constant.Call_Disturb));
        Store.User u = user("set2@example.com");
        // The backend receives all three values as strings under not_disturb_enable,
        // not_disturb_starttime and not_disturb_endtime.
        assertEquals("1", u.notice.get("not_disturb_enable"));
        assertEquals("20:00", u.notice.get("not_disturb_starttime"));
        assertEquals("06:00", u.notice.get("not_disturb_endtime"));
    }

    @Test
    public void aboutShowsTheContactAndOpensTheServiceChat() {
        SettingActivity s = settings("set3@example.com");
        Backend.tap(s.findViewById(R.id.setting_about));
        AboutActivity a = Backend.next(AboutActivity.class);
        assertTrue(((TextView) a.findViewById(R.id.tv_we_chat)).getText().length() > 0);
        Backend.tap(a.findViewById(R.id.tv_wa));
        // With no WhatsApp contact configured, the tap only shows the toast_insert_whatsapp toast.
        assertEquals(a.getString(R.string.toast_insert_whatsapp), ShadowToast.getTextOfLatestToast());
        Backend.tap(a.findViewById(R.id.tv_cus_service));
        ChatTextActivity chat = Backend.next(ChatTextActivity.class);
        // Customer service opens a chat keyed by the service account's id as a string.
        assertEquals(Store.SERVICE_ID + "", chat.getIntent().getStringExtra("value"));
    }

    @Test
    public void switchingAccountsReloadsTheMainScreenAsTheOtherUser() {
        Backend.start();
        // The second account is registered before the first logs in.
        Backend.account("set4b@example.com", "secret1", 1);
        SettingActivity s = settings("set4@example.com");
        // Both accounts get the same imei; the switch dialog then lists exactly one row, which the
        // test waits for.
        user("set4@example.com").imei = "device-4";
        user("set4b@example.com").imei = "device-4";
        Backend.tap(s.findViewById(R.id.setting_account));
        Backend.until(() -> ShadowDialog.getLatestDialog() instanceof SwitchDialog);
        RecyclerView rows = ShadowDialog.getLatestDialog().findViewById(R.id.dialog_switch_rv);
        Backend.until(() -> rows.getChildCount() == 1);
        rows.getChildAt(0).performClick();
        int other = user("set4b@example.com").id;
        // The switch is done once the saved uid equals the other account's id.
        Backend.until(() -> SpUtils.getInt(app(), Constant.Uid) == other);
        assertTrue(s.isFinishing());
        // the main screen (code 4) shows the other user on the "me" tab
        TextView name = main.findViewById(R.id.min_name);
        // The same main screen instance held since login shows the other user's name on its "me"
        // tab.
        Backend.until(() -> ("user set4b@example.com").contentEquals(name.getText()));
    }

    @Test
    public void anAccountWithoutEmailBindsOneBeforeSwitching() {
        SettingActivity s = settings("set5@example.com");
        // With the email cleared, the switch dialog's come button leads to binding an email first.
        user("set5@example.com").email = null;
        Backend.tap(s.findViewById(R.id.setting_account));
        Backend.until(() -> ShadowDialog.getLatestDialog() instanceof SwitchDialog);
        Backend.tap(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_switch_come));
        AccountActivity a = Backend.next(AccountActivity.class);
        ((EditText) a.findViewById(R.id.account_edit)).setText("set5new@example.com");
        Backend.tap(a.findViewById(R.id.account_get_code));
        // The verification code is read from the store once the backend has recorded one for the
        // new address.
        Backend.until(() -> Backend.start().store().lastCode("set5new@example.com") != null);
        ((EditText) a.findViewById(R.id.account_code)).setText(Backend.start().store().lastCode("set5new@example.com"));
        ((EditText) a.findViewById(R.id.account_pwd)).setText("secret2");
        ((EditText) a.findViewById(R.id.account_pwd_confirm)).setText("secret2");
        Backend.tap(a.findViewById(R.id.account_btn));
        Backend.until(a::isFinishing);
        // The account is found again under the bound email.
        assertEquals("set5new@example.com", user("set5new@example.com").email);
    }

    @Test
    public void feedbackIsSentAndAnEmptyOneIsRefused() {
        Backend.start();
        Backend.account("set6@example.com", "secret1", 1);
        main = Backend.loginToMain("set6@example.com", "secret1");
        Me.menu(main, "Feedback");
        FeedBackActivity f = Me.link(FeedBackActivity.class, "in://feedback");
        Backend.tap(f.findViewById(R.id.feedback_btn));
        // An empty submission only shows this toast and leaves the screen open.
        Backend.until(() -> "Write your feedback first".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(!f.isFinishing());
        ((EditText) f.findViewById(R.id.feedback_edit)).setText("More people near me, please");
        Backend.tap(f.findViewById(R.id.feedback_btn));
        Backend.until(f::isFinishing);
        // The newest entry in the store's feedback list carries the submitted text under
        // "content".
        assertEquals("More people near me, please", Backend.start().store().feedback.get(Backend.start().store().feedback.size() - 1).get("content"));
    }

    @Test
    public void choosingThaiRestartsTheMainScreenInThai() {
        SettingActivity s = settings("set7@example.com");
        Backend.tap(s.findViewById(R.id.setting_langue));
        LanguageActivity l = Backend.next(LanguageActivity.class);
        RecyclerView rows = l.findViewById(R.id.language_rey);
        // The language list has two rows; the test picks index 1.
        Backend.until(() -> rows.getChildCount() == 2);
        rows.getChildAt(1).performClick();
        Backend.tap(l.findViewById(R.id.language_keep));
        // Saving asks for confirmation; the positive button restarts the app's screens.
        Backend.tap(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        MainActivity again = Backend.next(MainActivity.class);
        // Main, language and settings screens all finish, and a fresh MainActivity replaces them.
        assertTrue(main.isFinishing() && l.isFinishing() && s.isFinishing());
        assertEquals("th", SpUtils.getStr(app(), Constant.Language));
        // The choice is kept both locally and on the user's backend record as "th".
        assertEquals("th", user("set7@example.com").language);
        Backend.until(() -> again.findViewById(R.id.main_txt4) != null);
        // The new main screen's fourth tab label is in Thai.
        assertEquals("ฉัน", ((TextView) again.findViewById(R.id.main_txt4)).getText().toString());
    }
}
