/*
 * Fetches the body of one URL through the shared DrariVoService client and wraps the outcome in a
 * Response holding a status code and the body text. The constructor only records the link, and
 * run() blocks until the request finishes, so getResponse() stays null until run() has returned.
 * Because the client is shared, cookies set by Retrofit calls are sent here too, and clearCookie()
 * calls clear() on that shared cookie handler.
 */
package com.drarivo.hncom.service;

import java.io.IOException;

import okhttp3.Request;

public class OkHttpLoadingRunnable implements Runnable {

    private Response response;
    private final String link;

    public OkHttpLoadingRunnable(String link) {
        this.link = link;
    }

    public static void clearCookie() {
        ((WebViewCookieHandler) DrariVoService.client.cookieJar()).clear();
    }

    @Override
    public void run() {
        response = sendRequest(link);
    }

    private Response sendRequest(String link) {
        Request request = new Request.Builder()
                .url(link)
                .build();

        // The HTTP status code is not checked: any response whose body can be read becomes
        // SUCCESS, while an IOException, such as no connection, becomes
        // FAILURE_SERVER_UNAVAILABLE.
        Response result = null;
        try {
            okhttp3.Response callResponse = DrariVoService.client.newCall(request).execute();
            result = Response.newSuccess(callResponse.body().string());
        } catch (IOException e) {
            e.printStackTrace();
            result = new Response(Response.FAILURE_SERVER_UNAVAILABLE);
        }
        return result;
    }

    @Deprecated
    public String getContent() {
        return response.content;
    }

    public Response getResponse() {
        return response;
    }

    /**
     * Status codes 0 to 5 classify the outcome; content stays null for every instance built
     * without contents, including the shared constants.
     */
    public static final class Response {
        public int status;
        public String content;

        public static Response WRONG_LINK = new Response(Response.FAILURE_WRONG_LINK);
        public static Response SERVER_UNAVAILABLE = new Response(Response.FAILURE_SERVER_UNAVAILABLE);
        public static Response INTERNAL_SERVER_ERROR = new Response(Response.FAILURE_INTERNAL_SERVER_ERROR);
        public static Response PARSE_HTTP_ERROR = new Response(Response.FAILURE_PARSE_HTTP_ERROR);

        public final static int SUCCESS = 0;
        public final static int FAILURE_WRONG_LINK = 1;
        public final static int FAILURE_SERVER_UNAVAILABLE = 2;
        public final static int FAILURE_INTERNAL_SERVER_ERROR = 3;
        public final static int FAILURE_PARSE_HTTP_ERROR = 4;
        public final static int FAILURE_PARSE_JSON_ERROR = 5;

        private Response(int status, String contents) {
            this.status = status;
            this.content = contents;
        }

        private Response(int status) {
            this.status = status;
        }

        @Override
        public String toString() {
            return getClass().getName() + "@" + System.identityHashCode(this)
                    + "{" +
                    "status=" + status +
                    ", content=" + "\"" + content + "\"" +
                    "}";
        }

        public static Response newParseJsonError(String contents) {
            return new Response(FAILURE_PARSE_JSON_ERROR, contents);
        }

        public static Response newSuccess(String contents) {
            return new Response(SUCCESS, contents);
        }

        public boolean isSuccess() {
            return status == SUCCESS;
        }

        /**
         * False only for wrong link, server unavailable and internal server error, so a SUCCESS,
         * FAILURE_PARSE_HTTP_ERROR or FAILURE_PARSE_JSON_ERROR response returns true.
         */
        public boolean hasServerResponsed() {
            switch (status) {
                case FAILURE_SERVER_UNAVAILABLE:
                case FAILURE_WRONG_LINK:
                case FAILURE_INTERNAL_SERVER_ERROR:
                    return false;
            }
            return true;
        }
    }
}
