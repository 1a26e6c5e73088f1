package com.yy.mobile.liveapi.necklace

/**
 * What a bead may ask of the necklace holding it.
 */
interface NecklaceContext {
    /** True while the bar is on screen. */
    fun isVisible(): Boolean
}
