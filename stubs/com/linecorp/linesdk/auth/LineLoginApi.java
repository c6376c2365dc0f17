// Stand-in for the LINE SDK's LineLoginApi, written from this app's calls: LINE Login is not rebuilt, so every login ends cancelled.
package com.linecorp.linesdk.auth;

import android.content.Context;
import android.content.Intent;

import com.linecorp.linesdk.LineApiResponseCode;
import com.linecorp.linesdk.auth.internal.LineAuthenticationActivity;

public final class LineLoginApi {

    /** Starts the SDK's login screen, which finishes at once with a cancelled result. */
    public static Intent getLoginIntent(Context context, String channelId, LineAuthenticationParams params) {
        return new Intent(context, LineAuthenticationActivity.class);
    }

    /** No one is ever signed in here: the answer is CANCEL, without a profile. */
    public static LineLoginResult getLoginResultFromIntent(Intent intent) {
        return new LineLoginResult(LineApiResponseCode.CANCEL, null);
    }
}
