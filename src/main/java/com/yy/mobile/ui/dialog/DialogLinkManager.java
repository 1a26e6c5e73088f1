package com.yy.mobile.ui.dialog;

import android.app.Activity;

import java.lang.ref.WeakReference;

/**
 * Shows dialogs on the activity it holds.
 */
public class DialogLinkManager {

    /**
     * Weak, so holding the manager does not keep a finished activity in memory.
     */
    public WeakReference<Activity> mContext;

    public DialogLinkManager(Activity activity) {
        mContext = new WeakReference<>(activity);
    }

    /**
     * False once the activity is gone, finishing or destroyed.
     */
    public boolean checkActivityValid() {
        Activity activity = mContext.get();
        // isDestroyed needs API 17 or later.
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }
}
