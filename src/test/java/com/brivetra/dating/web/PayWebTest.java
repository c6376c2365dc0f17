/*
 * Robolectric tests that drive the app into PayWebActivity and check both sides of each page: the
 * web view's last loaded URL and its X-Access-Token header, then the page's HTML fetched again
 * over HTTP from the backend. Links found in that HTML are tapped by handing them to the
 * activity's WebViewClient. Calls the page would make from its own thread are run through
 * bridge(). Outcomes are read back from the backend's Store (a user's gold, the orders' paid
 * flags), after polling with Backend.until. settle() runs after each test so that posted
 * main-looper work finishes before the looper is torn down.
 */
package com.brivetra.dating.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.webkit.WebView;
import android.widget.TextView;

import com.android.billingclient.api.BillingClientImpl;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.brivetra.dating.Backend;
import com.brivetra.dating.R;
import com.brivetra.dating.activity.CashHistoryActivity;
import com.brivetra.dating.activity.LoginActivity;
import com.brivetra.dating.activity.MainActivity;
import com.brivetra.dating.activity.PayWebActivity;
import com.brivetra.dating.api.Constant;
import com.brivetra.dating.settings.Me;
import com.brivetra.module_utils.api.RetrofitHelper;
import com.brivetra.module_utils.cache.SpUtils;
import com.brivetra.module_utils.dialog.LoadingDialog;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

import java.lang.reflect.Field;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import standin.backend.Store;

/** The backend's pages in PayWebActivity: agreement and policy, recharge with Play Billing, the wallet. */
@RunWith(RobolectricTestRunner.class)
public class PayWebTest {

    /** ButterKnife re-enables clicks by a post to the main looper: let it run before the test's looper goes. */
    @After
    public void settle() {
        Backend.idle(50);
    }

    /**
     * The session token that page requests must carry, read from the app's preferences under
     * Constant.Token; page() compares the web view's header with it and sends it again on its own
     * request.
     */
    private static String token() {
        return SpUtils.getStr(RuntimeEnvironment.getApplication(), Constant.Token);
    }

    /** Checks the page loaded last, with the token header, and returns it as the web view would show it. */
    private static String page(PayWebActivity pay, String path) throws Exception {
        ShadowWebView web = Shadows.shadowOf((WebView) pay.findViewById(R.id.pay_view));
        // An exact match, so the loaded URL may carry no query: for path h5/vip it must be
        // RetrofitHelper.getBaseUrl() + "h5/vip". The login test only checks a prefix, because
        // those pages end in a lang= query.
        assertEquals(RetrofitHelper.getBaseUrl() + path, web.getLastLoadedUrl());
        Map<String, String> headers = web.getLastAdditionalHttpHeaders();
        assertEquals(token(), headers.get("X-Access-Token"));
        // Robolectric's WebView records the load without fetching anything, so the same URL is
        // requested here with OkHttp and the same header, and the body comes back as the HTML the
        // page would show.
        Request r = new Request.Builder().url(web.getLastLoadedUrl()).header("X-Access-Token", token()).build();
        return new OkHttpClient().newCall(r).execute().body().string();
    }

    /** The first link of the page of the given scheme, as the web view hands it over when tapped. */
    private static String link(String html, String scheme) {
        Matcher m = Pattern.compile("href=\"(" + scheme + "://[^\"]+)\"").matcher(html);
        // Fails the test when the page has no link of that scheme; only the first match is used.
        assertTrue(m.find());
        return m.group(1).replace("&amp;", "&");
    }

    /**
     * Hands the URL to the activity's WebViewClient as a tap would; the assertion requires the
     * client to return true, that is, to handle the URL itself instead of letting the web view
     * load it.
     */
    private static void tap(PayWebActivity pay, String url) {
        WebView web = pay.findViewById(R.id.pay_view);
        assertTrue(Shadows.shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, url));
    }

    /**
     * Runs the call on a fresh thread and waits for it, so the activity's page-facing methods are
     * entered off the main thread, as they would be from the page; the tests then poll with
     * Backend.until for the visible effect.
     */
    private static void bridge(Runnable call) throws InterruptedException {
        Thread t = new Thread(call);
        t.start();
        t.join();
    }

    /**
     * Signs up the email with password secret1 and the given sex, logs in to MainActivity, opens
     * the Me tab and taps min_invest; the PayWebActivity this starts is returned as the recharge
     * page.
     */
    private static PayWebActivity recharge(String email, int sex) {
        Backend.start();
        Backend.account(email, "secret1", sex);
        MainActivity main = Backend.loginToMain(email, "secret1");
        Me.tab(main);
        Backend.tap(main.findViewById(R.id.min_invest));
        return Backend.next(PayWebActivity.class);
    }

    @Test
    public void agreementAndPolicyOpenFromTheLoginScreen() {
        Backend.launch();
        Backend.agreePrivacy();
        LoginActivity login = Backend.next(LoginActivity.class);
        TextView treaty = login.findViewById(R.id.login_treaty);
        // Every ClickableSpan over the whole login_treaty text; exactly two are expected, the
        // first opening the agreement page and the second the privacy page.
        ClickableSpan[] links = ((Spanned) treaty.getText()).getSpans(0, treaty.getText().length(), ClickableSpan.class);
        assertEquals(2, links.length);
        links[0].onClick(treaty);
        PayWebActivity pay = Backend.next(PayWebActivity.class);
        // Only a prefix is checked, since the URL ends in a lang= query whose value this test does
        // not fix.
        assertTrue(Shadows.shadowOf((WebView) pay.findViewById(R.id.pay_view)).getLastLoadedUrl().startsWith(RetrofitHelper.getBaseUrl() + "h5/agreement?lang="));
        links[1].onClick(treaty);
        pay = Backend.next(PayWebActivity.class);
        assertTrue(Shadows.shadowOf((WebView) pay.findViewById(R.id.pay_view)).getLastLoadedUrl().startsWith(RetrofitHelper.getBaseUrl() + "h5/privacy?lang="));
    }

    @Test
    public void aPurchaseOnTheRechargePageEndsUnpaid() throws Exception {
        PayWebActivity pay = recharge("pay1@example.com", 1);
        String html = page(pay, "h5/recharge");
        // the page's loading calls come on the web view's own thread
        bridge(() -> pay.Loading("Paying"));
        // Loading("Paying") must bring up a showing LoadingDialog and Loading("0") must hide it
        // again; each change is awaited with Backend.until rather than asserted at once.
        Backend.until(() -> ShadowDialog.getLatestDialog() instanceof LoadingDialog && ShadowDialog.getLatestDialog().isShowing());
        bridge(() -> pay.Loading("0"));
        Backend.until(() -> !ShadowDialog.getLatestDialog().isShowing());
        // BillingClientImpl's own purchase() returns null, so the flow ends as USER_CANCELED with
        // no Purchase; after the posted callbacks run (idle 500), the user must still have 0 gold
        // and no order may be marked paid.
        tap(pay, link(html, "google_pay"));
        Backend.idle(500);
        Store.User me = Backend.start().store().findAccount("pay1@example.com");
        assertEquals(0, me.gold);
        assertTrue(Backend.start().store().orders.values().stream().noneMatch(o -> o.paid));
        // the page's other link opens the VIP page in a new screen
        tap(pay, link(html, "web"));
        page(Backend.next(PayWebActivity.class), "h5/vip");
    }

    @Test
    public void aPaidPurchaseIsCreditedAndThePageReloadsWithTheToken() throws Exception {
        PayWebActivity pay = recharge("pay2@example.com", 1);
        Store store = Backend.start().store();
        // mBillingClient is private, so reflection swaps in a client whose purchase() registers a
        // Play purchase in the Store and answers with a Purchase carrying that productId and
        // purchaseToken; the nanoTime suffix keeps each token distinct.
        Field client = PayWebActivity.class.getDeclaredField("mBillingClient");
        client.setAccessible(true);
        // Passing pay makes the activity itself the PurchasesUpdatedListener that receives the OK
        // result with this purchase.
        client.set(pay, new BillingClientImpl(pay) {
            @Override
            protected Purchase purchase(Activity activity, SkuDetails skuDetails) {
                String token = "play-" + System.nanoTime();
                store.addPlayPurchase(token, skuDetails.getSku());
                try {
                    return new Purchase("{\"productId\":\"" + skuDetails.getSku() + "\",\"purchaseToken\":\"" + token + "\"}", "signed");
                } catch (org.json.JSONException e) {
                    throw new IllegalStateException(e);
                }
            }
        });
        String buy = link(page(pay, "h5/recharge"), "google_pay");
        WebView web = pay.findViewById(R.id.pay_view);
        // The buy link is read first, then about:blank is loaded, so that a later reload of the
        // recharge page can be told apart from the first load by the wait below.
        web.loadUrl("about:blank");
        tap(pay, buy);
        Store.User me = store.findAccount("pay2@example.com");
        // The wait ends only once the backend has credited 100 gold for the bought product to this
        // account.
        Backend.until(() -> me.gold == 100);
        // The page must then load again; page() below checks that this load is h5/recharge with
        // the token header and now shows the new balance.
        Backend.until(() -> !"about:blank".equals(Shadows.shadowOf(web).getLastLoadedUrl()));
        assertTrue(page(pay, "h5/recharge").contains("Balance: 100 coins"));
    }

    @Test
    public void theWalletOffersTheWithdrawalHistory() throws Exception {
        Backend.start();
        Backend.account("pay3@example.com", "secret1", 2);
        // a woman whose profile is complete (else the app asks for it first)
        Store.User her = Backend.start().store().findAccount("pay3@example.com");
        her.birthday = "1998-05-01";
        her.avatar = RetrofitHelper.getBaseUrl() + "h5/img/her.png";
        MainActivity main = Backend.loginToMain("pay3@example.com", "secret1");
        Me.tab(main);
        Backend.tap(main.findViewById(R.id.min_cashout));
        PayWebActivity pay = Backend.next(PayWebActivity.class);
        // Credits: 0 shows that the wallet page was served for this fresh account under its token.
        assertTrue(page(pay, "h5/wallet").contains("Credits: 0"));
        Backend.tap(pay.findViewById(R.id.tv_cash_history));
        Backend.next(CashHistoryActivity.class);
    }
}
