// Stand-in for Twitter Kit's models.User, written from this app's calls: the profile fields the app reads.
package com.twitter.sdk.android.core.models;

public class User {
    public String name;
    public String email;
    public String profileImageUrl;
    public String description;
}
