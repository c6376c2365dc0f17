// Stand-in for Twitter Kit's identity.TwitterLoginButton, written from this app's calls: the kit's login button (the app only locks on its class).
package com.twitter.sdk.android.core.identity;

import android.content.Context;
import android.widget.Button;

public class TwitterLoginButton extends Button {

    public TwitterLoginButton(Context context) {
        super(context);
    }
}
