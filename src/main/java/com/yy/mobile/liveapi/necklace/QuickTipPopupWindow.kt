/*
 * Popup whose root stacks the builder's content view over an optional arrow image, centered
 * horizontally, with the window wrapping that layout. show places the popup around an anchor
 * rectangle.
 */
package com.yy.mobile.liveapi.necklace

import android.graphics.Rect
import android.view.Gravity
import android.view.View
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow

/**
 * The builder's content with its arrow under it.
 */
internal class QuickTipPopupWindow(builder: QuickTipsBuilderImpl) : PopupWindow(
        LinearLayout(builder.context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER_HORIZONTAL
            builder.contentView?.let { addView(it) }
            if (builder.arrowRes != 0) {
                addView(ImageView(builder.context).apply { setImageResource(builder.arrowRes) })
            }
        }, WRAP_CONTENT, WRAP_CONTENT) {

    /** Centers the tip over [rect], above it when [topFirst], else below; moves it if shown. */
    fun show(parent: View, rect: Rect, topFirst: Boolean) {
        // UNSPECIFIED lets the layout report its natural size. For example, rect centerX 200 and
        // top 500 with an 80×40 layout give x = 160 and, placed above, y = 460.
        val spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        contentView.measure(spec, spec)
        val x = rect.centerX() - contentView.measuredWidth / 2
        val y = if (topFirst) rect.top - contentView.measuredHeight else rect.bottom
        if (isShowing) {
            // Width and height of -1 keep the current size, so a tip that is already shown is only
            // moved.
            update(x, y, -1, -1)
        } else {
            showAtLocation(parent, Gravity.NO_GRAVITY, x, y)
        }
    }
}
