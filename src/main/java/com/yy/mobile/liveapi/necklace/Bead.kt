package com.yy.mobile.liveapi.necklace

import android.view.View

/**
 * One pendant of the bar, made by a [BeadFactory].
 */
abstract class Bead(val necklace: NecklaceContext) {
    /**
     * Kept in the order added; adding the same decoration twice tells it twice.
     */
    private val decorations = ArrayList<BeadDecoration>()

    /** The view put in the bar; a bead without one is not shown. */
    abstract val view: View?

    fun addDecoration(decoration: BeadDecoration) {
        decorations.add(decoration)
    }

    /** The bead entered (true) or left (false) the bar at [index]. */
    open fun onVisibleChange(visible: Boolean, index: Int) {}

    /** The bar was laid out again. */
    open fun onLayoutChanged() {
        // Subclasses that override this should call super, or decorations stop following the icon.
        decorations.forEach { it.onIconLayoutChange() }
    }

    open fun onOrientationChanged(isLandscape: Boolean) {
        decorations.forEach { it.onOrientationChange() }
    }
}
