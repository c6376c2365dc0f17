package com.brivetra.module_utils.api;

import android.os.Build;

import com.brivetra.module_utils.BaseApp;
import com.brivetra.module_utils.base.BaseConstant;
import com.brivetra.module_utils.cache.SpUtils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * One Retrofit for the backend. Every request carries the app User-Agent and, once logged in, the
 * stored token in X-Access-Token (the same headers the WebViews send).
 */
public class RetrofitHelper {

    private static RetrofitHelper instance;
    private final OkHttpClient client;
    private Retrofit retrofit;

    private RetrofitHelper() {
        client = new OkHttpClient.Builder().addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request.Builder builder = chain.request().newBuilder().header("User-Agent", getUserAgent());
                String token = SpUtils.getStr(BaseApp.mContext, BaseConstant.Token);
                if (token != null && !token.isEmpty()) {
                    builder.header("X-Access-Token", token);
                }
                return chain.proceed(builder.build());
            }
        }).build();
    }

    public static synchronized RetrofitHelper getInstance() {
        if (instance == null) {
            instance = new RetrofitHelper();
        }
        return instance;
    }

    public synchronized <T> T create(Class<T> service) {
        String url = getBaseUrl();
        // Rebuilt only when the base URL setting has changed since the last call.
        if (retrofit == null || !retrofit.baseUrl().toString().equals(url)) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(url)
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
        }
        return retrofit.create(service);
    }

    /**
     * Backend base URL, ending with "/": system property api.base.url, else the string resource
     * api_base_url.
     */
    public static String getBaseUrl() {
        String url = System.getProperty("api.base.url");
        if (url == null || url.isEmpty()) {
            int id = BaseApp.mContext.getResources().getIdentifier("api_base_url", "string", BaseApp.mContext.getPackageName());
            url = BaseApp.mContext.getString(id);
        }
        return url;
    }

    public static String getUserAgent() {
        return "Brivetra/Android " + Build.VERSION.RELEASE + " (" + Build.MODEL + ")";
    }
}
