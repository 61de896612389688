package com.drarivo.hncom.service;

import okhttp3.CookieJar;
import okhttp3.OkHttpClient;

/**
 * Builds the one OkHttp client shared by Retrofit and OkHttpLoadingRunnable.
 */
public class HNHttpClient {

    /**
     * The client keeps the given jar itself (not a wrapper), so callers can cast cookieJar() back
     * to it.
     */
    public OkHttpClient getOkHttpClient(CookieJar cookieJar) {
        // Each call builds a separate client with its own connection pool and dispatcher.
        return new OkHttpClient.Builder()
                .cookieJar(cookieJar)
                .build();
    }
}
