/*
 * Supplies the beads configuration URL for the HEYTAP platform variant, read from UriProvider on
 * each access.
 */
package com.yy.mobile.liveapi.necklace

import com.teldafen.mobile.spdt.annotation.HEYTAP
import com.teldafen.mobile.spdt.annotation.SpdtActual
import com.garvato.core.UriProvider

@SpdtActual(HEYTAP::class)
class OPBeadsConfig : SpdtBeadsConfig {
    override val configUrl: String get() = UriProvider.OPPO_BEADS_CONFIG
}
