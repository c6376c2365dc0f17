// Stand-in for Twitter Kit's TwitterAuthConfig, written from this app's calls: the app's consumer key and secret, which no sign-in uses here.
package com.twitter.sdk.android.core;

public class TwitterAuthConfig {

    public TwitterAuthConfig(String consumerKey, String consumerSecret) {
    }
}
