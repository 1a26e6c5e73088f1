/*
 * Two vertical swipe directions, UP and DOWN, carrying no further state.
 */
package com.duowan.mobile.basemedia.swipe;

public enum SwipeDirection {
    UP, DOWN
}
