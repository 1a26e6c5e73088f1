/*
 * Activity extensions: isPortrait reads the current configuration's orientation, and isValid turns
 * false once the activity is finishing or destroyed.
 */
package com.yy.mobile.util

import android.app.Activity
import android.content.res.Configuration

/**
 * False for a null activity.
 */
fun Activity?.isPortrait(): Boolean =
    this != null && resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT

fun Activity.isValid(): Boolean = !isFinishing && !isDestroyed
