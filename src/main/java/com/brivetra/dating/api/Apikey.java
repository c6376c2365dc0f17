package com.brivetra.dating.api;

import com.brivetra.module_utils.api.RetrofitHelper;

/**
 * Tencent SDK app ids and the backend's H5 pages. The page URLs end with "lang=": callers append
 * the stored language code.
 */
public class Apikey {

    // Placeholder SDKAppID; IM and TRTC share it, so one usersig from the backend serves both.
    public static final int TIM_KEY = 1400000000;
    public static final int TRT_KEY = TIM_KEY;

    public static final String SERVICE_AGREEMENT = RetrofitHelper.getBaseUrl() + "h5/agreement?lang=";
    public static final String LOGIN_POLICY = RetrofitHelper.getBaseUrl() + "h5/privacy?lang=";
}
