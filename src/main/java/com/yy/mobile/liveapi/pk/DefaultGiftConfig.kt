/*
 * Implements SpdtGiftConfig by returning 0 from both default gift id methods.
 */
package com.yy.mobile.liveapi.pk

import com.teldafen.mobile.spdt.annotation.SpdtActual

@SpdtActual
class DefaultGiftConfig : SpdtGiftConfig {

    override fun defaultCfEraserGiftId(): Int {
        return 0
    }

    override fun defaultCfCrownGiftId(): Int {
        return 0
    }
}
