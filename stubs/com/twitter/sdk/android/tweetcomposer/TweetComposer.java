// Stand-in for Twitter Kit's tweetcomposer.TweetComposer, written from this app's calls: the tweet goes to Android's share intent.
package com.twitter.sdk.android.tweetcomposer;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.net.URL;

public class TweetComposer {

    public static class Builder {

        private String text;
        private URL url;
        private Uri imageUri;

        public Builder(Context context) {
        }

        public Builder text(String text) {
            this.text = text;
            return this;
        }

        public Builder url(URL url) {
            this.url = url;
            return this;
        }

        public Builder image(Uri imageUri) {
            this.imageUri = imageUri;
            return this;
        }

        /** ACTION_SEND of "text url" (and the image as EXTRA_STREAM, typed image/jpeg, when given). */
        public Intent createIntent() {
            StringBuilder builder = new StringBuilder();
            if (text != null) {
                builder.append(text);
            }
            if (url != null) {
                builder.append(builder.length() > 0 ? " " : "").append(url);
            }
            Intent intent = new Intent(Intent.ACTION_SEND)
                    .putExtra(Intent.EXTRA_TEXT, builder.toString())
                    .setType("text/plain");
            if (imageUri != null) {
                intent.putExtra(Intent.EXTRA_STREAM, imageUri).setType("image/jpeg");
            }
            return intent;
        }
    }
}
