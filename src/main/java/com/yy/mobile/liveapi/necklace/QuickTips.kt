package com.yy.mobile.liveapi.necklace

import android.content.Context
import android.graphics.Rect
import android.support.annotation.DrawableRes
import android.view.View

object QuickTips {
    @JvmStatic
    fun of(context: Context): QuickTipsBuilderImpl = QuickTipsBuilderImpl(context)
}

/**
 * Fields are set through the chained methods and read by the tip built from it.
 */
class QuickTipsBuilderImpl(val context: Context) {
    var contentView: View? = null
    @DrawableRes
    var arrowRes = 0
    /** The anchor. */
    lateinit var parentView: View
    /** Null: the anchor's own bounds. */
    var anchorRect: Rect? = null
    /** Whether the tip stands above the anchor rather than below it. */
    var topFirst = false

    /**
     * Without content the popup shows just the arrow, if any.
     */
    fun content(view: View) = apply { contentView = view }

    /** An arrow under the content, pointing down at the anchor, so the tip stands above it. */
    fun arrowDown(@DrawableRes res: Int) = apply {
        arrowRes = res
        // The arrow points down at the anchor, so the tip must stand above it.
        topFirst = true
    }

    fun on(anchor: View): QuickTip {
        // parentView is lateinit, so it must be set before the builder is handed on.
        parentView = anchor
        return QuickTipImpl(this)
    }
}
