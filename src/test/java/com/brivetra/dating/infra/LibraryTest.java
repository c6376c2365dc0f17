/*
 * Robolectric tests of list and payment behaviour seen through app screens. The visitor test fills
 * one page plus one row of visitors and scrolls until load-more shows its "No more data" footer.
 * It then checks that an unvisited account sees the empty view. The purchase test fetches the
 * recharge page and passes its first buy link to PayWebActivity's WebViewClient, then checks that
 * the order stays unpaid and no gold is added. Both tests sign in through login, which stores the
 * token that the app's requests send.
 */
package com.brivetra.dating.infra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brivetra.dating.Backend;
import com.brivetra.dating.R;
import com.brivetra.dating.activity.PayWebActivity;
import com.brivetra.dating.api.ApiService;
import com.brivetra.dating.api.Constant;
import com.brivetra.dating.bean.LoginBean;
import com.brivetra.dating.minframe.activity.VisitorActivity;
import com.brivetra.module_utils.api.RetrofitHelper;
import com.brivetra.module_utils.cache.SpUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import standin.backend.Store;

/** Rules the library stand-ins carry for the jobs: a list's load-more and empty view, and a purchase that ends unpaid. */
@RunWith(RobolectricTestRunner.class)
public class LibraryTest {

    @Test
    public void visitorListLoadsTheNextPageUntilEmptyAndShowsTheEmptyView() {
        Store store = Backend.start().store();
        LoginBean me = login("lib-visited@example.com");
        // The bound is inclusive, so PAGE_SIZE + 1 visitors are added; with a PAGE_SIZE of 20 that
        // is 21, giving a full page 0 and a single row on page 1. Each visitor is recorded with a
        // timestamp in the visited account's map.
        for (int i = 0; i <= Store.PAGE_SIZE; i++) {
            Backend.account("lib-visitor" + i + "@example.com", "secret1", 2);
            store.user(me.getUser_id()).visitors.put(store.findAccount("lib-visitor" + i + "@example.com").id, System.currentTimeMillis());
        }
        VisitorActivity visitors = Robolectric.buildActivity(VisitorActivity.class).setup().get();
        RecyclerView rv = visitors.findViewById(R.id.visitor_rv);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) rv.getAdapter();
        // The first request fills exactly one page.
        Backend.until(() -> adapter.getData().size() == Store.PAGE_SIZE);
        // scrolling to the end asks for page 1 (one row), then page 2 (none): the list ends
        rv.scrollToPosition(adapter.getItemCount() - 1);
        Backend.until(() -> adapter.getData().size() == Store.PAGE_SIZE + 1);
        // Keeps scrolling to the last position until the footer row shows "No more data", because
        // the footer changes only after the empty page 2 comes back.
        Backend.until(() -> {
            rv.scrollToPosition(adapter.getItemCount() - 1);
            RecyclerView.ViewHolder last = rv.findViewHolderForAdapterPosition(adapter.getItemCount() - 1);
            return last != null && "No more data".contentEquals(((TextView) last.itemView).getText());
        });

        // an account nobody visited sees the empty view
        login("lib-unvisited@example.com");
        VisitorActivity empty = Robolectric.buildActivity(VisitorActivity.class).setup().get();
        RecyclerView emptyRv = empty.findViewById(R.id.visitor_rv);
        // A single child holding tv_hint means only the empty view is shown.
        Backend.until(() -> emptyRv.getChildCount() == 1 && emptyRv.findViewById(R.id.tv_hint) != null);
        assertEquals(empty.getString(R.string.visitor_empty), ((TextView) emptyRv.findViewById(R.id.tv_hint)).getText().toString());
    }

    @Test
    public void aPurchaseFromTheRechargePageEndsUnpaid() throws Exception {
        Store store = Backend.start().store();
        LoginBean me = login("lib-buyer@example.com");
        // The recharge page is served from the same base URL as the API.
        String page = RetrofitHelper.getBaseUrl() + "h5/recharge";
        PayWebActivity pay = Robolectric.buildActivity(PayWebActivity.class, new Intent().putExtra("value", page)).setup().get();
        // the page's first buy link, as the person taps it
        Matcher link = Pattern.compile("google_pay://[^\"]+").matcher(get(page, me.getToken()));
        link.find();
        // Links in the HTML escape & as &amp;, so it is turned back into a plain & before use.
        String buy = link.group().replace("&amp;", "&");
        WebView web = pay.findViewById(R.id.pay_view);
        // Calling the client's shouldOverrideUrlLoading directly stands for a tap on the link.
        Shadows.shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, buy);
        Backend.idle(1000);
        String order = buy.substring(buy.indexOf("order_no=") + 9, buy.indexOf('&'));
        assertFalse(store.orders.get(order).paid);
        assertEquals(0, store.user(me.getUser_id()).gold);
    }

    /**
     * Creates the account, logs in through ApiService and saves the token under Constant.Token for
     * later requests.
     */
    private static LoginBean login(String email) {
        Backend.account(email, "secret1", 1);
        LoginBean me = RetrofitHelper.getInstance().create(ApiService.class).setLogins(email, "secret1").blockingFirst().getData();
        SpUtils.put(RuntimeEnvironment.getApplication(), Constant.Token, me.getToken());
        return me;
    }

    /**
     * Plain GET with the X-Access-Token header that reads the whole body as UTF-8.
     */
    private static String get(String url, String token) throws Exception {
        HttpURLConnection con = (HttpURLConnection) new URL(url).openConnection();
        con.setRequestProperty("X-Access-Token", token);
        try (InputStream in = con.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
