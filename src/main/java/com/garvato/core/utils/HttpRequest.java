/*
 * Fetches a JSON array with an HTTP GET off the main thread and hands one answer to a
 * JsonArrayResponseCallback on the main looper. The request runs on RxJava's io scheduler. Gson
 * parses a 2xx body into a List of the callback's clazz. Any other status goes to onResultFailure
 * with its code and message, and any exception is logged and reported through onFailure.
 */
package com.garvato.core.utils;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.yy.mobile.util.log.MLog;

import java.io.InputStreamReader;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;

import io.reactivex.schedulers.Schedulers;

public class HttpRequest {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    /**
     * GETs url on a worker thread and answers callback on the main thread.
     */
    public static <T> void sendRequest(final String url, final JsonArrayResponseCallback<T> callback) {
        Schedulers.io().scheduleDirect(new Runnable() {
            @Override
            public void run() {
                Runnable answer;
                try {
                    HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
                    try {
                        final int code = conn.getResponseCode();
                        // Integer division groups statuses by hundreds: 204 / 100 = 2 counts as
                        // success, while 304 / 100 = 3 goes to onResultFailure.
                        if (code / 100 == 2) {
                            try (Reader body = new InputStreamReader(conn.getInputStream(), StandardCharsets.UTF_8)) {
                                final List<T> result = new Gson().fromJson(body,
                                        TypeToken.getParameterized(List.class, callback.clazz).getType());
                                answer = () -> callback.onSuccess(result);
                            }
                        } else {
                            final String message = conn.getResponseMessage();
                            answer = () -> callback.onResultFailure(code, message);
                        }
                    } finally {
                        conn.disconnect();
                    }
                } catch (Exception e) {
                    MLog.error("HttpRequest", e);
                    answer = callback::onFailure;
                }
                // Every path assigns answer, so each request posts exactly one callback to the
                // main thread.
                MAIN.post(answer);
            }
        });
    }
}
