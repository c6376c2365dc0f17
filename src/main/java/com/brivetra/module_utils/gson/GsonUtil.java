/*
 * Keeps one shared Gson instance to turn objects into JSON text and to read JSON back as a bean,
 * as an ArrayList of a given element class, or as a string-keyed map.
 */
package com.brivetra.module_utils.gson;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Map;

/**
 * Gson conversions. An empty or null json gives null.
 */
public class GsonUtil {
    private static final Gson gson = new Gson();

    public static String GsonString(Object object) {
        return gson.toJson(object);
    }

    public static <T> T GsonToBean(String json, Class<T> cls) {
        return gson.fromJson(json, cls);
    }

    public static <T> ArrayList<T> jsonToList(String json, Class<T> cls) {
        // TypeToken.getParameterized builds the ArrayList<cls> type at run time, so each element
        // is read as a cls object and not as a generic map.
        return gson.fromJson(json, TypeToken.getParameterized(ArrayList.class, cls).getType());
    }

    public static Map<String, Object> GsonToMaps(String json) {
        return gson.fromJson(json, new TypeToken<Map<String, Object>>() {
        }.getType());
    }
}
