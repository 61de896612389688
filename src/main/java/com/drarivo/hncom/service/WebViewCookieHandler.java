package com.drarivo.hncom.service;

import android.os.Build;
import android.webkit.CookieManager;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

/**
 * Cookie jar of the shared OkHttp client that keeps the cookies in Android's CookieManager, so the
 * web views carry the same portal login as the native requests. Used from worker threads.
 */
public class WebViewCookieHandler implements CookieJar {

    @Override
    public void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
        CookieManager cookieManager = CookieManager.getInstance();
        String urlString = url.toString();
        for (Cookie cookie : cookies) {
            // Stores each cookie keyed by the response URL, in Set-Cookie form with its
            // attributes.
            cookieManager.setCookie(urlString, cookie.toString());
        }
    }

    @Override
    public List<Cookie> loadForRequest(HttpUrl url) {
        List<Cookie> cookies = new ArrayList<Cookie>();
        // CookieManager gives back only name=value pairs joined by "; ". Parsing against the URL
        // therefore yields host-only session cookies without the original attributes.
        String cookieHeader = CookieManager.getInstance().getCookie(url.toString());
        if (cookieHeader != null && !cookieHeader.isEmpty()) {
            for (String part : cookieHeader.split(";")) {
                Cookie cookie = Cookie.parse(url, part.trim());
                // Cookie.parse returns null for a malformed pair, and that pair is skipped.
                if (cookie != null) {
                    cookies.add(cookie);
                }
            }
        }
        return cookies;
    }

    /**
     * Drops every cookie, so the next request goes out without a login.
     */
    @SuppressWarnings("deprecation")
    public void clear() {
        CookieManager cookieManager = CookieManager.getInstance();
        // removeAllCookies and flush exist from API 21 on. removeAllCookies runs asynchronously,
        // and flush writes the store to disk. Older releases use the deprecated synchronous call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            cookieManager.removeAllCookies(null);
            cookieManager.flush();
        } else {
            cookieManager.removeAllCookie();
        }
    }
}
