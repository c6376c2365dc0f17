// Stand-in for Twitter Kit's TwitterConfig, written from this app's calls: the start-up settings (only debug has an effect here).
package com.twitter.sdk.android.core;

import android.content.Context;

public class TwitterConfig {

    final boolean debug;

    private TwitterConfig(boolean debug) {
        this.debug = debug;
    }

    public static class Builder {

        private boolean debug;

        public Builder(Context context) {
        }

        public Builder logger(DefaultLogger logger) {
            return this;
        }

        public Builder twitterAuthConfig(TwitterAuthConfig authConfig) {
            return this;
        }

        public Builder debug(boolean debug) {
            this.debug = debug;
            return this;
        }

        public TwitterConfig build() {
            return new TwitterConfig(debug);
        }
    }
}
