/*
 * Shows a full-width, centered dialog containing a WebView. onCreate binds the WebView and sets
 * the page address, then setWebViews loads it, adding the stored access token as a request header
 * when one exists, and sets the shared user agent and enables JavaScript.
 */
package com.brivetra.dating.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brivetra.dating.MyApp;
import com.brivetra.dating.R;
import com.brivetra.dating.api.Apikey;
import com.brivetra.dating.api.Constant;
import com.brivetra.module_utils.api.RetrofitHelper;
import com.brivetra.module_utils.cache.SpUtils;
import com.brivetra.module_utils.utils.Utils;

import java.util.HashMap;
import java.util.Map;

/**
 * 内嵌网页
 */
public class WebviewDialog extends Dialog {

    @BindView(R.id.dialog_web)
    WebView dialogWeb;
    private String url;//网页链接

    public WebviewDialog(Context context) {
        super(context, R.style.dialogstyle_fuzzy);
    }

    public void show(){
        super.show();
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        getWindow().setAttributes(lp);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_webview);
        ButterKnife.bind(this);
        // Must be assigned before setWebViews, which reads it.
        url="https://tests.example/h5/dialog/forbidden-user";
        setWebViews();
    }

    private void setWebViews() {
        Map<String,String> header=new HashMap<>();
        String token=SpUtils.getStr(MyApp.mContext, Constant.Token);
        // An empty or missing token sends no header rather than an empty one.
        if(!Utils.isEmpty(token))
            header.put("X-Access-Token",token);
        // When url is empty, the login-policy address with the stored language code appended is
        // loaded instead.
        dialogWeb.loadUrl(Utils.isEmpty(url)?Apikey.LOGIN_POLICY+SpUtils.getStr(MyApp.mContext,Constant.Language):url, header);
        dialogWeb.getSettings().setUserAgentString(RetrofitHelper.getUserAgent());
        dialogWeb.getSettings().setJavaScriptEnabled(true);
    }
}
