/*
 * Wraps social sharing in one lazily created singleton that holds the Facebook share dialog and
 * its callback manager. initFacebook must run with the host activity before shareToFacebook,
 * because it creates the dialog and the CallbackManager. The host must forward activity results to
 * that manager for the success, cancel and error toasts to appear. shareToTwitter is independent:
 * it builds a tweet composer intent and starts it for a result.
 */
package com.brivetra.dating.manager;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.ShareDialog;
import com.google.gson.Gson;
import com.brivetra.dating.R;
import com.brivetra.dating.bean.DynamicBean;
import com.brivetra.module_utils.utils.ToastUtils;
import com.twitter.sdk.android.tweetcomposer.TweetComposer;

import java.net.MalformedURLException;
import java.net.URL;

public class ShareManager {

    /**
     * Created on first getInstance and dropped by clearInstance, so the next getInstance builds a
     * fresh manager without Facebook state.
     */
    private static ShareManager mShareManager;
    private CallbackManager mCallbackManager;
    private ShareDialog mShareDialog;

    private static final String ANDROID_RESOURCE = "android.resource://";
    private static final String FOREWARD_SLASH = "/";
    private static final int TWEET_COMPOSER_REQUEST_CODE = 0x29a;

    private ShareManager() {
    }

    public static ShareManager getInstance() {
        if (mShareManager == null)
            mShareManager = new ShareManager();
        return mShareManager;
    }

    public static void clearInstance() {
        mShareManager = null;
    }

    /**
     * Returns null until initFacebook has run.
     */
    public CallbackManager getCallbackManager() {
        return mCallbackManager;
    }

    public void initFacebook(final Activity activity) {
        mCallbackManager = CallbackManager.Factory.create();
        mShareDialog = new ShareDialog(activity);
        // The callback reports each share outcome as a toast built from the activity captured at
        // init time.
        mShareDialog.registerCallback(mCallbackManager, new FacebookCallback<Sharer.Result>() {
            @Override
            public void onSuccess(Sharer.Result result) {
                Log.e("result", new Gson().toJson(result));
                ToastUtils.showShortToast(activity.getString(R.string.share_success));
            }

            @Override
            public void onCancel() {
                Log.e("cancel", "cancel");
                ToastUtils.showShortToast(activity.getString(R.string.share_cancel));
            }

            @Override
            public void onError(FacebookException error) {
                error.printStackTrace();
                ToastUtils.showShortToast(activity.getString(R.string.share_failure));
            }
        });
    }

    /**
     * Compartir a Facebook
     */
    public void shareToFacebook(String url) {
        Log.e("url", url);
        // Nothing is shown, and no callback fires, when the device cannot display a link share
        // dialog.
        if (ShareDialog.canShow(ShareLinkContent.class)) {
            ShareLinkContent linkContent = new ShareLinkContent.Builder()
                    .setContentUrl(Uri.parse(url))
                    .build();
            mShareDialog.show(linkContent, ShareDialog.Mode.FEED);
        }
    }

    /**
     * Compartir contenido social
     */
    public void shareToTwitter(final Activity activity, final DynamicBean.ListBeanX.ShareInfoBean shareInfo) {
        Uri resourceUri = Uri.parse(ANDROID_RESOURCE + activity.getPackageName() + FOREWARD_SLASH + shareInfo.getImage());
        Log.e("--->whr", "--->Uri:" + resourceUri);
        Intent tweet = null;
        // A malformed share URL leaves tweet null, so no composer is launched and the user gets no
        // message.
        try {
            tweet = new TweetComposer.Builder(activity)
                    .text(shareInfo.getTitle())
                    .url(new URL(shareInfo.getUrlX()))
                    .image(resourceUri)
                    .createIntent();
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        if (tweet != null) {
            activity.startActivityForResult(tweet, TWEET_COMPOSER_REQUEST_CODE);
        }
    }

}
