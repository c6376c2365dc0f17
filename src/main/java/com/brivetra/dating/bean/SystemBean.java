/*
 * Gathers the start-up settings in one read-only object, with PrivacyPolicyBean nesting the policy
 * page url and the texts for its two buttons.
 */
package com.brivetra.dating.bean;

/**
 * setInit answer, read once at start-up.
 */
public class SystemBean {

    /**
     * is_ok_profile and show_invite are int flags; a missing key leaves them at 0.
     */
    private int is_ok_profile;
    private String language;
    private int show_invite;
    private int country_phone_code;
    private String default_country_id;
    private PrivacyPolicyBean privacy_policy;

    public int getIs_ok_profile() {
        return is_ok_profile;
    }

    public String getLanguage() {
        return language;
    }

    public int getShow_invite() {
        return show_invite;
    }

    public int getCountry_phone_code() {
        return country_phone_code;
    }

    public String getDefault_country_id() {
        return default_country_id;
    }

    public PrivacyPolicyBean getPrivacy_policy() {
        return privacy_policy;
    }

    /**
     * url, no_btn and ok_btn are all Strings, so a key the answer leaves out stays null.
     */
    public static class PrivacyPolicyBean {

        private String url;
        private String no_btn;
        private String ok_btn;

        public String getUrl() {
            return url;
        }

        public String getNo_btn() {
            return no_btn;
        }

        public String getOk_btn() {
            return ok_btn;
        }
    }
}
