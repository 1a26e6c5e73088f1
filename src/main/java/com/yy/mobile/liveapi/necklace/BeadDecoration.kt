package com.yy.mobile.liveapi.necklace

/**
 * Something drawn around a bead, e.g. a tip, that follows the bead's icon.
 */
interface BeadDecoration {
    /** The bead's icon may have moved. */
    fun onIconLayoutChange()

    /**
     * Called from Bead.onOrientationChanged so the decoration can place itself again.
     */
    fun onOrientationChange()
}
