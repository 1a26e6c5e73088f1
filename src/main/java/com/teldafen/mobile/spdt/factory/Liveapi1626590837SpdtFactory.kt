/*
 * Builds the SpdtBeadsConfig for the current build flavor: OPBeadsConfig when the flavor is
 * HEYTAP, DefaultBeadsConfig for any other flavor.
 */
package com.teldafen.mobile.spdt.factory

import com.teldafen.mobile.spdt.Spdt
import com.teldafen.mobile.spdt.SpdtExpectToActualFactory
import com.teldafen.mobile.spdt.annotation.HEYTAP
import com.teldafen.mobile.spdt.annotation.SpdtIndex
import com.yy.mobile.liveapi.necklace.DefaultBeadsConfig
import com.yy.mobile.liveapi.necklace.OPBeadsConfig
import com.yy.mobile.liveapi.necklace.SpdtBeadsConfig

@SpdtIndex(clsName = "com.yy.mobile.liveapi.necklace.SpdtBeadsConfig")
class Liveapi1626590837SpdtFactory : SpdtExpectToActualFactory<SpdtBeadsConfig> {

    override fun create(): SpdtBeadsConfig? {
        // Compares the flavor object's exact runtime class, so a subclass of HEYTAP would fall
        // through to the default.
        return when(Spdt.currentFlavor()::class)    {
            HEYTAP::class   -> OPBeadsConfig()
            else            -> DefaultBeadsConfig()
        }
    }
}
