package com.garvato.core.utils;

import com.yy.mobile.util.log.MLog;

import java.util.List;

/**
 * Answer of HttpRequest.sendRequest for a JSON array of clazz, told on the main thread.
 */
public class JsonArrayResponseCallback<T> {

    /**
     * Package-private so HttpRequest can build List<clazz> for Gson.
     */
    final Class<T> clazz;

    public JsonArrayResponseCallback(Class<T> clazz) {
        this.clazz = clazz;
    }

    /**
     * A 2xx answer; result is null when the body is null.
     */
    public void onSuccess(List<T> result) {
    }

    /**
     * A non-2xx answer with its status and message.
     */
    public void onResultFailure(int code, String message) {
    }

    /**
     * The request failed before an answer could be read.
     */
    public void onFailure() {
        // The default only logs; override to react to the failure.
        MLog.error("JsonArrayResponseCallback", "request failed for " + clazz.getName());
    }
}
