/*
 * Converts dp to pixels by density, adding 0.5 before truncating: 9 dp at density 1.5 gives 14.
 */
package com.yy.mobile.ui.utils;

import android.content.Context;

public class DimensUtils {

    public static int dip2pixel(Context context, float dip) {
        return (int) (dip * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
