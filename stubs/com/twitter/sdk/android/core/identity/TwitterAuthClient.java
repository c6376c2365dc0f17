// Stand-in for Twitter Kit's identity.TwitterAuthClient, written from this app's calls: Twitter sign-in is not rebuilt, so every authorize fails.
package com.twitter.sdk.android.core.identity;

import android.app.Activity;
import android.content.Intent;

import com.twitter.sdk.android.core.Callback;
import com.twitter.sdk.android.core.TwitterException;
import com.twitter.sdk.android.core.TwitterSession;

public class TwitterAuthClient {

    /** TwitterAuthConfig.DEFAULT_AUTH_REQUEST_CODE of the kit. */
    private static final int REQUEST_CODE = 140;

    public void authorize(Activity activity, Callback<TwitterSession> callback) {
        callback.failure(new TwitterException("Authorization failed, request was canceled."));
    }

    public int getRequestCode() {
        return REQUEST_CODE;
    }

    /** No authorization is ever pending, so there is nothing to finish. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
