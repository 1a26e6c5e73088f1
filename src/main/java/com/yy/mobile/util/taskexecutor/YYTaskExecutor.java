/*
 * Runs tasks on the main thread through one shared Handler, after the given delay in milliseconds.
 */
package com.yy.mobile.util.taskexecutor;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs tasks on the main thread.
 */
public class YYTaskExecutor {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void postToMainThread(Runnable task, long delay) {
        MAIN.postDelayed(task, delay);
    }
}
