// Stand-in for Tencent IM SDK 4.x SessionWrapper, written from this app's calls: the stand-in app runs in one process.
package com.tencent.imsdk.session;

import android.content.Context;

public class SessionWrapper {
    public static boolean isMainProcess(Context context) {
        return true;
    }
}
