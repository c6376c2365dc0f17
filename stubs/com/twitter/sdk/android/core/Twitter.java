// Stand-in for Twitter Kit's Twitter, written from this app's calls: keeps the configuration given at start-up.
package com.twitter.sdk.android.core;

public class Twitter {

    private static TwitterConfig config;

    public static void initialize(TwitterConfig config) {
        Twitter.config = config;
    }

    public static boolean isDebug() {
        return config != null && config.debug;
    }
}
