/*
 * Checks, under Robolectric, the shared helpers the screens rely on: typed preference storage with
 * defaults, time and date text, JSON parsing of empty input, the permission presenter's callbacks,
 * and the activity stack. Each test calls a helper directly and asserts what it returns or what it
 * does to an Android object. The permission test observes results through the Host screen, which
 * records callbacks in the order they arrive. The stack test empties the single shared AppManager
 * first, so activities added by other tests are not in its list.
 */
package com.brivetra.dating.infra;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import com.brivetra.dating.bean.JsonBean;
import com.brivetra.dating.bean.MoneyBean;
import com.brivetra.module_utils.cache.SpUtils;
import com.brivetra.module_utils.gson.GsonUtil;
import com.brivetra.module_utils.permission.PermissionPresenter;
import com.brivetra.module_utils.permission.PermissionView;
import com.brivetra.module_utils.utils.AppManager;
import com.brivetra.module_utils.utils.TimeUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/** The module_utils rules the jobs rest on. */
@RunWith(RobolectricTestRunner.class)
public class ModuleUtilsTest {

    /** A screen that asks for permissions, as StartUpActivity does. */
    public static class Host extends Activity implements PermissionView {
        /**
         * Callback log in arrival order: "ok" for a success, and for a failure the denied
         * permission names joined by commas, so the whole sequence can be compared with one list.
         */
        final List<String> results = new ArrayList<>();

        @Override
        public void onAuthSuccess() {
            results.add("ok");
        }

        @Override
        public void onAuthFailure(String[] deniedPerm) {
            results.add(String.join(",", deniedPerm));
        }
    }

    @Test
    public void spUtilsKeepsTypesAndGivesDefaults() {
        // The asserts before any put show the defaults for absent keys: empty string, zero and
        // false.
        Context c = RuntimeEnvironment.getApplication();
        assertEquals("", SpUtils.getStr(c, "token"));
        assertEquals(0, SpUtils.getInt(c, "uid"));
        assertFalse(SpUtils.getBoolean(c, "privacy"));
        SpUtils.put(c, "token", "abc");
        SpUtils.put(c, "uid", 42);
        SpUtils.put(c, "privacy", true);
        assertEquals("abc", SpUtils.getStr(c, "token"));
        assertEquals(42, SpUtils.getInt(c, "uid"));
        assertTrue(SpUtils.getBoolean(c, "privacy"));
        // a server value that is null (e.g. a login without email) leaves no stale value
        SpUtils.put(c, "token", null);
        // Storing null is read back as the empty default, not the earlier "abc".
        assertEquals("", SpUtils.getStr(c, "token"));
        // Clearing one key returns it to its default, while the clear with no key empties every
        // stored value, which is why privacy reads false again at the end.
        SpUtils.clear(c, "uid");
        assertEquals(0, SpUtils.getInt(c, "uid"));
        SpUtils.clear(c);
        assertFalse(SpUtils.getBoolean(c, "privacy"));
    }

    @Test
    public void timeUtilsFormats() {
        Context c = RuntimeEnvironment.getApplication();
        // call lengths come in milliseconds (VideoActivity, ChatTxtAdapter)
        assertEquals("00:05", TimeUtils.getHMStime(5_000));
        // 3,661,000 ms is 3661 s, which is 1 h 1 min 1 s; for 5,000 ms the hour field is absent
        // and only minutes and seconds show.
        assertEquals("01:01:01", TimeUtils.getHMStime(3_661_000));
        long now = System.currentTimeMillis();
        // The expected same-day text is hour and minute, built with the default locale and time
        // zone that the app code runs under.
        String today = new SimpleDateFormat("HH:mm", Locale.getDefault()).format(new Date(now));
        assertEquals(today, TimeUtils.getTimelong(c, now));
        assertEquals("Yesterday", TimeUtils.getTimelong(c, now - 24 * 3600_000L));
        // server dates: unix seconds or "yyyy-MM-dd HH:mm:ss" (the backend's created_at); other text unchanged
        assertEquals(today, TimeUtils.setformatData(c, String.valueOf(now / 1000)));
        assertEquals("2001-02-03", TimeUtils.setformatData(c, "2001-02-03 04:05:06"));
        assertEquals("55daysago", TimeUtils.setformatData(c, "55daysago"));
        // Formatting to whole seconds can move the time up to 999 ms later, so the extra second
        // keeps the gap at five minutes or more and the text at 5 rather than 4.
        String fiveMinutesAgo = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date(now - 5 * 60_000L - 1000));
        assertEquals("5 min ago", TimeUtils.setDynamicData(c, fiveMinutesAgo));
    }

    @Test
    public void gsonUtilGivesNullOnEmptyInput() {
        // ReportActivity/AreaSelectActivity and MoneyDialog read stored or server JSON that may be absent
        assertNull(GsonUtil.jsonToList("", JsonBean.class));
        assertNull(GsonUtil.jsonToList(null, JsonBean.class));
        assertNull(GsonUtil.GsonToBean("", MoneyBean.class));
        // A two-element array gives a two-item list, so the nulls above come from the empty input
        // and not from parsing as such.
        assertEquals(2, GsonUtil.jsonToList("[{\"name\":\"a\"},{\"name\":\"b\"}]", JsonBean.class).size());
    }

    @Test
    public void permissionPresenterReportsGrantedAndDenied() {
        // Camera is granted before the screen starts and record audio is not, which decides what
        // the presenter puts in the system request below.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        // all granted already: success at once, nothing asked
        PermissionPresenter.getInstance().init(host).addPermission(Manifest.permission.CAMERA).requestPermissions(host);
        assertEquals("ok", host.results.get(0));

        PermissionPresenter.getInstance().init(host).addPermission(Manifest.permission.CAMERA)
                .addPermission(Manifest.permission.RECORD_AUDIO).requestPermissions(host);
        // The request code is read from the recorded request so the answers below can reuse it,
        // because the presenter reacts only to its own code.
        ShadowActivity.PermissionsRequest asked = Shadows.shadowOf(host).getLastRequestedPermission();
        assertArrayEquals(new String[]{Manifest.permission.RECORD_AUDIO}, asked.requestedPermissions);
        // the person answers: allow, then (asked again) deny
        PermissionPresenter.getInstance().onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});
        // The same presenter instance takes a second answer for the same code, now denied, and
        // reports the denied name through onAuthFailure.
        PermissionPresenter.getInstance().onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});
        // a result for another request code is not this presenter's
        PermissionPresenter.getInstance().onRequestPermissionsResult(asked.requestCode + 1, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});
        // The first "ok" comes from the call that found camera already granted and the second from
        // the granted answer. The name comes from the denied answer, and the answer with the wrong
        // code adds nothing.
        assertEquals(List.of("ok", "ok", Manifest.permission.RECORD_AUDIO), host.results);
    }

    @Test
    public void appManagerFinishesTheLastAddedThenAll() {
        Activity first = Robolectric.buildActivity(Activity.class).setup().get();
        Activity second = Robolectric.buildActivity(Activity.class).setup().get();
        Activity third = Robolectric.buildActivity(Activity.class).setup().get();
        // The manager is a single shared instance, so it is emptied first; otherwise activities
        // from earlier tests would still be in its list.
        AppManager manager = AppManager.getAppManager();
        manager.finishAllActivity();
        manager.addActivity(first);
        manager.addActivity(second);
        manager.addActivity(third);
        // StartUpActivity finishes itself this way once it has started the next screen
        manager.finishActivity();
        // finishActivity with no argument finishes the activity added last, so the stack unwinds
        // third, then second, and leaves first running.
        assertTrue(third.isFinishing());
        assertFalse(second.isFinishing());
        manager.finishActivity();
        assertTrue(second.isFinishing());
        assertFalse(first.isFinishing());
        manager.finishAllActivity();
        // The final finishAllActivity reaches first, the only activity still in the list.
        assertTrue(first.isFinishing());
    }
}
