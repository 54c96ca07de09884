// Stand-in for React Native's OkHttpClientProvider (outside code): the shared client and the factory that makes it.
package com.facebook.react.modules.network;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class OkHttpClientProvider {
    /** The shared client, made on first use. */
    public static OkHttpClient client;
    /** The factory the shared client is made with, when one is set. */
    public static OkHttpClientFactory factory;

    /** React Native's usual client settings: no timeouts, its cookie jar. */
    public static OkHttpClient.Builder createClientBuilder() {
        return new OkHttpClient.Builder()
                .connectTimeout(0L, TimeUnit.MILLISECONDS)
                .readTimeout(0L, TimeUnit.MILLISECONDS)
                .writeTimeout(0L, TimeUnit.MILLISECONDS)
                .cookieJar(new ReactCookieJarContainer());
    }
}
