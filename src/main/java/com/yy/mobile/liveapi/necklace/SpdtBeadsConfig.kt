package com.yy.mobile.liveapi.necklace

import com.teldafen.mobile.spdt.annotation.SpdtExpect

/**
 * Where the beads config list is fetched from; each flavor supplies its own URL.
 */
@SpdtExpect
interface SpdtBeadsConfig {
    /**
     * Non-null by its Kotlin type; every flavor must supply a value.
     */
    val configUrl: String
}
