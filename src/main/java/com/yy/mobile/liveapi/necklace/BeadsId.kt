package com.yy.mobile.liveapi.necklace

/**
 * Names a bead kind; matches [BeadsConfig.id].
 */
data class BeadsId(val id: String)
