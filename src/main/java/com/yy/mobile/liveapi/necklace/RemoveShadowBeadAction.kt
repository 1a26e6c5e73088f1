/*
 * On the main thread, reports the shadow bead's real bead as not visible at index. Then asks each
 * real bead in copyList to update its layout.
 */
package com.yy.mobile.liveapi.necklace

import io.reactivex.android.schedulers.AndroidSchedulers

internal class RemoveShadowBeadAction(private val index: Int, private val copyList: ArrayList<NecklaceViewModule.ShadowBead>) : (NecklaceViewModule.ShadowBead) -> Unit {
    override fun invoke(shadowBead: NecklaceViewModule.ShadowBead) {
        AndroidSchedulers.mainThread().scheduleDirect {
            shadowBead.realBead?.onVisibleChange(false, index)
            copyList.forEach {
                it.realBead?.onLayoutChanged()
            }
        }
    }
}
