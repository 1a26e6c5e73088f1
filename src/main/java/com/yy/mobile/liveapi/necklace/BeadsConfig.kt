package com.yy.mobile.liveapi.necklace

/**
 * One entry of the fetched config list: which bead, and its place in the bar (ascending order).
 * All defaults, so Gson gets a no-arg constructor.
 */
data class BeadsConfig(var id: String = "", var order: Int = 0)
