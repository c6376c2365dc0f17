// Stand-in for Twitter Kit's internal.CommonUtils, written from this app's calls: a misuse throws in debug, else is logged.
package com.twitter.sdk.android.core.internal;

import android.util.Log;

import com.twitter.sdk.android.core.Twitter;

public class CommonUtils {

    public static void logOrThrowIllegalStateException(String logTag, String errorMessage) {
        if (Twitter.isDebug()) {
            throw new IllegalStateException(errorMessage);
        }
        Log.w(logTag, errorMessage);
    }
}
