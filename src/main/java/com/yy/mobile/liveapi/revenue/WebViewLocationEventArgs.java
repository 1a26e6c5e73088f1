/*
 * Immutable value object for a web view's location mode and bottom margin. The margin is forced to
 * 0 for modes 0 and 1. equals, hashCode and toString all use the stored, already-adjusted values.
 */
package com.yy.mobile.liveapi.revenue;

public class WebViewLocationEventArgs {
    private final int mLocationMode;
    private final int mMarginBottom;

    public WebViewLocationEventArgs(int locationMode, int marginBottom) {
        this.mLocationMode = locationMode;
        // 模式0和1不使用底部边距
        if (locationMode == 1 || locationMode == 0) {
            // For example, mode 1 with margin 50 stores 0, while mode 2 with margin 50 stores 50.
            this.mMarginBottom = 0;
        } else {
            this.mMarginBottom = marginBottom;
        }
    }

    public int getLocationMode() {
        return mLocationMode;
    }

    public int getMarginBottom() {
        return mMarginBottom;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        WebViewLocationEventArgs that = (WebViewLocationEventArgs) o;

        if (mLocationMode != that.mLocationMode) return false;
        // Because the margin is adjusted on construction, mode 0 with margin 30 equals mode 0 with
        // margin 80.
        return mMarginBottom == that.mMarginBottom;
    }

    @Override
    public int hashCode() {
        int result = mLocationMode;
        // For example, mode 2 with margin 50 gives 31 * 2 + 50 = 112.
        result = 31 * result + mMarginBottom;
        return result;
    }

    @Override
    public String toString() {
        return "WebViewLocationEventArgs{" +
                "mLocationMode=" + mLocationMode +
                ", mMarginBottom=" + mMarginBottom +
                '}';
    }
}
