/*
 * Static logger that forwards each call straight to android.util.Log under the given tag.
 */
package com.yy.mobile.util.log;

import android.util.Log;

/**
 * The library's log, written onto android.util.Log.
 */
public class MLog {

    public static void info(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void debug(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void error(String tag, String msg) {
        Log.e(tag, msg);
    }

    /**
     * The throwable's text becomes the message; passing the throwable as well appends its stack
     * trace.
     */
    public static void error(String tag, Throwable t) {
        Log.e(tag, String.valueOf(t), t);
    }
}
