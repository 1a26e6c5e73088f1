/*
 * Declares two methods that each return an Int default gift id.
 */
package com.yy.mobile.liveapi.pk

import com.teldafen.mobile.spdt.annotation.SpdtExpect

@SpdtExpect
interface SpdtGiftConfig {
    fun defaultCfEraserGiftId(): Int

    fun defaultCfCrownGiftId(): Int
}
