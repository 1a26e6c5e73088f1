package com.yy.android.small;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

/** Stand-in for the Small plugin framework (lives in the host program, not on Maven Central): only logs the action. */
public class Small {
    public static void startAction(Intent intent, Context context) {
        Log.i("Small", "startAction " + intent.getAction() + ", command=" + intent.getStringExtra("command"));
    }
}
