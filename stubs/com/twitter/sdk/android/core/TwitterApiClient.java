// Stand-in for Twitter Kit's TwitterApiClient, written from this app's calls: the Twitter API is not rebuilt, so without a session every call fails.
package com.twitter.sdk.android.core;

import com.twitter.sdk.android.core.services.AccountService;

import java.io.IOException;

import okhttp3.Request;
import okio.Timeout;
import retrofit2.Call;
import retrofit2.Response;

public class TwitterApiClient {

    public AccountService getAccountService() {
        return (includeEntities, skipStatus, includeEmail) -> new NoSessionCall<>();
    }

    /** A call that fails at once, as the API answers a client that is not signed in. */
    private static final class NoSessionCall<T> implements Call<T> {

        private static final String MESSAGE = "Not signed in to Twitter";
        private boolean executed;
        private boolean canceled;

        @Override
        public Response<T> execute() throws IOException {
            executed = true;
            throw new IOException(MESSAGE);
        }

        @Override
        public void enqueue(retrofit2.Callback<T> callback) {
            executed = true;
            callback.onFailure(this, new TwitterException(MESSAGE));
        }

        @Override
        public boolean isExecuted() {
            return executed;
        }

        @Override
        public void cancel() {
            canceled = true;
        }

        @Override
        public boolean isCanceled() {
            return canceled;
        }

        @Override
        public Call<T> clone() {
            return new NoSessionCall<>();
        }

        @Override
        public Request request() {
            return new Request.Builder().url("https://api.twitter.com/1.1/account/verify_credentials.json").build();
        }

        @Override
        public Timeout timeout() {
            return Timeout.NONE;
        }
    }
}
