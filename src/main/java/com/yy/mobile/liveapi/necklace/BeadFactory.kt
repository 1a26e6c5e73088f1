/*
 * Declares how a Bead is built from a necklace context, a lifecycle and a bead config, with null
 * allowed as the result.
 */
package com.yy.mobile.liveapi.necklace

import android.arch.lifecycle.Lifecycle

interface BeadFactory {
    fun create(necklace: NecklaceContext, lifecycle: Lifecycle, beadsConfig: BeadsConfig): Bead?
}
