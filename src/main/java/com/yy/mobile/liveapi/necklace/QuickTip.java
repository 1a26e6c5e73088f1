package com.yy.mobile.liveapi.necklace;

/**
 * A tip bubble anchored to a view.
 */
public interface QuickTip {
    /**
     * Both show methods return a QuickTip, so calls can be chained.
     */
    QuickTip show();

    /** Shows the tip and hides it again after duration ms. */
    QuickTip show(long duration);

    void dismiss();

    boolean isShowing();
}
