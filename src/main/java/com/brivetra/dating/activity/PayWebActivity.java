/*
 * Shows a payment web page with the user's token header and bridges it to Google Play in-app
 * billing. init reads the page URL from the intent, loads it and opens a BillingClient connection.
 * The page drives the flow by navigating to custom-scheme links that the WebViewClient intercepts.
 * A google_pay link stores the order number and notify URL in fields, queries the product and
 * opens the purchase sheet. Finished purchases come back through onPurchasesUpdated and are
 * consumed, then posted to the stored notify URL on an OkHttp thread; a main-thread Handler then
 * reloads the page or shows a toast.
 */
package com.brivetra.dating.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.google.gson.Gson;
import com.brivetra.dating.MyApp;
import com.brivetra.dating.R;
import com.brivetra.dating.api.Constant;
import com.brivetra.module_utils.base.BaseActivity;
import com.brivetra.module_utils.cache.SpUtils;
import com.brivetra.module_utils.dialog.LoadingDialog;
import com.brivetra.module_utils.gson.GsonUtil;
import com.brivetra.module_utils.mvp.IPresenter;
import com.brivetra.module_utils.type.MsgDTO;
import com.brivetra.module_utils.utils.Utils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class PayWebActivity extends BaseActivity implements PurchasesUpdatedListener {

    @BindView(R.id.pay_title)
    TextView payTitle;
    @BindView(R.id.pay_back)
    TextView payBack;
    @BindView(R.id.pay_view)
    WebView webView;
    @BindView(R.id.tv_cash_history)
    TextView tvCashHistory;
    /**
     * Connected in init and released in onDestroy; every product query, purchase launch and
     * consume goes through this one client.
     */
    private BillingClient mBillingClient;
    /**
     * url is the page loaded at start and on refresh. notify_url and order_no are filled only when
     * a google_pay link is intercepted and are read later in the consume callback, so they always
     * reflect the most recently intercepted link.
     */
    private String url, notify_url, order_no;
    /**
     * Extra request headers for the page; it holds the token header only when a token is stored,
     * and it is reused on every reload so the page keeps it.
     */
    private Map<String, String> map = new HashMap<>();

    @Override
    protected IPresenter createPresenter() {
        return null;
    }

    @Override
    protected int setLayout() {
        return R.layout.activity_pay_web;
    }

    @Override
    protected void init() {
        // The page address comes from the "value" extra and is kept for reloads and relaunches.
        url = getIntent().getStringExtra("value");
        // The cash-history link is shown only when the "number" extra is 1. A missing extra reads
        // as 0 and leaves the view's layout visibility unchanged.
        if (getIntent().getIntExtra("number", 0) == 1) {
            tvCashHistory.setVisibility(View.VISIBLE);
        }
        setWebViews();

        // setListener(this) routes every purchase result to onPurchasesUpdated.
        mBillingClient = BillingClient.newBuilder(this)
                .enablePendingPurchases()
                .setListener(this)
                .build();
        // The connection is asynchronous, and these callbacks only log the outcome, so later
        // queries run whether or not setup succeeded.
        mBillingClient.startConnection(new BillingClientStateListener() {

            @Override
            public void onBillingSetupFinished(@NonNull BillingResult billingResult) {
                Log.e("google支付", "google连接" + billingResult.getResponseCode() + "==" + billingResult.getDebugMessage());
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    Log.e("google支付", "google已连接");
                }
            }

            @Override
            public void onBillingServiceDisconnected() {
                Log.e("google支付", "google未连接");
            }
        });
    }

    @OnClick({R.id.pay_back, R.id.tv_cash_history})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.pay_back:
                finish();
                break;
            case R.id.tv_cash_history:
                showStart(CashHistoryActivity.class);
                break;
        }
    }

    private void setWebViews() {
        String Token = SpUtils.getStr(MyApp.mContext, Constant.Token);
        // A header is added only for a non-empty token, so without a stored token the page loads
        // with no extra headers.
        if (!Utils.isEmpty(Token)) map.put("X-Access-Token", Token);
        webView.loadUrl(url, map);
        WebSettings setting = webView.getSettings();
        setting.setJavaScriptEnabled(true);
        // Exposes payResult and Loading to page scripts as window.APP; only methods marked
        // @JavascriptInterface are callable from script.
        webView.addJavascriptInterface(this, "APP");
        webView.setWebViewClient(new WebViewClient() {
            public boolean shouldOverrideUrlLoading(WebView webView,
                                                    String str) {
                Log.e("==============", str + "");
                if (str.contains("web://")) {
                    String url = str.substring(6);
                    showStart(PayWebActivity.class,url);
                    return true;
                }
                if (str.contains("google_pay://")) {
                    String url = str.substring(13);
                    String[] split = url.split("&");
                    order_no = split[0].substring(split[0].indexOf("order_no=") + 9);
                    String commodity = split[1].substring(23);
                    notify_url = split[2].substring(11);
                    setCommodity(commodity);
                    return true;
                }
                // Payment-app links are handed to the system only when that app is installed;
                // otherwise a toast asks for it. In both cases the link is consumed.
                if (str.contains("octopus://payment?token=")) {
                    if (Utils.checkApp(PayWebActivity.this, Constant.MyCards)) {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(str));
                        startActivity(intent);
                    } else showToast(getString(R.string.toast_insert_octopus));
                    return true;
                }
                // Any other link loads in the WebView as usual.
                return false;
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // The header title mirrors the page's title.
                payTitle.setText(title);
            }
        });
    }

    /**
     * JS调用安卓返回支付结果
     */
    @JavascriptInterface
    public void payResult(String msg) {
        // Called from page script. "gold" reopens this screen on the same URL and closes the
        // current one, "vip" just closes it, and any other value is ignored.
        if (msg.equals("gold")) {
            showStart(PayWebActivity.class,url);
            finish();
        } else if (msg.equals("vip")) {
            finish();
        }
    }

    /**
     * JS调用安卓显示Loading/关闭Loading
     */
    @JavascriptInterface
    public void Loading(String msg) {
        Log.e("google支付", "弹窗:" +msg);
        // Bridge calls arrive on the WebView's own thread; the dialog is shown from the main one.
        runOnUiThread(() -> {
            // Inside the lambda, this is still the activity, so the dialog attaches to it. "0"
            // hides the dialog, and any other text becomes its message.
            if (msg.equals("0")) {
                LoadingDialog.diss();
            } else {
                LoadingDialog.getInstance(this, msg).show();
            }
        });
    }

    /**
     * Asks Play for details of a single in-app product id and starts the purchase for the entry
     * whose sku equals it. Nothing follows when the query fails or returns no list.
     */
    private void setCommodity(final String id) {
        final List<String> skuList = new ArrayList<String>();
        skuList.add(id);
        SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();
        params.setSkusList(skuList).setType(BillingClient.SkuType.INAPP);
        mBillingClient.querySkuDetailsAsync(params.build(),
                new SkuDetailsResponseListener() {
                    @Override
                    public void onSkuDetailsResponse(BillingResult billingResult,
                                                     List<SkuDetails> skuDetailsList) {
                        // Process the result.
                        Log.e("google支付", "商品查询" + billingResult.getResponseCode() + "==" + new Gson().toJson(skuDetailsList));
                        // The loading dialog closes as soon as the query answers, before any
                        // purchase sheet opens.
                        LoadingDialog.diss();
                        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK
                                && skuDetailsList != null) {
                            for (SkuDetails skuDetails : skuDetailsList) {
                                String sku = skuDetails.getSku();
                                String price = skuDetails.getPrice();
                                if (id.equals(sku)) {
                                    playGoogle(skuDetails);
                                }
                            }
                        }
                    }
                });
    }

    /**
     * launchBillingFlow only opens the sheet and returns its start status; the purchase outcome
     * arrives later in onPurchasesUpdated.
     */
    public void playGoogle(SkuDetails skuDetails) {
        // Retrieve a value for "skuDetails" by calling querySkuDetailsAsync().
        BillingFlowParams flowParams = BillingFlowParams.newBuilder()
                .setSkuDetails(skuDetails)
                .build();
        BillingResult responseCode = mBillingClient.launchBillingFlow(this, flowParams);
        Log.e("google支付", "支付" + responseCode.getResponseCode() + "==" + responseCode.getDebugMessage());
    }

    @Override
    public void onPurchasesUpdated(@NonNull BillingResult billingResult, @Nullable List<Purchase> purchases) {
        // Cancelled or failed results, and OK results without a list, are dropped; each returned
        // purchase is consumed separately.
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK
                && purchases != null) {
            for (Purchase purchase : purchases) {
                setPurchase(purchase);
            }
        }
    }

    /**
     * Consuming the purchase lets the same product be bought again. Once consume answers, the
     * purchase is posted to the notify URL whatever response code consume gave.
     */
    private void setPurchase(Purchase purchase) {
        ConsumeParams consumeParams =
                ConsumeParams.newBuilder()
                        .setPurchaseToken(purchase.getPurchaseToken())
                        .setDeveloperPayload(purchase.getDeveloperPayload())
                        .build();
        ConsumeResponseListener listener = new ConsumeResponseListener() {
            @Override
            public void onConsumeResponse(@NonNull BillingResult billingResult, @NonNull String purchaseToken) {
                Log.e("google支付", "支付后通知" + billingResult.getResponseCode() + "==" + purchaseToken);
                // The whole Purchase object is serialized to JSON as the data sent to the server,
                // together with the order number from the intercepted link.
                setCallback(notify_url, GsonUtil.GsonString(purchase), order_no);
            }
        };
        mBillingClient.consumeAsync(consumeParams, listener);
    }

    /**
     * 功能：支付后通知
     */
    private void setCallback(String notify_url, String sgin_content, String order_no) {
        // Posts the form fields data, order_no and paymode "googlepay" to notify_url. The
        // callbacks run on an OkHttp worker thread, so results reach the UI only through handler
        // messages.
        LoadingDialog.getInstance(this).show();
        OkHttpClient mOkHttpClient = new OkHttpClient();
        //创建一个FormBody.Builder
        FormBody formBody = new FormBody.Builder()
                .add("data", sgin_content)
                .add("order_no", order_no)
                .add("paymode", "googlepay")
                .build();
        Request request = new Request.Builder()
                .url(notify_url)
                .post(formBody)
                .build();
        Call call = mOkHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A network failure maps to message 801.
                handler.sendEmptyMessage(801);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Only successful HTTP responses are read. A server code of 0 maps to message 1;
                // any other code maps to message 291, which carries the server's msg text.
                if (response.isSuccessful()) {
                    String s = response.body().string();
                    Log.e("pay", "支付数据" + s);
                    MsgDTO msgDto = GsonUtil.GsonToBean(s, MsgDTO.class);
                    if (msgDto.getCode() == 0) {
                        handler.sendEmptyMessage(1);
                    } else {
                        final Message message = new Message();
                        message.what = 291;
                        Bundle bundle = new Bundle();
                        bundle.putString("msg", msgDto.getMsg());
                        message.setData(bundle);
                        handler.sendMessage(message);
                    }
                }
            }
        });
    }

    /**
     * Built in a field initializer while the activity is created on the main thread, so it
     * dispatches on the main looper and can touch views. Code 1 reloads the page with the same
     * headers, 291 shows the server message and 801 shows a generic payment error; all three close
     * the loading dialog.
     */
    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message message) {
            switch (message.what) {
                case 1:
                    LoadingDialog.diss();
                    //刷新
                    webView.loadUrl(url, map);
                    break;
                case 291:
                    String msg = message.getData().getString("msg");
                    showToast(msg);
                    LoadingDialog.diss();
                    break;
                case 801:
                    showToast(getString(R.string.pay_google_error));
                    LoadingDialog.diss();
                    break;
            }
            return false;
        }
    });

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Ending the connection releases the billing service binding opened in init.
        if (mBillingClient != null) {
            // When done with the billing client, be sure to release it.
            mBillingClient.endConnection();
        }
    }
}
