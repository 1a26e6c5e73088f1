/*
 * Supplies the bead config URL, read from UriProvider's necklace constant on every access.
 */
package com.yy.mobile.liveapi.necklace

import com.teldafen.mobile.spdt.annotation.SpdtActual
import com.garvato.core.UriProvider

/**
 * 默认的配置
 */
@SpdtActual
class DefaultBeadsConfig : SpdtBeadsConfig {
    override val configUrl: String
        get() = UriProvider.NECKLACE_CONFIG

}
