package com.brivetra.module_utils.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

/**
 * Applies a stored language code such as "en", "th" or "zh-TW" (also "zh_TW") to a context.
 */
public class LanguageUtils {

    private static Locale getLocale(String language) {
        return Locale.forLanguageTag(language.replace('_', '-'));
    }

    /**
     * A context whose resources use the language; for attachBaseContext.
     */
    public static Context attachBaseContext(Context context, String language) {
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(getLocale(language));
        return context.createConfigurationContext(configuration);
    }

    /**
     * Switches the resources of the context and of the application to the language.
     */
    public static void changeAppLanguage(Context context, String language) {
        Locale locale = getLocale(language);
        update(context.getResources(), locale);
        update(context.getApplicationContext().getResources(), locale);
    }

    @SuppressWarnings("deprecation")
    private static void update(Resources resources, Locale locale) {
        Configuration configuration = resources.getConfiguration();
        configuration.setLocale(locale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }
}
