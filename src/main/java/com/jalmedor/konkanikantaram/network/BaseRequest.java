/*
 * Runs GET requests on a shared thread pool: buildUrl adds the parameters, fetch reads the body
 * and ApiResponse parses it. The outcome goes back to the main looper, where the loading indicator
 * is closed first and then the listener gets onSuccess or onError. The loading listener is one
 * static field, set by setListenerLoading and shared by all requests.
 */
package com.jalmedor.konkanikantaram.network;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * HTTP GET with query parameters on a background thread; the parsed answer is delivered on the
 * main thread.
 */
public class BaseRequest {

    /**
     * At most two requests run at a time; the rest wait in the queue.
     */
    private static final ExecutorService EXECUTOR = Executors.newFixedThreadPool(2);
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static ListenerLoading listenerLoading;

    public interface CompleteListener {
        void onSuccess(ApiResponse response);

        void onError(String message);
    }

    /**
     * The screen that shows a loading indicator while a request with isShowLoading runs.
     */
    public static void setListenerLoading(ListenerLoading listener) {
        listenerLoading = listener;
    }

    public static void get(String url, Map<String, String> params, CompleteListener listener) {
        get(url, params, true, listener);
    }

    public static void get(String url, Map<String, String> params, boolean isShowLoading, CompleteListener listener) {
        get(url, params, isShowLoading, false, listener);
    }

    /**
     * isCached is false at every call site: answers are always fetched.
     */
    public static void get(final String url, final Map<String, String> params, final boolean isShowLoading,
                           boolean isCached, final CompleteListener listener) {
        // Captured at the start, so the listener told processing is the one told completed, even
        // if setListenerLoading changes the field meanwhile.
        final ListenerLoading loading = isShowLoading ? listenerLoading : null;
        if (loading != null) loading.onLoadingIsProcessing();
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                ApiResponse response = null;
                String error = null;
                try {
                    response = new ApiResponse(fetch(buildUrl(url, params)));
                    // A reply whose status is not success is an error even with HTTP 200; with no
                    // message it is reported as an empty string.
                    if (response.isError()) error = response.getMessage();
                } catch (Exception e) {
                    // An exception without a message, such as a NullPointerException, is reported
                    // by its toString, so error is never left null here.
                    error = e.getMessage() == null ? e.toString() : e.getMessage();
                }
                final ApiResponse result = response;
                final String message = error;
                MAIN.post(new Runnable() {
                    @Override
                    public void run() {
                        // Closed before the listener runs, and also when the listener is null.
                        if (loading != null) loading.onLoadingIsCompleted();
                        if (listener == null) return;
                        // A null message means success, and result is then the parsed reply.
                        if (message == null) listener.onSuccess(result);
                        else listener.onError(message);
                    }
                });
            }
        });
    }

    static String buildUrl(String url, Map<String, String> params) {
        Uri.Builder builder = Uri.parse(url).buildUpon();
        for (Map.Entry<String, String> param : params.entrySet()) {
            // Entries with a null value are left out, e.g. page 2 and id null give only page=2.
            if (param.getValue() != null) builder.appendQueryParameter(param.getKey(), param.getValue());
        }
        return builder.build().toString();
    }

    private static String fetch(String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        // Connect and read each give up after 15 seconds, which surfaces as an IOException and
        // then onError.
        connection.setConnectTimeout(15000);
        connection.setReadTimeout(15000);
        try {
            int code = connection.getResponseCode();
            // Codes of 400 and up read the error stream, so a JSON error body is still parsed;
            // when there is no body, the request fails with "HTTP" and the code.
            InputStream in = code < 400 ? connection.getInputStream() : connection.getErrorStream();
            if (in == null) throw new IOException("HTTP " + code);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
            in.close();
            // Decoded as UTF-8 whatever charset the server declares.
            return out.toString("UTF-8");
        } finally {
            // Runs on every path, including a thrown read error.
            connection.disconnect();
        }
    }
}
