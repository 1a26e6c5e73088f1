/*
 * Supplies the SpdtGiftConfig implementation, which is DefaultGiftConfig whatever the current
 * flavor is.
 */
package com.teldafen.mobile.spdt.factory

import com.teldafen.mobile.spdt.Spdt
import com.teldafen.mobile.spdt.SpdtExpectToActualFactory
import com.teldafen.mobile.spdt.annotation.SpdtIndex
import com.yy.mobile.liveapi.pk.DefaultGiftConfig
import com.yy.mobile.liveapi.pk.SpdtGiftConfig

@SpdtIndex(clsName = "com.yy.mobile.liveapi.pk.SpdtGiftConfig")
class Liveapi1935779111SpdtFactory : SpdtExpectToActualFactory<SpdtGiftConfig> {

    override fun create(): SpdtGiftConfig? {
        // Only an else branch exists, so the flavor lookup runs but never changes the result, and
        // the result is never null.
        return when(Spdt.currentFlavor()::class)    {
            else            -> DefaultGiftConfig()
        }
    }
}
