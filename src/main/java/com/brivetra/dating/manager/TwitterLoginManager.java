/*
 * Runs Twitter sign-in and then reads the signed-in account's profile, passing the result to a
 * single listener. The singleton keeps a weak reference to the first activity it was given, so
 * later getInstance calls reuse that activity until clearInstance. loginByMyButton starts
 * authorization against that activity. The host must pass its activity results to onActivityResult
 * so the auth client can finish and call back. The listener is called only after both
 * authorization and the credential check succeed.
 */
package com.brivetra.dating.manager;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.twitter.sdk.android.core.Callback;
import com.twitter.sdk.android.core.Result;
import com.twitter.sdk.android.core.TwitterCore;
import com.twitter.sdk.android.core.TwitterException;
import com.twitter.sdk.android.core.TwitterSession;
import com.twitter.sdk.android.core.identity.TwitterAuthClient;
import com.twitter.sdk.android.core.identity.TwitterLoginButton;
import com.twitter.sdk.android.core.internal.CommonUtils;
import com.twitter.sdk.android.core.models.User;
import com.twitter.sdk.android.core.services.AccountService;

import java.lang.ref.WeakReference;

import retrofit2.Call;

public class TwitterLoginManager {

    private static TwitterLoginManager mManager;
    /**
     * Volatile so the double-checked creation in getTwitterAuthClient publishes a fully built
     * client to other threads.
     */
    private volatile TwitterAuthClient authClient;

    private OnTwiLoginSuccess mTwiLoginSuccess;

    /**
     * Weak so the manager does not keep a finished activity alive; get() may return null, which
     * checkActivity reports.
     */
    private final WeakReference<Activity> activityRef;

    private static final String ERROR_MSG_NO_ACTIVITY = "TwitterLoginButton requires an activity. Override getActivity to provide the activity for this button.";

    private TwitterLoginManager(Activity activity) {
        this.activityRef = new WeakReference<>(activity);
        // Obtains the TwitterCore instance up front; loginByMyButton later uses it for the API
        // client.
        TwitterCore.getInstance();
    }

    /**
     * Only the first caller's activity is stored; an activity passed to later calls is ignored
     * while an instance exists.
     */
    public static TwitterLoginManager getInstance(Activity activity) {
        if (mManager == null)
            mManager = new TwitterLoginManager(activity);

        return mManager;
    }

    public static void clearInstance() {
        mManager = null;
    }

    public void setTwiLoginSuccess(OnTwiLoginSuccess twiLoginSuccess) {
        mTwiLoginSuccess = twiLoginSuccess;
    }

    private void setOnLoginByTwitterClick(Callback<TwitterSession> mCallBack) {
        checkCallback(mCallBack);
        checkActivity(activityRef.get());
        getTwitterAuthClient().authorize(activityRef.get(), mCallBack);
    }

    /**
     * Created lazily with a second null check inside the lock, so concurrent callers still end up
     * sharing one client.
     */
    private TwitterAuthClient getTwitterAuthClient() {
        if (authClient == null) {
            synchronized (TwitterLoginButton.class) {
                if (authClient == null)
                    authClient = new TwitterAuthClient();
            }
        }
        return authClient;
    }

    /**
     * Checks run before authorize; the library helper either logs or throws, depending on its own
     * mode.
     */
    private void checkCallback(Callback callback) {
        if (callback == null)
            CommonUtils.logOrThrowIllegalStateException("Twitter", "Callback must not be null, did you call setCallback?");
    }

    private void checkActivity(Activity activity) {
        if (activity == null || activity.isFinishing())
            CommonUtils.logOrThrowIllegalStateException("Twitter", ERROR_MSG_NO_ACTIVITY);
    }

    /**
     * Results with other request codes are ignored, so other activity results can be passed
     * through without harm.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.e("requestCode", "" + requestCode);
        if (requestCode == getTwitterAuthClient().getRequestCode())
            getTwitterAuthClient().onActivityResult(requestCode, resultCode, data);
    }

    public void loginByMyButton() {
        Log.e("1", "step1");
        setOnLoginByTwitterClick(new Callback<TwitterSession>() {
            @Override
            public void success(Result<TwitterSession> result) {
                Log.e("2", "step2");
                final TwitterSession session = result.data;

                // Captured only for the debug log built after the profile call.
                @SuppressWarnings("deprecation") final String userName = session.getUserName();

                AccountService ac = TwitterCore.getInstance().getApiClient().getAccountService();
                // The account fetch passes false, true and false, in the order includeEntities,
                // skipStatus and includeEmail.
                Call<User> call = ac.verifyCredentials(false, true, false);
                call.enqueue(new Callback<User>() {
                    @Override
                    public void success(Result<User> userResult) {
                        Log.e("3", "step3");
                        final User user = userResult.data;
                        String emailAddress = user.email;
                        // The listener receives the display name, the session's numeric user id as
                        // text, the returned email and the profile image URL, in that order.
                        if (mTwiLoginSuccess != null)
                            mTwiLoginSuccess.onTwiLoginSuccess(user.name, String.valueOf(session.getUserId()), emailAddress, user.profileImageUrl);
                        String userDescription = user.description;

                        Log.e("nick", "userMessage--->" + user.name);
                        Log.e("description", "userMessage--->" + user.description);

                        StringBuilder sb = new StringBuilder();
                        sb.append("userName: " + userName).append("\n");
                        sb.append("eMail: " + emailAddress).append("\n");
                        sb.append("description: " + userDescription).append("\n");
                        Log.e("5", "sb.toString():" + sb.toString());
                    }

                    @Override
                    public void failure(TwitterException e) {
                        Log.e("1", "step4");
                        Log.e("2", "login fail:", e);
                    }
                });
            }

            @Override
            public void failure(TwitterException exception) {
                Log.e("1", "step5");
                Log.e("2", "login fail:", exception);
            }
        });

    }

    /**
     * Callback for the caller that needs the Twitter identity after sign-in and the profile fetch
     * both succeed.
     */
    public interface OnTwiLoginSuccess {
        void onTwiLoginSuccess(String nick, String id, String email, String headUrl);
    }

}
