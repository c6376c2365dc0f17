/*
 * Shows a policy web page in a centred, full-width dialog and reports whether the user agrees or
 * declines to a listener supplied by the caller. The constructor stores the policy bean and the
 * listener. onCreate inflates the layout, binds the views, copies the bean's URL and button
 * labels, and then sets up the WebView. The page comes from the bean's URL, or else from a default
 * policy address with the stored language appended, and the stored token is sent as a header when
 * one exists. A click never dismisses the dialog, so the listener decides what happens next.
 */
package com.brivetra.dating.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brivetra.dating.MyApp;
import com.brivetra.dating.R;
import com.brivetra.dating.api.Apikey;
import com.brivetra.dating.api.Constant;
import com.brivetra.dating.bean.SystemBean;
import com.brivetra.module_utils.api.RetrofitHelper;
import com.brivetra.module_utils.cache.SpUtils;
import com.brivetra.module_utils.utils.Utils;

import java.util.HashMap;
import java.util.Map;

public class PrivacyDialog extends Dialog {
    @BindView(R.id.privacy_web)
    WebView privacyWeb;
    @BindView(R.id.privacy_cancel)
    TextView privacyCancel;
    @BindView(R.id.privacy_apct)
    TextView privacyApct;
    /**
     * Listener for the two buttons; it may be null, and then a click does nothing at all.
     */
    private setOnClick onClick;
    @BindView(R.id.privacy_title)
    TextView privacyTitle;
    private SystemBean.PrivacyPolicyBean bean;
    /**
     * Assigned only in onCreate, from the bean; it stays null when no bean was passed, which makes
     * setWebViews fall back to the default policy address.
     */
    private String url;

    public PrivacyDialog(@NonNull Context context, SystemBean.PrivacyPolicyBean bean, setOnClick onClick) {
        super(context, R.style.dialogstyle_fuzzy);
        this.onClick = onClick;
        this.bean = bean;
    }

    @Override
    public void show() {
        super.show();
        // Runs after super.show(), so these window attributes override the layout the window was
        // first shown with; width fills the screen and height follows the content.
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.CENTER;
        getWindow().setAttributes(layoutParams);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_privacy);
        // Binding must come after setContentView because the fields are looked up in the inflated
        // layout; before that they are null.
        ButterKnife.bind(this);
        // Without a bean, the buttons keep their text from the layout.
        if (bean != null) {
            url = bean.getUrl();
            privacyCancel.setText(bean.getNo_btn());
            privacyApct.setText(bean.getOk_btn());
        }
        setWebViews();
    }

    private void setWebViews() {
        // Header map passed to loadUrl; when no token is stored it stays empty and the request
        // carries no token header.
        Map<String, String> header = new HashMap();
        String str = SpUtils.getStr(MyApp.mContext, Constant.Token);
        if (!Utils.isEmpty(str)) {
            header.put("X-Access-Token",str);
        }
        // Example: with no bean URL and a stored language of "en", the page loaded is LOGIN_POLICY
        // followed by "en". The header map applies only to this one load call.
        privacyWeb.loadUrl(Utils.isEmpty(url) ? Apikey.LOGIN_POLICY + SpUtils.getStr(MyApp.mContext, Constant.Language) : url,header);
        privacyWeb.getSettings().setUserAgentString(RetrofitHelper.getUserAgent());
        privacyWeb.getSettings().setJavaScriptEnabled(true);
        // Copies each title the page reports into privacyTitle, so the dialog heading follows the
        // loaded page.
        privacyWeb.setWebChromeClient(new WebChromeClient(){
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                privacyTitle.setText(title);
            }
        });
    }

    /**
     * Both buttons arrive here; the dialog stays open after either callback, so the listener must
     * dismiss it if that is wanted.
     */
    @OnClick({R.id.privacy_cancel, R.id.privacy_apct})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.privacy_cancel:
                if (onClick != null) {
                    onClick.OnCancel();
                }
                break;
            case R.id.privacy_apct:
                if (onClick != null) {
                    onClick.OnAgree();
                }
                break;
        }
    }


    /**
     * Caller's callback: OnAgree fires for privacy_apct and OnCancel fires for privacy_cancel.
     */
    public interface setOnClick {
        void OnAgree();

        void OnCancel();
    }
}
