// Stand-in for Twitter Kit's DefaultLogger, written from this app's calls: the kit's logger (the stand-in logs through android.util.Log).
package com.twitter.sdk.android.core;

public class DefaultLogger {

    public DefaultLogger(int logLevel) {
    }
}
